/*
 * Activity-scoped graph from FindRecordModule, a FindRecordContract.View and AppComponent, able to
 * inject either FindRecordActivity or GoodsTaskActivity.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.FindRecordModule;
import com.drametor.mucktransportapp.mvp.contract.FindRecordContract;
import com.drametor.mucktransportapp.mvp.ui.activity.FindRecordActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.GoodsTaskActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FindRecordModule.class, dependencies = AppComponent.class)
public interface FindRecordComponent {
    void inject(FindRecordActivity activity);

    /**
     * GoodsTaskActivity reuses FindRecordModule's bindings; a built instance holds one view, which
     * every binding requesting FindRecordContract.View receives.
     */
    void inject(GoodsTaskActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FindRecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        FindRecordComponent build();
    }
}
