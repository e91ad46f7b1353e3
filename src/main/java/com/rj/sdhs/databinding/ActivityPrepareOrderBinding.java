/*
 * Wraps the prepare-order layout so callers reach its views through typed final fields instead of
 * lookups by id. An instance comes from one of the static inflate or bind methods. The constructor
 * asks ViewDataBinding.mapBindings to walk the view tree into a 30-slot array, using sViewsWithIds
 * to place views by id into slots 4 to 29, and casts each slot into a field. The layout declares
 * no variables and observes nothing, so the only state is mDirtyFlags, which invalidateAll sets
 * and executeBindings clears under the instance lock.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityPrepareOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slots run from 4 to 29 because 0 to
     * 3 are taken by the root and three containers that are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_order_num_time, 4);
        sViewsWithIds.put(R.id.iv_thumb, 5);
        sViewsWithIds.put(R.id.tv_class, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.tv_teacher, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_coin, 10);
        sViewsWithIds.put(R.id.tv_recommend, 11);
        sViewsWithIds.put(R.id.et_recommend_phone, 12);
        sViewsWithIds.put(R.id.tv_teacher_name, 13);
        sViewsWithIds.put(R.id.rl_invoice, 14);
        sViewsWithIds.put(R.id.tv_invoice, 15);
        sViewsWithIds.put(R.id.tv_tip, 16);
        sViewsWithIds.put(R.id.et_remark_name, 17);
        sViewsWithIds.put(R.id.et_remak_phone, 18);
        sViewsWithIds.put(R.id.layout_pay_way, 19);
        sViewsWithIds.put(R.id.tv_on_line_pay, 20);
        sViewsWithIds.put(R.id.iv_on_line_flag, 21);
        sViewsWithIds.put(R.id.tv_under_line_pay, 22);
        sViewsWithIds.put(R.id.iv_under_line_flag, 23);
        sViewsWithIds.put(R.id.tv_agree, 24);
        sViewsWithIds.put(R.id.tv_agree_text, 25);
        sViewsWithIds.put(R.id.divide, 26);
        sViewsWithIds.put(R.id.layout_bottom, 27);
        sViewsWithIds.put(R.id.tv_total_price, 28);
        sViewsWithIds.put(R.id.tv_submit, 29);
    }

    public final View divide;
    public final EditText etRecommendPhone;
    public final EditText etRemakPhone;
    public final EditText etRemarkName;
    public final ImageView ivOnLineFlag;
    public final ImageView ivThumb;
    public final ImageView ivUnderLineFlag;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutPayWay;
    public final LinearLayout layoutRemark;
    public final RelativeLayout rlInvoice;
    public final TextView tvAgree;
    public final TextView tvAgreeText;
    public final TextView tvClass;
    public final TextView tvCoin;
    public final TextView tvInvoice;
    public final TextView tvOnLinePay;
    public final TextView tvOrderNumTime;
    public final TextView tvPrice;
    public final TextView tvRecommend;
    public final TextView tvStartTime;
    public final TextView tvSubmit;
    public final TextView tvTeacher;
    public final TextView tvTeacherName;
    public final TextView tvTip;
    public final TextView tvTotalPrice;
    public final TextView tvUnderLinePay;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Starts as -1L, with every bit set, so a fresh binding reports pending work until
     * executeBindings first runs; any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityPrepareOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 30 is one more than the highest slot read below (29), so every index used here
        // is in range; a slot the walk does not fill stays null and its field is then null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.divide = (View) bindings[26];
        this.etRecommendPhone = (EditText) bindings[12];
        this.etRemakPhone = (EditText) bindings[18];
        this.etRemarkName = (EditText) bindings[17];
        this.ivOnLineFlag = (ImageView) bindings[21];
        this.ivThumb = (ImageView) bindings[5];
        this.ivUnderLineFlag = (ImageView) bindings[23];
        this.layoutBottom = (LinearLayout) bindings[27];
        this.layoutContent = (LinearLayout) bindings[2];
        // Slots 0 to 3 are views with no entry in sViewsWithIds; once they have been placed, their
        // tag is reset to null, leaving it free for other use.
        this.layoutContent.setTag(null);
        this.layoutPayWay = (LinearLayout) bindings[19];
        this.layoutRemark = (LinearLayout) bindings[3];
        this.layoutRemark.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlInvoice = (RelativeLayout) bindings[14];
        this.tvAgree = (TextView) bindings[24];
        this.tvAgreeText = (TextView) bindings[25];
        this.tvClass = (TextView) bindings[6];
        this.tvCoin = (TextView) bindings[10];
        this.tvInvoice = (TextView) bindings[15];
        this.tvOnLinePay = (TextView) bindings[20];
        this.tvOrderNumTime = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[9];
        this.tvRecommend = (TextView) bindings[11];
        this.tvStartTime = (TextView) bindings[7];
        this.tvSubmit = (TextView) bindings[29];
        this.tvTeacher = (TextView) bindings[8];
        this.tvTeacherName = (TextView) bindings[13];
        this.tvTip = (TextView) bindings[16];
        this.tvTotalPrice = (TextView) bindings[28];
        this.tvUnderLinePay = (TextView) bindings[22];
        // Storing this binding on the root view lets DataBindingUtil hand back the same instance
        // for that view later.
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first executeBindings pass happens
        // even though nothing is bound.
        this.invalidateAll();
    }

    /**
     * Replaces the flags with the single bit 0x1 rather than OR-ing it in, then asks the framework
     * to schedule executeBindings. The lock is the same one executeBindings takes, so its reset
     * cannot interleave with this write.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * The layout has no variables, so every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The local field count passed to super is 0, so nothing is observed and no change ever marks
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step. With no bound expressions there is nothing
     * further to apply, and hasPendingBindings then reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component. With attachToRoot true the inflated layout is added to root;
     * otherwise root only supplies layout parameters.
     */
    public static ActivityPrepareOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrepareOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPrepareOrderBinding) DataBindingUtil.<ActivityPrepareOrderBinding>inflate(inflater, R.layout.activity_prepare_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityPrepareOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the root-tag check there still
     * applies.
     */
    public static ActivityPrepareOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_prepare_order, null, false), bindingComponent);
    }

    public static ActivityPrepareOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrepareOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one whose tag
        // is null, fails the equals check and raises a RuntimeException that shows the tag found.
        if (!"layout/activity_prepare_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrepareOrderBinding(bindingComponent, view);
    }
}
