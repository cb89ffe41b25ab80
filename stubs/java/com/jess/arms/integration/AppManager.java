// Stand-in for the MVP framework com.jess.arms (not served by any registry): keeps the started activities, newest last.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager sInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    public AppManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        sInstance = this;
    }

    /**
     * Gives null until an AppManager has been constructed (AppModule does so), unlike the library,
     * which creates its singleton on the first call.
     */
    public static AppManager getAppManager() {
        return sInstance;
    }

    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
