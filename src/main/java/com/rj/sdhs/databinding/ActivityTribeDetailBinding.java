/*
 * Gives typed access to the views of the activity_tribe_detail layout: two ImageViews, three
 * TextViews, two plain Views and a FrameLayout under a LinearLayout root. Eight view ids map to
 * slots 1 to 8 of a nine-element array that mapBindings fills in the constructor, with the root at
 * slot 0. Each slot is then cast into a final field. Instances come from the inflate and bind
 * overloads, and bind refuses any root whose tag does not match. With no variables or observed
 * fields, the dirty flag only records whether executeBindings has run since the last
 * invalidateAll.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

/**
 * Holds the views of the activity_tribe_detail layout; with no variables, rebinding does no view work.
 */
public class ActivityTribeDetailBinding extends ViewDataBinding {

    /**
     * Left null because the layout has no bound include tags for mapBindings to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 belong to views with ids; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_label, 2);
        sViewsWithIds.put(R.id.tv_summary, 3);
        // view_summary goes to slot 4, so bindings[4] becomes viewSummary; it is typed as a plain
        // View, so any view class at that slot passes the cast.
        sViewsWithIds.put(R.id.view_summary, 4);
        sViewsWithIds.put(R.id.tv_list, 5);
        sViewsWithIds.put(R.id.view_list, 6);
        sViewsWithIds.put(R.id.layout_content, 7);
        sViewsWithIds.put(R.id.tv_launch, 8);
    }

    // views
    public final ImageView ivBg;
    public final ImageView ivLabel;
    public final FrameLayout layoutContent;
    /**
     * The LinearLayout root is private and reached through getRoot.
     */
    private final LinearLayout mboundView0;
    public final TextView tvLaunch;
    public final TextView tvList;
    public final TextView tvSummary;
    public final View viewList;
    public final View viewSummary;

    public ActivityTribeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields are registered, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Nine is the eight id slots plus the root at slot 0; the array must reach the highest
        // slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.ivLabel = (ImageView) bindings[2];
        // Fields are assigned in alphabetical order, not slot order, so each index must be checked
        // against sViewsWithIds; layoutContent reads slot 7.
        this.layoutContent = (FrameLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        this.tvLaunch = (TextView) bindings[8];
        this.tvList = (TextView) bindings[5];
        this.tvSummary = (TextView) bindings[3];
        this.viewList = (View) bindings[6];
        this.viewSummary = (View) bindings[4];
        // Registers the binding on the root view before the first rebind is requested.
        setRootTag(root);
        // Sets the dirty flag to 0x1L and schedules executeBindings, so hasPendingBindings returns
        // true until that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag bit is enough, since nothing but a full rebind can be requested.
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change here ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, but no view is touched afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            // The copied flags go unused, since there are no bound expressions to evaluate; only
            // the reset to zero has an effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityTribeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTribeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which inflates into root when attachToRoot is
        // true and creates the binding.
        return (ActivityTribeDetailBinding)DataBindingUtil.<ActivityTribeDetailBinding>inflate(inflater, R.layout.activity_tribe_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityTribeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTribeDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the inflated root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_tribe_detail, null, false), bindingComponent);
    }
    public static ActivityTribeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTribeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_tribe_detail.
        if (!"layout/activity_tribe_detail_0".equals(view.getTag())) {
            // The constructor sets the root's tag to null, so calling bind a second time on an
            // already bound root also throws here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTribeDetailBinding(bindingComponent, view);
    }
}
