/*
 * Starts Alipay and WeChat Pay payments from an activity and reports Alipay outcomes back to the
 * caller. AliPay runs the blocking SDK call on a new thread and hands the resultStatus value to
 * mHandler. mHandler runs on the thread that built this object and turns each status code into a
 * listener call or a toast. setPayCallListener must be called before a 9000 or 4000 status
 * arrives, because the handler calls the listener directly. WxPay only sends the request, and its
 * outcome is never routed through this class.
 */
package com.rj.sdhs.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.rj.sdhs.ui.order.model.PayParam;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Description : 支付
 */

public class PayManager {


    private Activity mActivity;
    private PayCallListener mPayCallListener;

    public PayManager(Activity activity){
        mActivity = activity;
    }


    public void setPayCallListener( PayCallListener payCallListener) {
        mPayCallListener = payCallListener;
    }

    public void AliPay(String payInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            // A Message can be sent only once. Map keys are unique, so the loop sends at most this
            // one message per payment.
            Message msg = new Message();
            Map<String, String> payV2Map= alipay.payV2(payInfo, true);
            for (Map.Entry<String,String> entry : payV2Map.entrySet()) {
                if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                    // A null status becomes an empty string so the switch never receives null. An
                    // empty string then falls to the default branch.
                    msg.obj = entry.getValue() == null ? "" : entry.getValue();
                    mHandler.sendMessage(msg);
                }
                Log.d("payV2Map", "key:---"+entry.getKey()+"-----value:---"+ entry.getValue());
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private  Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            String resultStatus = (String) msg.obj;
            // Only 9000 and 4000 reach the listener. 8000 and 6004 are ignored, 6001 and 6002 only
            // toast, and any other code is shown raw as a toast.
            switch (resultStatus) {
                case "9000":

                    mPayCallListener.payCall(true);

                    break;
                case "8000":
                case "6004": // "支付结果确认中";
                    break;
                case "6001": // "已取消支付";
                    ToastUtil.s("已取消支付");
                    break;
                case "6002": // "网络连接出错";
                    ToastUtil.s("网络错误，请检查您的网络");
                    break;
                case "4000": //"支付失败"
                    mPayCallListener.payCall(false);
                    break;
                default:
                    ToastUtil.s(  resultStatus);
                    break;
            }
        }
    };

    public void WxPay( PayParam.WXPayParam WXParam) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity,"YOUR_WX_APP_ID");
        msgApi.registerApp("YOUR_WX_APP_ID");

        // Each request field is copied one-to-one from the server-built parameters; packageX feeds
        // packageValue.
        PayReq request = new PayReq();
        request.appId = WXParam.appid;
        request.partnerId = WXParam.partnerid;
        request.prepayId= WXParam.prepayid;
        request.packageValue = WXParam.packageX;
        request.nonceStr= WXParam.noncestr;
        request.timeStamp= WXParam.timestamp;
        request.sign= WXParam.sign;

        // 微信客户端需支持支付接口
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        // When the client's reported API level is below the fixed minimum, the user gets a toast
        // and no request is sent.
        if (!isPaySupported) {
            L.d("微信支付失败");
            ToastUtil.s("微信支付失败");

        } else {
            msgApi.sendReq(request);
        }
    }




    public interface PayCallListener {
        void payCall(boolean isSuccess);
    }


}
