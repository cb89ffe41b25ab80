/*
 * Wires InvoiceActivity: InvoiceModule, the bound InvoiceContract.View and AppComponent's
 * provisions form one graph whose scoped objects live per component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.InvoiceModule;
import com.drametor.mucktransportapp.mvp.contract.InvoiceContract;
import com.drametor.mucktransportapp.mvp.ui.activity.me.InvoiceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InvoiceModule.class, dependencies = AppComponent.class)
public interface InvoiceComponent {
    void inject(InvoiceActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view object itself becomes injectable, so module methods can take
         * InvoiceContract.View directly.
         */
        @BindsInstance
        Builder view(InvoiceContract.View view);

        Builder appComponent(AppComponent appComponent);

        InvoiceComponent build();
    }
}
