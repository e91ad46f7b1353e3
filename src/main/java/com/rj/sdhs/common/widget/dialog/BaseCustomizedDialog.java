/*
 * Base for dialog fragments whose look and behaviour come from overridable hooks: theme, layout,
 * size, gravity, dim, animation, vertical margin, cancel rules and tag. onCreate applies a
 * non-zero theme, and onCreateView inflates getLayoutRes() and hands the view to initView.
 * onActivityCreated sets whether the dialog can be cancelled, and onStart copies the window hooks
 * into the dialog window's attributes. Subclasses supply getTheme, getLayoutRes and initView.
 * show(FragmentManager) dismisses any fragment under the same tag before showing this one.
 */
package com.rj.sdhs.common.widget.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog基类
 */
public abstract class BaseCustomizedDialog extends DialogFragment {

    public static final float DEFAULT_DIM = 0.4f;
    /**
     * These match the platform LayoutParams values, so getWidth and getHeight may return them or a
     * pixel size.
     */
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    /**
     * 获取主题
     *
     * @return 主题style
     */
    public abstract int getTheme();

    /**
     * 获取布局
     *
     * @return 布局ID
     */
    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * 初始化view
     *
     * @param v View
     */
    public abstract void initView(View v, DialogFragment fragment);

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here rather than at creation because the dialog and its
        // window exist by onStart.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = getDimAmount();
            params.width = getWidth();
            params.height = getHeight();
            params.gravity = getGravity();
            params.windowAnimations = getAnimStyle();
            params.verticalMargin = getVerticalMargin();
            window.setAttributes(params);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 skips setStyle, leaving the DialogFragment default style; setStyle has to
        // run before the dialog is created.
        if (getTheme() != 0) {
            setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            // Window features must be requested before content is set, so this runs before the
            // layout is inflated.
            getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        }
        // This hook decides whether outside-touch cancelling is set at all; canTouchOutside
        // supplies the value. With the defaults (true, false), outside taps do not dismiss.
        if(CanceledOnTouchOutside()) {
            getDialog().setCanceledOnTouchOutside(canTouchOutside());
        }
        View v = inflater.inflate(getLayoutRes(), container, false);
        initView(v, this);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated, so canCancel() decides back-key cancelling; the
        // default false keeps the dialog open.
        getDialog().setCancelable(canCancel());
    }

    /**
     * 获取背景灰色透明值
     *
     * @return float值 默认0.4f
     */
    protected float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * 设置Dialog的宽
     */
    protected int getWidth() {
        return WRAP_CONTENT;
    }

    /**
     * 设置Dialog的高
     */
    protected int getHeight() {
        return WRAP_CONTENT;
    }

    /**
     * 设置Dialog的Gravity
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 触摸外部是否有反应
     *
     * @return true:有相应 默认无相应
     */
    protected boolean canTouchOutside() {
        return false;
    }

    protected boolean CanceledOnTouchOutside() {
        return true;
    }

    protected boolean canCancel() {
        return false;
    }

    protected String getFragmentTag() {
        return null;
    }

    public void show(FragmentManager manager) {
        Fragment prev = manager.findFragmentByTag(getFragmentTag());
        // Any fragment already under this tag must be a DialogFragment or the cast throws. It is
        // dismissed without a state check so only one dialog per tag is shown.
        if (prev != null) {
            ((DialogFragment) prev).dismissAllowingStateLoss();
        }
        show(manager, getFragmentTag());
    }

    protected int getAnimStyle() {
        return android.R.style.Animation;
    }

    protected float getVerticalMargin() {
        return 0f;
    }
}
