/*
 * Binds the fragment_mine layout, whose root is a SmartRefreshLayout, to typed fields for its 22
 * views with ids. The static table gives each id a slot, and the constructor fills a 23-slot array
 * through mapBindings, casts the slots into fields, then marks the binding dirty. There are no
 * variables, includes or observed fields, so the rebinding methods only set, test and clear one
 * dirty bit. The static inflate and bind methods are how instances are obtained.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes in this layout.
        sIncludes = null;

        // Ids map to slots 1 to 22; slot 0 is taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting, 1);
        sViewsWithIds.put(R.id.tv_sign, 2);
        sViewsWithIds.put(R.id.iv_message, 3);
        sViewsWithIds.put(R.id.tv_message_tip, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_effect, 6);
        sViewsWithIds.put(R.id.tv_position, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.rl_summary, 9);
        sViewsWithIds.put(R.id.tv_class, 10);
        sViewsWithIds.put(R.id.tv_summary, 11);
        sViewsWithIds.put(R.id.tv_achievement, 12);
        sViewsWithIds.put(R.id.tv_improve, 13);
        sViewsWithIds.put(R.id.tv_mine_course, 14);
        sViewsWithIds.put(R.id.tv_mine_foresee, 15);
        sViewsWithIds.put(R.id.tv_mine_notes, 16);
        sViewsWithIds.put(R.id.tv_mine_order, 17);
        sViewsWithIds.put(R.id.tv_mine_effect_text, 18);
        sViewsWithIds.put(R.id.tv_mine_collection, 19);
        sViewsWithIds.put(R.id.tv_mine_join, 20);
        sViewsWithIds.put(R.id.tv_scan, 21);
        sViewsWithIds.put(R.id.tv_phone, 22);
    }

    public final ImageView ivAvatar;
    public final ImageView ivMessage;
    public final ImageView ivSetting;
    public final RelativeLayout rlSummary;
    public final TextView tvAchievement;
    public final TextView tvClass;
    public final TextView tvEffect;
    public final TextView tvImprove;
    public final TextView tvMessageTip;
    public final TextView tvMineCollection;
    public final TextView tvMineCourse;
    public final TextView tvMineEffectText;
    public final TextView tvMineForesee;
    public final TextView tvMineJoin;
    public final TextView tvMineNotes;
    public final TextView tvMineOrder;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvPosition;
    public final TextView tvScan;
    public final TextView tvSign;
    public final TextView tvSummary;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Only bit 0 is used, as the full-invalidation flag; read and written under this object's
     * monitor.
     */
    private long mDirtyFlags;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // No observed-field slots are reserved.
        super(bindingComponent, root, 0);
        // All bits start set until invalidateAll below narrows them to 1.
        mDirtyFlags = -1L;
        // 23 slots: the root at 0 plus the 22 views with ids; tvPhone at 22 is the highest slot.
        final Object[] viewArr = ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);

        this.ivAvatar = (ImageView) viewArr[5];
        this.ivMessage = (ImageView) viewArr[3];
        this.ivSetting = (ImageView) viewArr[1];
        // The root doubles as the public refreshLayout field, and its tag is cleared once
        // mapBindings has found it.
        this.refreshLayout = (SmartRefreshLayout) viewArr[0];
        this.refreshLayout.setTag(null);
        this.rlSummary = (RelativeLayout) viewArr[9];

        this.tvAchievement = (TextView) viewArr[12];
        this.tvClass = (TextView) viewArr[10];
        this.tvEffect = (TextView) viewArr[6];
        this.tvImprove = (TextView) viewArr[13];
        this.tvMessageTip = (TextView) viewArr[4];
        this.tvMineCollection = (TextView) viewArr[19];
        this.tvMineCourse = (TextView) viewArr[14];
        this.tvMineEffectText = (TextView) viewArr[18];
        this.tvMineForesee = (TextView) viewArr[15];
        this.tvMineJoin = (TextView) viewArr[20];
        this.tvMineNotes = (TextView) viewArr[16];
        this.tvMineOrder = (TextView) viewArr[17];
        this.tvName = (TextView) viewArr[8];
        this.tvPhone = (TextView) viewArr[22];
        this.tvPosition = (TextView) viewArr[7];
        this.tvScan = (TextView) viewArr[21];
        this.tvSign = (TextView) viewArr[2];
        this.tvSummary = (TextView) viewArr[11];

        // Attaches this binding to the root for later lookup, after the tag above was cleared.
        setRootTag(root);
        // Placed last so the first requested pass sees every field assigned.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any previous bits with bit 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so false is always returned.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock; no bound expressions follow.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation to DataBindingUtil with the fragment_mine
        // layout id.
        return (FragmentMineBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    public static FragmentMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_mine_0 is accepted; otherwise a RuntimeException
        // reports the tag found, or null.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
