/*
 * Wires CityActivity: CityModule, the CityContract.View bound via the builder and what
 * AppComponent provides make up one activity-scoped graph.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.CityModule;
import com.drametor.mucktransportapp.mvp.contract.CityContract;
import com.drametor.mucktransportapp.mvp.ui.activity.CityActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CityModule.class, dependencies = AppComponent.class)
public interface CityComponent {
    void inject(CityActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view instance itself enters the graph, so module methods can take CityContract.View
         * as a parameter.
         */
        @BindsInstance
        Builder view(CityContract.View view);

        Builder appComponent(AppComponent appComponent);

        CityComponent build();
    }
}
