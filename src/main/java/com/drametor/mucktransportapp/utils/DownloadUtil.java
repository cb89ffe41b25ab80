package com.drametor.mucktransportapp.utils;

import android.app.Activity;

import com.drametor.mucktransportapp.downapk.InstallUtils;

/**
 * Downloads an update APK and hands it to the installer.
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public void installApk(Activity activity, String url) {
        InstallUtils.updateApk(activity, url);
    }
}
