// Stand-in for the MVP framework com.jess.arms (not served by any registry): screen helpers.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    private static Activity topActivity() {
        return AppManager.getAppManager() == null ? null : AppManager.getAppManager().getTopActivity();
    }

    public static void snackbarText(String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = topActivity();
            if (activity == null) return;
            View content = activity.findViewById(android.R.id.content);
            if (content != null) Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
        });
    }

    public static void startActivity(Intent intent) {
        Activity activity = topActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
