// Stand-in for youth Banner 1.4 (com.youth.banner.Banner): a ViewPager of images that turns by itself, with a row of page dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImageUrls = new ArrayList<>();
    private final List<View> mPages = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;
    private boolean mStarted;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int count = mPages.size();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // Turning past the last page jumps straight back to the first without sliding, in
                // this stub. The library's Banner instead pads its pager with a copy of each end
                // page, so it keeps sliding forward in an endless loop.
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(10);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public Banner setImages(List<?> imageUrls) {
        mImageUrls.clear();
        if (imageUrls != null) mImageUrls.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /**
     * Milliseconds each page stays before the banner turns.
     */
    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /**
     * BannerConfig.LEFT, CENTER or RIGHT: where the dots sit along the bottom edge.
     */
    public Banner setIndicatorGravity(int type) {
        int horizontal;
        switch (type) {
            case BannerConfig.LEFT:
                horizontal = Gravity.LEFT;
                break;
            case BannerConfig.RIGHT:
                horizontal = Gravity.RIGHT;
                break;
            default:
                horizontal = Gravity.CENTER_HORIZONTAL;
                break;
        }
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | horizontal;
        mIndicator.setLayoutParams(lp);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds one page per image (loaded by the image loader), shows the first and starts turning.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        stopTurning();
        mPages.clear();
        Context context = getContext();
        for (int i = 0; i < mImageUrls.size(); i++) {
            View page = mImageLoader != null ? mImageLoader.createImageView(context) : null;
            if (page == null) page = new ImageView(context);
            if (page instanceof ImageView) ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) mImageLoader.displayImage(context, mImageUrls.get(i), page);
            final int position = i;
            page.setOnClickListener(v -> {
                if (mListener != null) mListener.OnBannerClick(position);
            });
            mPages.add(page);
        }
        mViewPager.setAdapter(new PagesAdapter(new ArrayList<>(mPages)));
        buildDots();
        mStarted = true;
        startTurning();
        return this;
    }

    /**
     * Stops turning pages; the banner keeps what it shows.
     */
    public void releaseBanner() {
        mStarted = false;
        stopTurning();
    }

    private void startTurning() {
        stopTurning();
        if (mStarted && mPages.size() > 1) mHandler.postDelayed(mTurnTask, mDelayTime);
    }

    private void stopTurning() {
        mHandler.removeCallbacks(mTurnTask);
    }

    /**
     * This stub only draws plain round white dots. The library's Banner also offers number and
     * title indicators, which are chosen with setBannerStyle.
     */
    private void buildDots() {
        mIndicator.removeAllViews();
        int size = dp(8);
        for (int i = 0; i < mPages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            mIndicator.addView(dot, lp);
        }
        mIndicator.setVisibility(mPages.size() > 1 ? VISIBLE : GONE);
        selectDot(mViewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the page; turning goes on when it lifts.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private static class PagesAdapter extends PagerAdapter {
        private final List<View> pages;

        PagesAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
