// Stand-in for the WeChat open SDK: WXAPIFactory; no WeChat client is installed here, so nothing can be paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // without a client there is nothing to register with
                return false;
            }

            @Override
            public int getWXAppSupportAPI() {
                // 0: no WeChat client installed
                return 0;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
