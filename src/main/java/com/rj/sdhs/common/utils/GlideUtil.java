/*
 * Loads images into views with Glide in a few fixed styles: plain, circular, circular avatar with
 * fallback, and center-cropped. It also reports and clears Glide's caches. The circular styles go
 * through CircleTransform, which crops the middle square and paints it as a disc. Cache size is
 * the sum of file lengths under Glide's photo cache folder, formatted in binary units.
 */
package com.rj.sdhs.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;

import java.io.File;
import java.util.Locale;

/**
 * Glide 图片加载
 */
public class GlideUtil {

    public static void show(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 圆形头像，没有图时显示默认头像
     */
    public static void showAvatar(Context context, String url, ImageView imageView) {
        // The default avatar shows while loading and replaces the image if the load fails.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .bitmapTransform(new CircleTransform(context))
                .into(imageView);
    }

    public static void showCircle(Context context, String url, ImageView imageView) {
        // The same circular crop as showAvatar, but with no placeholder or error image.
        Glide.with(context)
                .load(url)
                .bitmapTransform(new CircleTransform(context))
                .into(imageView);
    }

    /**
     * 课程封面，铺满裁剪
     */
    public static void showForCourse(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    public static void showBitmapCircle(Context context, Bitmap bitmap, ImageView imageView) {
        // A null bitmap falls back to the default avatar; otherwise the bitmap is shown directly
        // as a circular drawable, without Glide.
        if (bitmap == null) {
            imageView.setImageResource(R.mipmap.default_avatar);
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setCircular(true);
        imageView.setImageDrawable(drawable);
    }

    /**
     * 图片磁盘缓存大小，如 "1.25MB"，没有缓存时 "0"
     */
    public static String getCacheSize() {
        File cacheDir = Glide.getPhotoCacheDir(BaseApp.getContext());
        // Example: 1,310,720 bytes gives "1.25MB"; a missing folder counts as 0 bytes and gives
        // "0".
        return formatSize(cacheDir == null ? 0 : folderSize(cacheDir));
    }

    /**
     * 清除内存缓存和磁盘缓存（磁盘缓存在后台线程清）
     */
    public static void clearImageAllCache() {
        // Glide needs clearMemory on the main thread and clearDiskCache off it, hence the split
        // between the caller's thread and the pool.
        Glide.get(BaseApp.getContext()).clearMemory();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> Glide.get(BaseApp.getContext()).clearDiskCache());
    }

    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which counts as 0 bytes instead of failing;
        // directories are walked recursively.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        if (size <= 0) {
            return "0";
        }
        // 1024 is the unit step, so 1023 bytes gives "1023B" and 1536 gives "1.50KB".
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024d);
        }
        if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", size / (1024d * 1024));
        }
        return String.format(Locale.getDefault(), "%.2fGB", size / (1024d * 1024 * 1024));
    }

    /**
     * 裁成圆形
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Example: a 200×100 bitmap gives size 100, x 50 and y 0, so the middle 100×100 square
            // is kept; outWidth and outHeight are not used.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // Reuses a pooled bitmap of that size if one is available, and otherwise allocates a
            // new one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // Only pixels inside the circle of radius size / 2 are drawn from the square, and
            // anti-aliasing smooths the edge.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id as part of the cache key, so it must stay unique to this
            // transform and change whenever its output changes.
            return "com.rj.sdhs.common.utils.GlideUtil.CircleTransform";
        }
    }
}
