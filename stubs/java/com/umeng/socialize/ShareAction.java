// Stand-in for Umeng social (com.umeng.socialize) ShareAction. Sharing is a service that cannot be had here:
// share() answers onStart then onError on the main thread.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The link is kept but never sent anywhere, whereas the library hands it to the chosen
     * platform's app.
     */
    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            UMShareListener listener = callback;
            SHARE_MEDIA target = platform;
            UMShareAPI.onMain(() -> {
                listener.onStart(target);
                listener.onError(target, UMShareAPI.unavailable(target));
            });
        }
    }
}
