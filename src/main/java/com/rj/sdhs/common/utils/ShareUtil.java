/*
 * Shares a web link to WeChat friends or WeChat Moments through the UMeng social SDK after the
 * user picks a target in a share dialog. share builds the web media first: the title, a
 * description that falls back to the title, and a thumbnail. The thumbnail is the app logo when no
 * image is given, otherwise the server path expanded by ResponseUtils.getImageUrlPath. It then
 * shows the dialog, whose callback dismisses it and starts the share. Only a successful share
 * reaches the caller's listener; errors and cancels just toast.
 */
package com.rj.sdhs.common.utils;

import android.text.TextUtils;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Description : 分享工具类 （可根据 项目需求 写出封装的扩展 如分享图片 分享文本 等）
 */

public class ShareUtil {

    /**
     * Static and shared across calls, so it holds whatever the most recent share call stored. The
     * selection lambda reads it at click time to dismiss the dialog.
     */
    private static CustomizedDialog dialog;
    /**
     * 分享链接
     *
     * @param context 分享所在的Activity
     * @param title   分享标题
     * @param content 分享内容 如果不写是默认使用title
     * @param image   分享显示图片 网络地址
     * @param url     分享链接地址
     */
    public static void share(BaseActivity context, String tip, String title, String content, String image, String url, ShareSuccessCallListener listener){
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.s("分享成功");
                // The caller is notified only here; onError and onCancel never call the listener.
                listener.shareSuccessCall();

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.s("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.s("已取消分享");
            }
        };


        // 设置分享内容
        UMWeb web = new UMWeb(url);
        // 设置分享的主题
        web.setTitle(title);
        // 设置分享的描述
        web.setDescription(TextUtils.isEmpty(content) ? title : content);
        // A null or empty image uses the bundled logo instead of building a URL.
        if (TextUtils.isEmpty(image)) {
            web.setThumb(new UMImage(context, R.mipmap.icon_logo));
        } else {
            web.setThumb(new UMImage(context, ResponseUtils.getImageUrlPath(image)));

        }


        // The lambda runs only after the user picks a target, by which time the field has been
        // assigned from this chained expression.
        dialog = DialogUtils.createShareDialog(context.getSupportFragmentManager(), tip, type -> {

            dialog.dismiss();
            // Type 1 targets WeChat friends and type 2 WeChat Moments. Any other value shares
            // nothing, though the dialog is still dismissed.
            switch (type) {
                case 1: //分享到微信朋友
                    new ShareAction(context)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                    break;
                case 2: //分享到朋友圈
                    new ShareAction(context)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                    break;
                default:
                    break;

            }
        }).show();
    }

    /**
     * 分享监听
     */
    public interface ShareSuccessCallListener {
        public void shareSuccessCall();
    }


}
