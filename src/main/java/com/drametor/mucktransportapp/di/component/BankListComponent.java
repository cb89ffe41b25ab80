/*
 * Dagger component for BankListActivity, drawing on BankListModule and AppComponent's exposed
 * objects. @ActivityScope bindings last as long as the built instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.BankListModule;
import com.drametor.mucktransportapp.mvp.contract.BankListContract;
import com.drametor.mucktransportapp.mvp.ui.activity.BankListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BankListModule.class, dependencies = AppComponent.class)
public interface BankListComponent {
    void inject(BankListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the list view for injection; Dagger rejects null.
         */
        @BindsInstance
        Builder view(BankListContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if either required input was not set.
         */
        BankListComponent build();
    }
}
