// Stand-in for the Umeng share SDK: UMShareAPI; WeChat sign-in answers with the account that the system properties sdhs.wechat.openid / sdhs.wechat.name / sdhs.wechat.icon give.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** the action code of doOauthVerify */
    private static final int ACTION_AUTHORIZE = 0;

    private static UMShareAPI instance;

    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    /**
     * Signs in with the WeChat account of the settings, as if the user had agreed in WeChat.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (platform != SHARE_MEDIA.WEIXIN || !PlatformConfig.hasWeixin()) {
            listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException("no app id for " + platform));
            return;
        }
        String openid = System.getProperty("sdhs.wechat.openid", "wechat_openid");
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("unionid", openid);
        data.put("access_token", "token_" + openid);
        data.put("name", System.getProperty("sdhs.wechat.name", "微信用户"));
        data.put("iconurl", System.getProperty("sdhs.wechat.icon", ""));
        listener.onComplete(platform, ACTION_AUTHORIZE, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // sign-in answers at once, no result screen comes back
    }
}
