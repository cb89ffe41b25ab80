/*
 * Shows a short toast through the application context, so it works without an activity and from
 * any thread.
 */
package com.drametor.mucktransportapp.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.drametor.mucktransportapp.app.MyApplication;

/**
 * A short toast from anywhere; calls off the main thread are posted to it.
 */
public class MyToast {
    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getApplication(), message, Toast.LENGTH_SHORT).show();
        } else {
            // Runs show again on the main thread, where the first branch shows the toast.
            MAIN.post(() -> show(message));
        }
    }
}
