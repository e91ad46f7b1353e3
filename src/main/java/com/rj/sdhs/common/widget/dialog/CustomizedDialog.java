/*
 * Configurable dialog built through a chain of setters. create stores a FragmentManager, each
 * setter fills a field that backs one base-class hook, and show() displays the dialog through that
 * manager. Every field starts from the base class's default, so an unset option behaves as in
 * BaseCustomizedDialog. The base class inflates the layout and passes it to a ViewListener, which
 * wires up the views. Every option except the listener, manager and tag is saved to and restored
 * from the instance-state bundle. Several callback interfaces are declared here that the dialog
 * itself never calls.
 */
package com.rj.sdhs.common.widget.dialog;

import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * 定制化dialog
 *
 */
public class CustomizedDialog extends BaseCustomizedDialog {

    /**
     * One bundle key per saved option; KEY_ANIM_MARGIN holds the vertical margin, not an
     * animation.
     */
    private static final String KEY_THEME_STYLE = "dialog_theme_style";
    private static final String KEY_LAYOUT_RES = "dialog_layout_res";
    private static final String KEY_WIDTH = "dialog_width";
    private static final String KEY_HEIGHT = "dialog_height";
    private static final String KEY_GRAVITY = "dialog_gravity";
    private static final String KEY_DIM = "dialog_dim";
    private static final String KEY_CANCEL = "dialog_cancel";
    private static final String KEY_CANCEL_OUTSIDE = "dialog_cancel_outside";
    private static final String KEY_CANCEL_OUTSIDE_EVENT = "dialog_cancel_outside_event";
    private static final String KEY_ANIM_STYLE = "dialog_anim";
    private static final String KEY_ANIM_MARGIN = "dialog_vertical_margin";

    @LayoutRes
    private int mLayoutRes;
    private ViewListener mViewListener;
    private FragmentManager mFragmentManager;
    /**
     * The explicit super calls read the base defaults instead of this class's overrides, which
     * would only return these uninitialised fields: tag null, dim 0.4, width and height -2, CENTER
     * gravity, outside touch false, outside-touch gate true, cancel false, android Animation
     * style, margin 0.
     */
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mWidth = super.getWidth();
    private int mHeight = super.getHeight();
    private int mGravity = super.getGravity();
    private boolean mIsCancelOutside = super.canTouchOutside();
    private boolean mIsCanceledOnTouchOutside = super.CanceledOnTouchOutside();
    private boolean mIsCancel = super.canCancel();
    private int mAnimStyle = super.getAnimStyle();
    private float mVerticalMargin = super.getVerticalMargin();
    @StyleRes
    private int mThemeStyle = 0;

    /**
     * 创建dialog
     *
     * @param fragmentManager FragmentManager
     * @return dialog
     */
    public static CustomizedDialog create(FragmentManager fragmentManager) {
        // The preferred entry point, because show() needs the manager stored here.
        CustomizedDialog dialog = new CustomizedDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh dialog gets a null bundle and keeps its setter values. A re-created one reads
        // each option back from the keys written in onSaveInstanceState.
        if (null != savedInstanceState) {
            mThemeStyle = savedInstanceState.getInt(KEY_THEME_STYLE);
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mWidth = savedInstanceState.getInt(KEY_WIDTH);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mGravity = savedInstanceState.getInt(KEY_GRAVITY);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
            mIsCanceledOnTouchOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE_EVENT);
            mIsCancel = savedInstanceState.getBoolean(KEY_CANCEL);
            mAnimStyle = savedInstanceState.getInt(KEY_ANIM_STYLE);
            mVerticalMargin = savedInstanceState.getFloat(KEY_ANIM_MARGIN);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Paired with the restore in onCreate: a new option needs a put here and a matching get
        // there under the same key, or it reverts to the field default after re-creation.
        outState.putInt(KEY_THEME_STYLE, mThemeStyle);
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_WIDTH, mWidth);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putInt(KEY_GRAVITY, mGravity);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        outState.putBoolean(KEY_CANCEL_OUTSIDE_EVENT, mIsCanceledOnTouchOutside);
        outState.putBoolean(KEY_CANCEL, mIsCancel);
        outState.putInt(KEY_ANIM_STYLE, mAnimStyle);
        outState.putFloat(KEY_ANIM_MARGIN, mVerticalMargin);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getTheme() {
        return mThemeStyle;
    }

    @Override
    public int getAnimStyle() {
        return mAnimStyle;
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void initView(View v, DialogFragment fragment) {
        // Without a listener the inflated layout is shown with no bindings.
        if (null != mViewListener) {
            mViewListener.bindView(v, fragment);
        }
    }

    /**
     * 设置背景灰色透明值
     *
     * @return float值 默认0.4f
     */
    @Override
    protected float getDimAmount() {
        return mDimAmount;
    }

    /**
     * 设置Dialog的高
     */
    @Override
    protected int getHeight() {
        return mHeight;
    }

    /**
     * 触摸外部是否有反应
     *
     * @return true:有相应 默认无相应
     */
    @Override
    protected boolean canTouchOutside() {
        return mIsCancelOutside;
    }

    @Override
    protected boolean CanceledOnTouchOutside() {
        return mIsCanceledOnTouchOutside;
    }

    @Override
    protected String getFragmentTag() {
        return mTag;
    }

    /**
     * 设置Dialog的宽
     */
    @Override
    protected int getWidth() {
        return mWidth;
    }

    /**
     * 设置Dialog的Gravity
     */
    @Override
    protected int getGravity() {
        return mGravity;
    }

    @Override
    protected boolean canCancel() {
        return mIsCancel;
    }

    @Override
    public float getVerticalMargin() {
        return mVerticalMargin;
    }

    /**
     * Private, so create is the only path that sets the manager.
     */
    private CustomizedDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    /**
     * 设置布局绑定回调
     *
     * @param listener ViewListener
     * @return CustomizedDialog
     */
    public CustomizedDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    /**
     * 设置Dialog的Style resource
     *
     * @param themeStyle StyleRes
     * @return CustomizedDialog
     */
    public CustomizedDialog setThemeStyle(@StyleRes int themeStyle) {
        mThemeStyle = themeStyle;
        return this;
    }

    /**
     * 设置Dialog的布局文件
     *
     * @param layoutRes LayoutRes
     * @return CustomizedDialog
     */
    public CustomizedDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    /**
     * 设置Dialog点击外部时是否取消
     *
     * @param cancel true时是
     * @return CustomizedDialog
     */
    public CustomizedDialog setCancelOutside(boolean cancel) {
        // Supplies the value the base passes to setCanceledOnTouchOutside. It takes effect only
        // while the gate set by setCanceledOnTouchOutside is true.
        mIsCancelOutside = cancel;
        return this;
    }

    /**
     * The gate: true (the default) makes the base apply setCancelOutside's value; false leaves the
     * dialog's own outside-touch behaviour untouched.
     */
    public CustomizedDialog setCanceledOnTouchOutside(boolean cancel) {
        mIsCanceledOnTouchOutside = cancel;
        return this;
    }

    /**
     * 设置dialog按keyback是否取消
     *
     * @param cancel true时可取消 默认不取消
     * @return CustomizedDialog
     */
    public CustomizedDialog setCancel(boolean cancel) {
        // Read by canCancel in onActivityCreated; true lets the back key close the dialog.
        mIsCancel = cancel;
        return this;
    }

    /**
     * 设置Dialog的gravity
     *
     * @param gravity Gravity.Center
     * @return CustomizedDialog
     */
    public CustomizedDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /**
     * 设置Dialog与边缘的距离
     *
     * @param verticalMargin 占容器高度的比例
     * @return CustomizedDialog
     */
    public CustomizedDialog setVerticalMargin(float verticalMargin) {
        // Fraction of the container height; e.g. 0.1 on a 2000px-tall screen offsets the dialog by
        // 200px from the edge its gravity places it against.
        mVerticalMargin = verticalMargin;
        return this;
    }

    /**
     * 设置tag
     *
     * @param tag Fragment tag
     * @return CustomizedDialog
     */
    public CustomizedDialog setTag(String tag) {
        // show() uses this tag both to find and dismiss an earlier dialog and to register this
        // one.
        mTag = tag;
        return this;
    }

    /**
     * 设置Dialog范围外阴影透明度
     *
     * @param dim 0f~1f
     * @return CustomizedDialog
     */
    public CustomizedDialog setDimAmount(@FloatRange(from = 0.0, to = 1.0) float dim) {
        mDimAmount = dim;
        return this;
    }

    /**
     * 设置Dialog的宽度
     *
     * @param widthPx 以Px为单位
     * @return CustomizedDialog
     */
    public CustomizedDialog setWidth(int widthPx) {
        // Accepts pixels or the base constants MATCH_PARENT (-1) and WRAP_CONTENT (-2); applied to
        // the window in onStart.
        mWidth = widthPx;
        return this;
    }

    /**
     * 设置Dialog的高度
     *
     * @param heightPx 以Px为单位
     * @return CustomizedDialog
     */
    public CustomizedDialog setHeight(int heightPx) {
        mHeight = heightPx;
        return this;
    }

    /**
     * create and show dialog
     *
     * @return CustomizedDialog
     */
    public CustomizedDialog show() {
        // Relies on the manager set in create; a dialog built with the plain constructor has none.
        show(mFragmentManager);
        return this;
    }

    /**
     * 添加dialog弹入弹出动画
     *
     * @param animStyle anim编译后ID
     * @return CustomizedDialog
     */
    public CustomizedDialog setAnimStyle(@StyleRes int animStyle) {
        // Applied as the window's windowAnimations in onStart.
        mAnimStyle = animStyle;
        return this;
    }

    /**
     * Gets the inflated view together with the dialog, so bound handlers can dismiss it.
     */
    public interface ViewListener {
        /**
         * view listener ,bind view action
         *
         * @param view View
         */
        void bindView(View view, DialogFragment fragment);
    }

    public interface DialogBottomListener{
        void select(String s);

        void openCameraCallBack(int position);
    }

    public interface OnUpdateVersionListener{
        void onUpdateVersion();

        void onCancel();
    }

    public interface RecyclerViewBottomListener{
        void select(Object o);
    }

    public interface OnClickSkipListener{
        void onClick(DialogFragment dialog, int postion);
    }

    public interface OnClickListener{
        void onClick(DialogFragment dialog);
    }

    public interface OnSureListener{
        void onSure();
    }

    public interface OnEditListener{
        void onEdit(String content);
    }

    public interface OnShareListener{
        void onShareClick(int postion);
    }

}
