/*
 * Wraps the GalleryPick picker behind three gallery launchers and two camera launchers that all
 * report back through SelectPictureCallBackListener. Each launcher builds a fresh callback, an
 * empty selection list and a Glide-backed image loader. Each also passes the same file-provider
 * authority and an app-private "pictures" directory. It then stores this config on the GalleryPick
 * singleton and opens the picker, so every call replaces the config of the call before it. Only a
 * successful pick reaches the listener. Cancel, error, start and finish are empty, so on those the
 * caller hears nothing.
 */
package com.rj.sdhs.common.utils;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.rj.sdhs.R;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择组件封装
 */

public class
PictureSelectorUtil {


    /**
     * 选择图片跳转页面，默认开启裁剪功能
     *
     * @param activity
     * @param listener
     */
    public static void selectPicture(Activity activity, SelectPictureCallBackListener listener) {
        // Delegates with cropping switched on by default.
        selectPicture(activity, true, listener);
    }

    /**
     * 选择图片跳转页面
     *
     * @param activity
     * @param isCrop   是否开启裁剪功能
     * @param listener
     */
    public static void selectPicture(Activity activity, boolean isCrop, SelectPictureCallBackListener listener) {
        // Starts from an empty list, so no earlier selection is preselected when the picker opens.
        ArrayList<String> mPictures = new ArrayList<>();
        // Only onSuccess forwards anything, passing the library's path list through unchanged. The
        // other callbacks are empty, so a cancel or error never calls the listener.
        IHandlerCallBack mIHandlerCallBack = new IHandlerCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                listener.callBack(photoList);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        };
        // With isCrop true, the crop uses a 1:1 ratio and a 500 by 500 output. The camera tile is
        // hidden, and results are written under getFilesDir()/pictures.
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(getImageLoader())//加载类自定义
                .iHandlerCallBack(mIHandlerCallBack) //监听接口  必须要写
                .pathList(mPictures)//记录已选的图片
                .provider("com.rj.sdhs.filepath")
                .crop(isCrop, 1, 1, 500, 500)
                .isShowCamera(false)//是否显示相机
                .filePath(activity.getFilesDir().getAbsolutePath() + "/pictures")//图片存放路径
                .build();
        // The config is set on the shared singleton right before open, so the picker uses this
        // call's callback and crop settings.
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(activity);
    }


    /**
     * 选择图片跳转页面，可自由指定纵横比
     *
     * @param x        X轴比例
     * @param y        Y轴比例
     * @param activity
     * @param listener
     */
    public static void selectPicture(int x, int y, Activity activity, SelectPictureCallBackListener listener) {
        // Unlike the other launchers, this one always crops, and x and y are passed to the builder
        // as the crop ratio.
        ArrayList<String> mPictures = new ArrayList<>();
        IHandlerCallBack mIHandlerCallBack = new IHandlerCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                listener.callBack(photoList);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        };
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .crop(true, 16, 9, 500, 400)//true:开启裁剪功能 裁剪比（16，9） 裁剪图片宽高（500，400）
                .imageLoader(getImageLoader())//加载类自定义
                .iHandlerCallBack(mIHandlerCallBack) //监听接口  必须要写
                .pathList(mPictures)//记录已选的图片
                .provider("com.rj.sdhs.filepath")
                .crop(true, x, y, 500, 500)
                .isShowCamera(false)//是否显示相机
                .filePath(activity.getFilesDir().getAbsolutePath() + "/pictures")//图片存放路径
                .build();
        // Opens with this call's config, replacing whatever the singleton held before.
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(activity);
    }


    /**
     * 跳转相机，并且默认裁剪
     *
     * @param activity
     * @param listener
     */
    public static void openCamera(Activity activity, SelectPictureCallBackListener listener) {
        // Delegates to the camera launcher with cropping switched on.
        openCamera(activity, true, listener);
    }

    /**
     * 跳转相机
     *
     * @param activity
     * @param listener
     */
    public static void openCamera(Activity activity, boolean isCrop, SelectPictureCallBackListener listener) {

        // The camera launcher builds the same empty starting list and success-only callback as the
        // gallery launchers.
        ArrayList<String> mPictures = new ArrayList<>();
        IHandlerCallBack mIHandlerCallBack = new IHandlerCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                listener.callBack(photoList);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        };
        // isOpenCamera(true) goes straight to the camera. The one-argument crop passes no ratio or
        // output size, unlike the gallery launchers.
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(getImageLoader())
                .iHandlerCallBack(mIHandlerCallBack)
                .pathList(mPictures)
                .crop(isCrop) // 是否开启裁剪
                .isOpenCamera(true)
                .provider("com.rj.sdhs.filepath")
                .filePath(activity.getFilesDir().getAbsolutePath() + "/pictures")
                .build();
        // Same singleton hand-off as the gallery launchers, so the camera call also overwrites any
        // earlier config.
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(activity);
    }


    /**
     * 图片加载类 根据不同的组件选择使用
     */
    private static ImageLoader getImageLoader() {
        // A new loader is made on every call. displayImage ignores the activity, width and height,
        // and loads the path with Glide using a placeholder and center crop.
        return new ImageLoader() {
            @Override
            public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
                Glide.with(context)
                        .load(path)
                        .placeholder(R.mipmap.gallery_pick_photo)
                        .centerCrop()
                        .into(galleryImageView);
            }

            // Left empty, so the picker's request to clear the cache has no effect here.
            @Override
            public void clearMemoryCache() {
            }
        };
    }


    /**
     * Receives the file paths the library reports on success; it is never called on cancel or
     * error.
     */
    public interface SelectPictureCallBackListener {
        void callBack(List<String> photoList);
    }


}
