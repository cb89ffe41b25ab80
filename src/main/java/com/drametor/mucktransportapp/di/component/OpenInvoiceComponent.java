/*
 * Combines OpenInvoiceModule with the app-level AppComponent into an ActivityScope graph that
 * injects OpenInvoiceActivity; scoped bindings are reused only within one built instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.OpenInvoiceModule;
import com.drametor.mucktransportapp.mvp.contract.OpenInvoiceContract;
import com.drametor.mucktransportapp.mvp.ui.activity.me.OpenInvoiceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link OpenInvoiceModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = OpenInvoiceModule.class, dependencies = AppComponent.class)
public interface OpenInvoiceComponent {
    void inject(OpenInvoiceActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied OpenInvoiceContract.View becomes injectable, letting the module and
         * presenter receive it without a provider method.
         */
        @BindsInstance
        Builder view(OpenInvoiceContract.View view);

        /**
         * Must be set; grants access to bindings AppComponent exposes.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if any required input is missing.
         */
        OpenInvoiceComponent build();
    }
}
