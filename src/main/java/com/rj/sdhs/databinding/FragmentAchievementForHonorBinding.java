/*
 * Gives typed access to the views of the fragment_achievement_for_honor layout: a scan button, an
 * avatar with a name, a frame holding a list and a flexbox, a tip text and a show text. The
 * inflate overloads either go through DataBindingUtil or inflate directly and call bind. bind
 * checks the root tag before constructing. The constructor fills an 11-slot array from the view
 * tree, assigns the fields and requests a first rebind. No variables or expressions exist, so
 * binding only clears a single dirty bit.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.rj.sdhs.R;

public class FragmentAchievementForHonorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final FrameLayout flLayout;
    public final FlexboxLayout flexBoxLayout;
    public final ImageView ivAvatar;
    public final ImageView ivScan;
    private final RelativeLayout mboundView0;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlAvatar;
    public final RelativeLayout rlScan;
    public final TextView tvEffectTip;
    public final TextView tvName;
    public final TextView tvShow;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_scan, 1);
        sViewsWithIds.put(R.id.iv_scan, 2);
        sViewsWithIds.put(R.id.rl_avatar, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.fl_layout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.flexBoxLayout, 8);
        sViewsWithIds.put(R.id.tv_effect_tip, 9);
        sViewsWithIds.put(R.id.tv_show, 10);
    }

    public FragmentAchievementForHonorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and places each view whose id is listed into its
        // slot. If the layout lacks one of these ids, that slot and its field stay null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.flLayout = (FrameLayout) bindings[6];
        this.flexBoxLayout = (FlexboxLayout) bindings[8];
        this.ivAvatar = (ImageView) bindings[4];
        this.ivScan = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root after mapping, so repeating bind on the same view
        // throws instead of building a second binding.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.rlAvatar = (RelativeLayout) bindings[3];
        this.rlScan = (RelativeLayout) bindings[1];
        this.tvEffectTip = (TextView) bindings[9];
        this.tvName = (TextView) bindings[5];
        this.tvShow = (TextView) bindings[10];
        setRootTag(root);
        // Marks the binding dirty right after construction so the first frame runs
        // executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it at once.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // No variables are declared, so any id returns false.
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags under the lock; with nothing to bind, the effect is that
            // pending work is cleared.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentAchievementForHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAchievementForHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, attach it to root only when attachToRoot is
        // true, and create this binding.
        return (FragmentAchievementForHonorBinding) DataBindingUtil.<FragmentAchievementForHonorBinding>inflate(inflater, R.layout.fragment_achievement_for_honor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAchievementForHonorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAchievementForHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_achievement_for_honor, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAchievementForHonorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAchievementForHonorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, or a null tag,
        // throws.
        if (!"layout/fragment_achievement_for_honor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAchievementForHonorBinding(bindingComponent, view);
    }
}
