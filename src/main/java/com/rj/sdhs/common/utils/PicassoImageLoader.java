/*
 * Banner image loader that fetches each item with Picasso, using the item's String.valueOf form as
 * the URL.
 */
package com.rj.sdhs.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 用 Picasso 加载图片，path 是图片地址
 */
public class PicassoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Picasso.with(context)
                .load(String.valueOf(path))
                .into(imageView);
    }
}
