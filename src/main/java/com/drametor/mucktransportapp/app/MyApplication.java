/*
 * The application entry point. onCreate records the singleton, initialises the utility library,
 * builds the Dagger AppComponent with the server URL and a network-error toast, and registers
 * callbacks that wire each screen's shared toolbar when it starts. getApplication and
 * getAppComponent return null until onCreate has run.
 */
package com.drametor.mucktransportapp.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;

import okhttp3.HttpUrl;

/**
 * The application: builds the AppComponent on the server that the "app.base_url" setting names, and gives every
 * screen its toolbar: toolbar_title shows the screen's title and toolbar_back closes it.
 */
public class MyApplication extends Application implements App {
    public static final String BASE_URL = "http://203.0.113.10:8080/";
    /**
     * This is set in onCreate; static callers depend on that having already happened.
     */
    private static MyApplication sApplication;
    private AppComponent mAppComponent;

    public static MyApplication getApplication() {
        return sApplication;
    }

    /** The app's server, as the "app.base_url" setting names it. */
    public static String baseUrl() {
        // The app.base_url system property overrides BASE_URL; when the property is unset,
        // BASE_URL is used.
        return System.getProperty("app.base_url", BASE_URL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        Utils.init(this);
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, so a bad app.base_url
        // stops start-up here. Every response error the component reports shows the same toast.
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .baseUrl(HttpUrl.get(baseUrl()))
                .responseErrorListener((context, throwable) -> MyToast.show("网络连接失败，请稍后重试"))
                .build();
        mAppComponent.appManager();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // This runs at start, after the screen has set its content view, so the toolbar
                // views can be found; the null checks skip screens without them. The title is the
                // activity's label or whatever it passed to setTitle.
                TextView title = activity.findViewById(R.id.toolbar_title);
                if (title != null) title.setText(activity.getTitle());
                View back = activity.findViewById(R.id.toolbar_back);
                // Back calls onBackPressed, so a screen that overrides it keeps its own behaviour.
                if (back != null) back.setOnClickListener(v -> activity.onBackPressed());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
