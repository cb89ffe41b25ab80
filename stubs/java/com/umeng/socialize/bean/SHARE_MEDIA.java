// Stand-in for Umeng social (com.umeng.socialize) SHARE_MEDIA: the third-party platforms.
package com.umeng.socialize.bean;

/**
 * Only six platforms are listed here, whereas the library's enum has many more.
 */
public enum SHARE_MEDIA {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, TENCENT
}
