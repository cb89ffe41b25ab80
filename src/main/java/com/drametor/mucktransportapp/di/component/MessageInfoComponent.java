/*
 * Assembles MessageInfoModule and the shared AppComponent into one ActivityScope graph used to
 * inject MessageInfoActivity; scoped objects are reused only within a single component instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.MessageInfoModule;
import com.drametor.mucktransportapp.mvp.contract.MessageInfoContract;
import com.drametor.mucktransportapp.mvp.ui.activity.MessageInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link MessageInfoModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = MessageInfoModule.class, dependencies = AppComponent.class)
public interface MessageInfoComponent
{
    void inject(MessageInfoActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * Registers the MessageInfoContract.View instance as a binding, so it can be requested by
         * constructor injection elsewhere in the graph.
         */
        @BindsInstance
        Builder view(MessageInfoContract.View view);

        /**
         * Parent dependency whose exposed bindings this component may request.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Returns the component or throws if a required setter was not called.
         */
        MessageInfoComponent build();
    }
}
