/*
 * Binds the views of the fragment_achievement_for_effect_new layout to typed public fields, so
 * callers reach the avatar, name, index, effect container, list and show text without
 * findViewById. Every static inflate and bind method ends in the constructor. The constructor maps
 * the view tree once into an 8-slot array, copies each slot into its field and marks the binding
 * dirty. The layout has no variables, so the only state is one dirty bit: invalidateAll sets it
 * and executeBindings clears it.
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

public class FragmentAchievementForEffectNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final ImageView ivAvatar;
    public final LinearLayout llEffect;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlAvatar;
    public final TextView tvIndex;
    public final TextView tvName;
    public final TextView tvShow;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.ll_effect, 4);
        sViewsWithIds.put(R.id.tv_index, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tv_show, 7);
    }

    public FragmentAchievementForEffectNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[2];
        this.llEffect = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so calling bind a second time on this
        // same view fails the tag check.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.rlAvatar = (RelativeLayout) bindings[1];
        this.tvIndex = (TextView) bindings[5];
        this.tvName = (TextView) bindings[3];
        this.tvShow = (TextView) bindings[7];
        setRootTag(root);
        // Queues a first rebind, so the binding reports pending work until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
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

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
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
            // Clearing the flags is the whole binding step here; afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentAchievementForEffectNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAchievementForEffectNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAchievementForEffectNewBinding) DataBindingUtil.<FragmentAchievementForEffectNewBinding>inflate(inflater, R.layout.fragment_achievement_for_effect_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAchievementForEffectNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAchievementForEffectNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout params, then goes through bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.fragment_achievement_for_effect_new, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAchievementForEffectNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAchievementForEffectNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, including one with a null tag, is rejected with
        // a RuntimeException.
        if (!"layout/fragment_achievement_for_effect_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAchievementForEffectNewBinding(bindingComponent, view);
    }
}
