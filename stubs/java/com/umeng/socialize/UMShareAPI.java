// Stand-in for Umeng social (com.umeng.socialize) UMShareAPI. Third-party sign-in is a service that cannot be had
// here: getPlatformInfo answers onError on the main thread, unless a test has set an account for the platform
// with setTestAccount (then onComplete with that account's map).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> TEST_ACCOUNTS = new HashMap<>();
    private UMShareConfig config;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the profile map getPlatformInfo answers for this platform (null removes it). */
    public static synchronized void setTestAccount(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) {
            TEST_ACCOUNTS.remove(platform);
        } else {
            TEST_ACCOUNTS.put(platform, new HashMap<>(account));
        }
    }

    static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static Throwable unavailable(SHARE_MEDIA platform) {
        return new Throwable("third-party service " + platform + " is not available");
    }

    /**
     * The config is stored but nothing here reads it, whereas the library applies it to later
     * sign-in and share calls.
     */
    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> account;
        synchronized (UMShareAPI.class) {
            account = TEST_ACCOUNTS.get(platform);
        }
        Map<String, String> data = account == null ? null : new HashMap<>(account);
        onMain(() -> {
            listener.onStart(platform);
            if (data != null) {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            } else {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, unavailable(platform));
            }
        });
    }

    /** Nothing is stored locally, so removing the authorization always succeeds. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            onMain(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>()));
        }
    }

    /** The platforms' sign-in pages never run, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
