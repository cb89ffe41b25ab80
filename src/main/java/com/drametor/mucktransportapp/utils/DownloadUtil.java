/*
 * Starts DownApkActivity with the package address under the extra key "url"; the one shared
 * instance holds no state.
 */
package com.drametor.mucktransportapp.utils;

import android.app.Activity;
import android.content.Intent;

import com.drametor.mucktransportapp.downapk.DownApkActivity;

/**
 * Opens the download screen, which downloads the update APK and hands it to the installer.
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public void installApk(Activity activity, String url) {
        // Launched from the caller's activity, so that activity must still be usable when this is
        // called.
        activity.startActivity(new Intent(activity, DownApkActivity.class).putExtra("url", url));
    }
}
