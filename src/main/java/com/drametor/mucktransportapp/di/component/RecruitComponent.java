/*
 * Injects both a fragment and an activity from one FragmentScope graph built on RecruitModule and
 * AppComponent. Both targets share the single RecruitContract.View set on the builder, and scoped
 * objects are shared by every target injected through the same instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.RecruitModule;
import com.drametor.mucktransportapp.mvp.contract.RecruitContract;
import com.drametor.mucktransportapp.mvp.ui.activity.RecruitActivity;
import com.drametor.mucktransportapp.mvp.ui.fragment.manage.RecruitFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link RecruitModule}类里面提供的实例
 * ================================================
 */

@FragmentScope
@Component(modules = RecruitModule.class, dependencies = AppComponent.class)
public interface RecruitComponent
{
    /**
     * Overload chosen by the argument's static type; uses the shared view binding.
     */
    void inject(RecruitFragment fragment);

    /**
     * Receives the same bindings and the FragmentScope objects of this component instance.
     */
    void inject(RecruitActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * The one view binding for both the fragment and the activity.
         */
        @BindsInstance
        Builder view(RecruitContract.View view);

        /**
         * Required parent exposing app-level bindings.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws when the view or AppComponent is missing.
         */
        RecruitComponent build();
    }
}
