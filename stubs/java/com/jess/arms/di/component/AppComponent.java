// Stand-in for the MVP framework com.jess.arms (not served by any registry): the application's component that screens' components depend on.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.HttpUrl;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    AppManager appManager();

    ImageLoader imageLoader();

    Gson gson();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        @BindsInstance
        Builder baseUrl(HttpUrl baseUrl);

        @BindsInstance
        Builder responseErrorListener(RxErrorHandler.ResponseErrorListener listener);

        AppComponent build();
    }
}
