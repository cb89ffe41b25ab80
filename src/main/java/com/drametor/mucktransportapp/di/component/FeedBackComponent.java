/*
 * Dagger graph for FeedBackActivity joining FeedBackModule, the FeedBackContract.View given to the
 * builder and AppComponent's provisions under ActivityScope.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.FeedBackModule;
import com.drametor.mucktransportapp.mvp.contract.FeedBackContract;
import com.drametor.mucktransportapp.mvp.ui.activity.me.FeedBackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FeedBackModule.class, dependencies = AppComponent.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FeedBackContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Each call returns a new component with its own scoped objects, and throws
         * IllegalStateException if view or appComponent was never set.
         */
        FeedBackComponent build();
    }
}
