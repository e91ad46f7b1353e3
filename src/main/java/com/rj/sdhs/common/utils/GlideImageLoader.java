/*
 * Loads gallery thumbnails into the picker's image view with a placeholder and a center crop; the
 * activity and the requested width and height are not used.
 */
package com.rj.sdhs.common.utils;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.rj.sdhs.R;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

/**
 * GalleryPick 选图页用 Glide 加载缩略图
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.gallery_pick_photo)
                .centerCrop()
                .into(galleryImageView);
    }

    /**
     * Does nothing, so calls from the picker leave Glide's caches as they are.
     */
    @Override
    public void clearMemoryCache() {
        // 缓存交给 Glide 管理
    }
}
