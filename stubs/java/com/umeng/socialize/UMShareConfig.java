// Stand-in for Umeng social (com.umeng.socialize) UMShareConfig: settings kept, unused by the stand-in.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
