/*
 * Static factories that build each of the app's pop-up dialogs as a configured CustomizedDialog
 * and return it to the caller. Each dialog factory picks a layout, size, position and cancel
 * flags, then hands most of the work to createCenterDialog, createBottomDialog or
 * createCenterDialogForCommon, which in turn call the general createDialog builder chain. The view
 * wiring is passed in as a CustomizedDialog.ViewListener lambda that receives the root view and
 * the dialog. The lambda finds widgets by id, fills in text and attaches click handlers that
 * usually dismiss the dialog before calling the caller's listener. No method here shows a dialog
 * itself.
 */
package com.rj.sdhs.common.utils;

import android.graphics.Paint;
import android.support.annotation.FloatRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.common.widget.dialog.listener.PublishListener;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 弹框工具类
 */
public class DialogUtils {

    /**
     * 创建检测版本对话框
     *
     * @param fragmentManager FM
     */
    public static CustomizedDialog createCheckVersionDialog(FragmentManager fragmentManager) {
        // Both cancel flags are true, so back press and outside taps close this dialog. The cancel
        // view only dismisses and reports nothing to the caller.
        return createCenterDialog(fragmentManager,
                R.layout.layout_update_version_dialog,
                ScreenUtil.dp2px(BaseApp.getContext(), 250),
                ViewGroup.LayoutParams.WRAP_CONTENT, true, true, "check",
                (rootView, dialog) -> {
                    View tvCancel = rootView.findViewById(R.id.tv_cancel);
                    tvCancel.setOnClickListener(v -> dialog.dismiss());
                });
    }
    /**
     * 创建检测版本强制对话框
     *
     * @param fragmentManager FM
     */
    public static CustomizedDialog createCheckVersionForceDialog(FragmentManager fragmentManager,CustomizedDialog.OnUpdateVersionListener onListener) {
        // Both cancel flags are false, so the user cannot close this dialog with back or an
        // outside tap. Only the two views wired below react.
        return createCenterDialog(fragmentManager,
           R.layout.layout_update_version_has_dialog,
                ScreenUtil.dp2px(BaseApp.getContext(), 250),
                ViewGroup.LayoutParams.WRAP_CONTENT, false, false, "update",
                (rootView, dialog) -> {
                    // The title is fixed text here, so this layout's title is replaced on every
                    // call.
                    TextView tvTitle = rootView.findViewById(R.id.tv_title);
                    tvTitle.setText("系统升级，需要更新APP");
                    View tvCancel = rootView.findViewById(R.id.tv_cancel);
                    // Cancel dismisses first and then tells the listener, which must be non-null
                    // because it is called without a check.
                    tvCancel.setOnClickListener(v -> {
                        dialog.dismiss();
                        onListener.onCancel();
                    });
                    View tvUpdate = rootView.findViewById(R.id.tv_update);
                    // Update does not dismiss the dialog, so it stays on screen while
                    // onUpdateVersion runs. Closing it, if wanted, is up to the listener.
                    tvUpdate.setOnClickListener(v -> {
                        onListener.onUpdateVersion();
                    });
                });
    }

    /**
     * 检测到有新版本
     *
     * @param fragmentManager FM
     */
    public static CustomizedDialog createCheckHasVersionUpdateDialog(FragmentManager fragmentManager, CustomizedDialog.OnClickListener onClickListener) {
        // Uses the same layout as the forced dialog, but with both cancel flags true and the
        // "check" tag, so the user can skip it.
        return createCenterDialog(fragmentManager,
                R.layout.layout_update_version_has_dialog,
                ScreenUtil.dp2px(BaseApp.getContext(), 250),
                ViewGroup.LayoutParams.WRAP_CONTENT, true, true, "check",
                (rootView, dialog) -> {
                    View tvCancel = rootView.findViewById(R.id.tv_cancel);
                    tvCancel.setOnClickListener(v -> dialog.dismiss());
                    // The update view dismisses and then passes the dialog object to the caller's
                    // onClick. The dismissed dialog is handed over as an argument and is not
                    // reopened here.
                    View tvUpdate = rootView.findViewById(R.id.tv_update);
                    tvUpdate.setOnClickListener(v -> {
                        dialog.dismiss();
                        onClickListener.onClick(dialog);
                    });

                });
    }

    /**
     * 短提示对话框
     *
     * @param fragmentManager FM
     */
    public static CustomizedDialog createSureDialog(FragmentManager fragmentManager, String content, String sureText, CustomizedDialog.OnSureListener onListener) {
        // A one-button message dialog. The caller supplies both the message and the button text,
        // and the listener must be non-null.
        return createCenterDialog(fragmentManager,
                R.layout.layout_sure_dialog,
                ScreenUtil.dp2px(BaseApp.getContext(), 250),
                ViewGroup.LayoutParams.WRAP_CONTENT, true, true, "sure",
                (rootView, dialog) -> {
                    TextView tvContent = rootView.findViewById(R.id.tv_content);
                    tvContent.setText(content);
                    TextView tvSure = rootView.findViewById(R.id.tv_sure);
                    tvSure.setText(sureText);
                    // Dismisses before onSure, so a listener that opens another dialog does not
                    // stack it on top of this one.
                    tvSure.setOnClickListener(v -> {
                        dialog.dismiss();
                        onListener.onSure();
                    });
                });
    }

//--------------------------底部---------------------------------------------------------------------------------------------

    /**
     * 底部recyclerView弹框
     *
     * @param fragmentManager FM
     */
    public static CustomizedDialog createBottomRecyclerViewDialog(FragmentManager fragmentManager, BaseQuickAdapter adapter, CustomizedDialog.RecyclerViewBottomListener viewBottomListener) {
        // Width -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet spans the screen width and
        // wraps its content in height.
        return createBottomDialog(fragmentManager,
                R.layout.layout_bottom_recyclerview_dialog,
                -1,
                ViewGroup.LayoutParams.WRAP_CONTENT, true, true, "recycler",
                (rootView, dialog) -> {
                    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
                    // The list gets a vertical layout and a divider line drawn with the c8c8c8
                    // color, and then the caller's adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(BaseApp.getContext()));
                    Paint paint = new Paint();
                    paint.setColor(CompatUtil.getColor(BaseApp.getContext(), R.color.c8c8c8));
                    recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(BaseApp.getContext())
                            .paint(paint)
                            .build());
                    recyclerView.setAdapter(adapter);
                    /*recyclerView item点击*/
                    adapter.setOnItemClickListener((innerAdapter, view, position) -> {
                        dialog.dismiss();
                        // The tapped item is read from the adapter's data at the clicked position
                        // and passed untyped to select. This handler replaces any item click
                        // listener the adapter already had.
                        viewBottomListener.select(adapter.getData().get(position));
                    });

                });
    }

    /**
     * create BottomSelectDialog 底部弹出选择窗口
     *
     * @param manager  FragmentManager
     * @param isCamera 是否拍照
     */
    public static CustomizedDialog createBottomSelectDialog(FragmentManager manager, String value1, String value2, boolean isCamera, CustomizedDialog.DialogBottomListener dialogBottomListener) {
        // The widths -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The tag is value1, so two
        // dialogs with different first options get different tags.
        return createDialog(manager, Gravity.BOTTOM, R.style.base_dialog, R.layout.layout_bottom_select_dialog,
                -1, -2, 0.5f, true, true, value1,
                (rootView, dialog) -> {
                    TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
                    TextView tvValue1 = rootView.findViewById(R.id.tv_value1);
                    TextView tvValue2 = rootView.findViewById(R.id.tv_value2);
                    tvCancel.setText(StringFormat.formatForRes(R.string.cancel));
                    tvValue1.setText(value1);
                    tvValue2.setText(value2);
                    tvCancel.setOnClickListener(v -> dialog.dismiss());
                    tvValue1.setOnClickListener(v -> {
                        dialog.dismiss();
                        // With isCamera true the two rows report the fixed codes 1 and 2 instead
                        // of text. With isCamera false, each row reports its own displayed text
                        // through select.
                        if (isCamera) {
                            //调用相机
                            dialogBottomListener.openCameraCallBack(1);
                        } else {
                            // The text is read back from the view, which holds value1 as set
                            // above. A null value1 would show as empty text here.
                            dialogBottomListener.select(tvValue1.getText().toString());
                        }
                    });
                    tvValue2.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (isCamera) {
                            //调用相机
                            dialogBottomListener.openCameraCallBack(2);
                        } else {
                            dialogBottomListener.select(tvValue2.getText().toString());
                        }
                    });
                });
    }

//---------------------------------------------------------------------------------------------------------------------------

    /**
     * 确定取消弹框
     *
     * @param fragmentManager FM
     * @param listener        监听
     */
    public static CustomizedDialog createSureCancelDialog(FragmentManager fragmentManager,
                                                          String content, String cancelText, String sureText,
                                                          CustomizedDialog.OnClickListener listener) {
        // Uses the common center preset: a fixed 300 width, 0.5 dim, and both cancel flags true.
        // The message text is also used as the tag.
        return createCenterDialogForCommon(fragmentManager,
                R.layout.layout_sure_cancel_dialog,
                content, (rootView, dialog) -> {
                    TextView tvLabel = rootView.findViewById(R.id.tv_label);
                    tvLabel.setText(content);
                    TextView btnCancel = rootView.findViewById(R.id.btn_cancel);
                    btnCancel.setText(cancelText);
                    TextView btnSure = rootView.findViewById(R.id.btn_sure);
                    btnSure.setText(sureText);
                    // Both buttons use dismissAllowingStateLoss rather than dismiss, so a click
                    // that arrives after the host has saved its state still closes the dialog.
                    rootView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismissAllowingStateLoss());
                    rootView.findViewById(R.id.btn_sure).setOnClickListener(v -> {
                        dialog.dismissAllowingStateLoss();
                        // The listener is optional here: a null listener still lets Sure close the
                        // dialog, unlike most other factories in this class.
                        if (listener != null) listener.onClick(dialog);
                    });
                });
    }

    /**
     * 回复对话框
     *
     * @param fragmentManager FM
     */
    public static CustomizedDialog createReplyDialog(FragmentManager fragmentManager, CustomizedDialog.OnEditListener onEditListener) {
        // A bottom sheet with dim 0, so the screen behind stays undimmed while the user types.
        return createDialog(fragmentManager, Gravity.BOTTOM, R.style.base_dialog, R.layout.layout_reply_dialog,
                -1, -2, 0f, true, true, "edit",
                (rootView, dialog) -> {
                    EditText etReply = rootView.findViewById(R.id.et_content);
                    etReply.setOnEditorActionListener((v, actionId, event) -> {
                        // Only the keyboard's Send action is handled. Returning true consumes it
                        // whether or not the text was accepted.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            // The text is trimmed before the check, so a field of only spaces
                            // is rejected like an empty one.
                            if (TextUtils.isEmpty(etReply.getText().toString().trim())) {
                                // Empty input shows a toast and keeps the dialog open so the user
                                // can keep typing.
                                ToastUtil.s("内容为空");
                            } else {
                                dialog.dismiss();
                                // The listener receives the trimmed text, for example "  hi "
                                // arrives as "hi".
                                onEditListener.onEdit(etReply.getText().toString().trim());
                            }
                            return true;
                        }
                        // Other editor actions return false, leaving them to the EditText's
                        // default handling.
                        return false;
                    });
                });
    }

    /**
     * 发布资源弹框
     *
     * @param fragmentManager FM
     */
    public static CustomizedDialog createPublishResourcesDialog(FragmentManager fragmentManager, PublishListener publishListener) {
        // Anchored to the top-right corner with both sizes wrapping the content. A 0.3 dim and a
        // vertical margin of 0.06 are passed to CustomizedDialog's setVerticalMargin.
        return createDialogAndVerticalMargin(fragmentManager,
                Gravity.RIGHT | Gravity.TOP, R.style.base_dialog, R.layout.layout_publish_resources,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0.3f, true, true, "resources", 0.06f,
                (rootView, dialog) -> {
                    // Each entry dismisses first and then calls its own PublishListener method.
                    rootView.findViewById(R.id.tv_publish_resources).setOnClickListener(v -> {
                        dialog.dismiss();
                        publishListener.onClickPublish();
                    });
                    rootView.findViewById(R.id.tv_my_publish_resources).setOnClickListener(v -> {
                        dialog.dismiss();
                        publishListener.onClickMyPublish();
                    });
                });
    }

    /**
     * 分享 -（微信和朋友圈）
     *
     * @param fragmentManager FM
     */
    public static CustomizedDialog createShareDialog(FragmentManager fragmentManager, String title, CustomizedDialog.OnShareListener shareListener) {
        // The title doubles as the tag and the visible heading.
        return createDialog(fragmentManager, Gravity.BOTTOM, R.style.base_dialog, R.layout.layout_share_dialog,
                -1, -2, 0.5f, true, true, title,
                (rootView, dialog) -> {
                    TextView tvTitle = rootView.findViewById(R.id.tv_title);
                    tvTitle.setText(title);
                    // The two share views report the fixed codes 1 and 2 and do not dismiss the
                    // dialog. Closing after a share is left to the listener or the cancel view.
                    rootView.findViewById(R.id.tv_wx).setOnClickListener(v -> shareListener.onShareClick(1));
                    rootView.findViewById(R.id.tv_wx_p).setOnClickListener(v -> shareListener.onShareClick(2));
                    rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
                });
    }

    /**
     * 中间选择 弹框
     *
     * @param fragmentManager FM
     */
    public static CustomizedDialog createCenterSelectDialog(FragmentManager fragmentManager, String title, BaseQuickAdapter adapter, CustomizedDialog.OnSureListener onSureListener) {
        // A center dialog with a title, a close icon, a list from the caller's adapter and a
        // confirm button. The width comes from ScreenUtil.dp2px with 250.
        return createDialog(fragmentManager,
                Gravity.CENTER, R.style.base_dialog, R.layout.layout_center_select_sure_dialog,
                ScreenUtil.dp2px(BaseApp.getInstance(), 250), ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f, true, true, title,
                (rootView, dialog) -> {
                    TextView tvTitle = rootView.findViewById(R.id.tv_title);//标题
                    ImageView ivClose = rootView.findViewById(R.id.iv_close);
                    ivClose.setOnClickListener(v -> dialog.dismiss());//关闭
                    tvTitle.setText(title);
                    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);//条目
                    recyclerView.setLayoutManager(new LinearLayoutManager(BaseApp.getContext()));
                    Paint paint = new Paint();
                    // The divider paint here also sets a stroke width of 2, which the bottom list
                    // dialog does not set.
                    paint.setStrokeWidth(2);
                    paint.setColor(CompatUtil.getColor(BaseApp.getContext(), R.color.c8c8c8));
                    recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(BaseApp.getContext())
                            .paint(paint)
                            .build());
                    // The list has no item click handling here, so whatever selection state exists
                    // lives in the caller's adapter. onSure itself carries no value.
                    recyclerView.setAdapter(adapter);
                    TextView tvSure = rootView.findViewById(R.id.tv_sure);//确定
                    // Confirm dismisses and then calls onSure. The close icon above only
                    // dismisses.
                    tvSure.setOnClickListener(v -> {
                        dialog.dismiss();
                        onSureListener.onSure();
                    });
                });
    }

    /**
     * 创建约见- 日程安排
     *
     * @param fragmentManager FM
     */
    public static CustomizedDialog createScheduleDialog(FragmentManager fragmentManager, String title, String address, String time, CustomizedDialog.OnSureListener onSureListener) {
        // Shows the given title, address and time as plain text in a center dialog. The width
        // comes from ScreenUtil.dp2px with 300.
        return createDialog(fragmentManager,
                Gravity.CENTER, R.style.base_dialog, R.layout.layout_schedule_dialog,
                ScreenUtil.dp2px(BaseApp.getInstance(), 300), ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f, true, true, title,
                (rootView, dialog) -> {
                    TextView tvTitle = rootView.findViewById(R.id.tv_title);//标题
                    TextView tvAddress = rootView.findViewById(R.id.tv_address);//地址
                    TextView tvTime = rootView.findViewById(R.id.tv_time);//时间
                    tvTitle.setText(title);
                    tvAddress.setText(address);
                    tvTime.setText(time);
                    rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());//取消
                    // The appointment view closes the dialog and calls onSure. The cancel view
                    // only closes it.
                    rootView.findViewById(R.id.tv_appointment).setOnClickListener(v -> {//预约
                        dialog.dismiss();
                        onSureListener.onSure();
                    });

                });
    }

//---------------------------------------------------------------------------------------------------------------------------------

    /**
     * 创建中间显示的自定义弹框--用于通用
     *
     * @param layoutRes        资源id
     * @param tag              tag
     * @param viewListener     view集中处理接口
     */
    public static CustomizedDialog createCenterDialogForCommon(FragmentManager fragmentManager,
                                                               @LayoutRes int layoutRes,
                                                               String tag,
                                                               CustomizedDialog.ViewListener viewListener) {
        // A fixed preset with center gravity, base_dialog theme, 300 width from dp2px, wrapped
        // height, 0.5 dim and both cancel flags true. Only the layout, tag and view wiring vary
        // per caller.
        return createDialog(fragmentManager, Gravity.CENTER, R.style.base_dialog, layoutRes,
                ScreenUtil.dp2px(BaseApp.getInstance(), 300), ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f, true, true, tag, viewListener);
    }

    /**
     * 创建中间显示的自定义弹框
     *
     * @param layoutRes        资源id
     * @param width            宽度
     * @param height           高度
     * @param isCancel         是否可取消
     * @param isCanceledOnTouchOutside 是否点击外围取消
     * @param tag              tag
     * @param viewListener     view集中处理接口
     */
    public static CustomizedDialog createCenterDialog(FragmentManager fragmentManager,
                                                      @LayoutRes int layoutRes,
                                                      int width, int height, boolean isCancel,
                                                      boolean isCanceledOnTouchOutside,
                                                      String tag,
                                                      CustomizedDialog.ViewListener viewListener) {
        // The parameters arrive as isCancel then isCanceledOnTouchOutside, but are passed in the
        // reverse order to match createDialog's signature. Swapping them here would swap the
        // behaviors.
        return createDialog(fragmentManager, Gravity.CENTER, R.style.base_dialog, layoutRes,
                width, height, 0.5f, isCanceledOnTouchOutside, isCancel, tag, viewListener);
    }

    /**
     * 创建底部弹框
     *
     * @param layoutRes        资源id
     * @param width            宽度
     * @param height           高度
     * @param isCancel         是否可取消
     * @param isCanceledOnTouchOutside 是否点击外围取消
     * @param tag              tag
     * @param viewListener     view集中处理接口
     */
    public static CustomizedDialog createBottomDialog(FragmentManager fragmentManager,
                                                      @LayoutRes int layoutRes,
                                                      int width, int height, boolean isCancel, boolean isCanceledOnTouchOutside, String tag,
                                                      CustomizedDialog.ViewListener viewListener) {
        // Same as createCenterDialog but with bottom gravity, and the same reordering of the two
        // cancel flags applies.
        return createDialog(fragmentManager, Gravity.BOTTOM, R.style.base_dialog, layoutRes,
                width, height, 0.5f, isCanceledOnTouchOutside, isCancel, tag, viewListener);
    }

    /**
     * 创建弹框
     *
     * @param gravity          重心
     * @param themeRes         主题
     * @param layoutRes        layout资源
     * @param width            宽
     * @param height           高
     * @param dimAmount        背景透明度
     * @param isCanceledOnTouchOutside 点击阴影取消
     * @param isCancel         是否可取消
     * @param tag              tag
     * @param viewListener     view的集中处理监听
     */
    public static CustomizedDialog createDialog(FragmentManager fragmentManager,
                                                int gravity,
                                                @StyleRes int themeRes,
                                                @LayoutRes int layoutRes,
                                                int width,
                                                int height,
                                                @FloatRange(from = 0.0, to = 1.0) float dimAmount,
                                                boolean isCanceledOnTouchOutside,//手指点击dialog外围弹框消失
                                                boolean isCancel,
                                                String tag,
                                                CustomizedDialog.ViewListener viewListener) {
        // The general builder chain used by most of the factories above. Calls with eleven
        // arguments resolve to this overload, which sets no animation style. The ViewListener is
        // only stored here, so the view wiring in each lambda runs whenever CustomizedDialog
        // invokes it.
        return CustomizedDialog.create(fragmentManager)
                .setGravity(gravity)//位置居中or底部...
                .setWidth(width)
                .setHeight(height)
                .setThemeStyle(themeRes)
                .setLayoutRes(layoutRes)
                .setDimAmount(dimAmount)
                .setViewListener(viewListener)
                .setTag(tag)
                .setCancelOutside(isCanceledOnTouchOutside)
                .setCancel(isCancel);
    }

    /**
     * 创建弹框
     *
     * @param gravity          重心
     * @param themeRes         主题
     * @param animStyleRes     动画资源
     * @param layoutRes        layout资源
     * @param width            宽
     * @param height           高
     * @param dimAmount        背景透明度
     * @param isCanceledOnTouchOutside 点击阴影取消
     * @param isCancel         是否可取消
     * @param tag              tag
     * @param viewListener     view的集中处理监听
     */
    public static CustomizedDialog createDialog(FragmentManager fragmentManager,
                                                int gravity,
                                                @StyleRes int themeRes,
                                                @StyleRes int animStyleRes,
                                                @LayoutRes int layoutRes,
                                                int width,
                                                int height,
                                                @FloatRange(from = 0.0, to = 1.0) float dimAmount,
                                                boolean isCanceledOnTouchOutside,//手指点击dialog外围弹框消失
                                                boolean isCancel,
                                                String tag,
                                                CustomizedDialog.ViewListener viewListener) {
        // The twelve-argument overload: it takes an animation style as the fourth argument, before
        // the layout, and adds setAnimStyle to the chain. Because both style and layout are ints,
        // passing them in the wrong order compiles but swaps them.
        return CustomizedDialog.create(fragmentManager)
                .setGravity(gravity)//位置居中or底部...
                .setWidth(width)
                .setHeight(height)
                .setThemeStyle(themeRes)
                .setAnimStyle(animStyleRes)
                .setLayoutRes(layoutRes)
                .setDimAmount(dimAmount)
                .setViewListener(viewListener)
                .setTag(tag)
                .setCancelOutside(isCanceledOnTouchOutside)
                .setCancel(isCancel);
    }

    /**
     * 创建弹框- 垂直设置间边距
     *
     * @param gravity        重心
     * @param themeRes       主题
     * @param layoutRes      layout资源
     * @param width          宽
     * @param height         高
     * @param dimAmount      背景透明度
     * @param cancelOutside  点击阴影取消
     * @param isCancel       是否可取消
     * @param tag            tag
     * @param verticalMargin 间距
     * @param viewListener   view的集中处理监听
     */
    public static CustomizedDialog createDialogAndVerticalMargin(FragmentManager fragmentManager,
                                                                 int gravity, @StyleRes int themeRes, @LayoutRes int layoutRes, int width, int height,
                                                                 @FloatRange(from = 0.0, to = 1.0) float dimAmount,
                                                                 boolean cancelOutside,//手指点击dialog外围弹框消失
                                                                 boolean isCancel,
                                                                 String tag,
                                                                 float verticalMargin,
                                                                 CustomizedDialog.ViewListener viewListener) {
        // Like the first createDialog, but it also sets a vertical margin and ends the chain with
        // setCanceledOnTouchOutside(false). That last call comes after setCancelOutside in the
        // chain.
        return CustomizedDialog.create(fragmentManager)
                .setGravity(gravity)//位置居中or底部...
                .setWidth(width)
                .setHeight(height)
                .setThemeStyle(themeRes)
                .setLayoutRes(layoutRes)
                .setDimAmount(dimAmount)
                .setViewListener(viewListener)
                .setTag(tag)
                .setCancelOutside(cancelOutside)
                .setCancel(isCancel)
                .setVerticalMargin(verticalMargin)//间边距
                .setCanceledOnTouchOutside(false);
    }
}
