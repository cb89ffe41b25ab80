// Stand-in for the MVP framework com.jess.arms (not served by any registry): what the application's component provides.
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public abstract class AppModule {
    @Singleton
    @Provides
    static Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Provides
    static IRepositoryManager provideRepositoryManager(HttpUrl baseUrl, Gson gson) {
        return new RepositoryManager(new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build());
    }

    @Singleton
    @Provides
    static RxErrorHandler provideRxErrorHandler(Application application, RxErrorHandler.ResponseErrorListener listener) {
        return new RxErrorHandler(application, listener);
    }

    @Singleton
    @Provides
    static AppManager provideAppManager(Application application) {
        return new AppManager(application);
    }

    @Singleton
    @Provides
    static ImageLoader provideImageLoader() {
        return new ImageLoader();
    }
}
