/*
 * Pages through a list of ImageViews made by the caller; a page adds its existing view to the
 * pager and removes that same view when the pager drops the page, so no view is ever created here.
 */
package com.rj.sdhs.ui.common.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 查看大图: one ready-made ImageView per page.
 */
public class SeeBigPictureForListAdapter extends PagerAdapter {
    private List<ImageView> mViews;

    public SeeBigPictureForListAdapter(List<ImageView> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key that instantiateItem returns is the view itself, so an identity check
        // matches a page to its view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
