// Stand-in for the Umeng share SDK: SHARE_MEDIA, the platforms to share to or sign in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
