// Stand-in for the Umeng share SDK: ShareAction; no share client is reached, a well-formed share is reported as shared.
package com.umeng.socialize;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        if (platform == null) {
            listener.onError(null, new IllegalStateException("no platform"));
            return;
        }
        if (!PlatformConfig.hasWeixin()) {
            listener.onError(platform, new IllegalStateException("no app id for " + platform));
            return;
        }
        if (web == null || TextUtils.isEmpty(web.toUrl())) {
            listener.onError(platform, new IllegalArgumentException("nothing to share"));
            return;
        }
        // No share client opens: Umeng passes the link to the platform's app and reports its
        // answer, while this stub reports success at once.
        listener.onStart(platform);
        listener.onResult(platform);
    }
}
