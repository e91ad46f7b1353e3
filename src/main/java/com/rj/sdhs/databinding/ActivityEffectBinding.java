/*
 * Gives typed access to the activity_effect layout, rooted in a RelativeLayout. The fields cover
 * its top and bottom sections, an avatar image, text views and a RecyclerView, and no variables or
 * observable fields are involved. Static inflate and bind methods build the object. The
 * constructor fills an 11-slot array through mapBindings using the id table from the static block.
 * invalidateAll, hasPendingBindings and executeBindings share a single dirty bit under the
 * object's lock, and executing only clears it.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityEffectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags are declared, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Ids map to slots 1 to 10; slot 0 is the root, which is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.rl_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.ll_effect, 5);
        sViewsWithIds.put(R.id.tv_index, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.layout_bottom, 8);
        sViewsWithIds.put(R.id.tv_my_effect, 9);
        sViewsWithIds.put(R.id.tv_share_effect, 10);
    }

    // views
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final LinearLayout llEffect;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlAvatar;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvMyEffect;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShareEffect;

    // runtime
    @NonNull
    private final RelativeLayout mboundView0;
    // pending bindings
    private long mDirtyFlags = -1L;

    public ActivityEffectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 0 means no observable fields are registered.
        super(bindingComponent, root, 0);
        // 11 covers slots 0 to 10, so every entry in sViewsWithIds fits the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[3];
        this.layoutBottom = (LinearLayout) bindings[8];
        this.layoutTop = (RelativeLayout) bindings[1];
        this.llEffect = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag once mapBindings has used it to find the root.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.rlAvatar = (RelativeLayout) bindings[2];
        this.tvIndex = (TextView) bindings[6];
        this.tvMyEffect = (TextView) bindings[9];
        this.tvName = (TextView) bindings[4];
        this.tvShareEffect = (TextView) bindings[10];
        setRootTag(root);
        // Starts one full rebind so executeBindings runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and means a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so this is true right after construction and stays true
            // until executeBindings zeroes it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists in this layout, so false comes back for every id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change report returns false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bit is read and reset under the lock; no views are written afterwards because none
        // are bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates, attaches per attachToRoot, and returns the binding for this
        // layout.
        return DataBindingUtil.<ActivityEffectBinding>inflate(inflater, R.layout.activity_effect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_effect, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEffectBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEffectBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout's first variant; otherwise a RuntimeException
        // reports the tag actually found.
        if (!"layout/activity_effect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEffectBinding(bindingComponent, view);
    }
}
