/*
 * Holds typed references to the views of a profile page: a back icon, an avatar, fourteen mapped
 * views in all, and text fields for name, class, company, industry, job and actions. A view comes
 * in through the static inflate or bind factories, is checked by its root tag, and is then split
 * by the constructor into one final field per mapped id. The layout declares no variables or
 * observables, so the binding cycle only sets and clears one dirty bit. All content must be set by
 * callers through the public fields.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityHomePageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 through 14. Slot 0 is reserved for the root, which gives the 15 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_break_up, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_class, 5);
        sViewsWithIds.put(R.id.tv_company, 6);
        sViewsWithIds.put(R.id.tv_level_job, 7);
        sViewsWithIds.put(R.id.tv_effect, 8);
        sViewsWithIds.put(R.id.tv_industry, 9);
        sViewsWithIds.put(R.id.tv_company_name, 10);
        sViewsWithIds.put(R.id.tv_job, 11);
        sViewsWithIds.put(R.id.tv_good, 12);
        sViewsWithIds.put(R.id.tv_docking, 13);
        sViewsWithIds.put(R.id.tv_chat_or_add, 14);
    }

    /**
     * The root LinearLayout from slot 0. Its tag is cleared once mapping ends.
     */
    private final LinearLayout rootView;
    
    public final ImageView ivAvatar;

    public final ImageView ivBack;

    public final TextView tvBreakUp;

    public final TextView tvChatOrAdd;

    public final TextView tvClass;

    public final TextView tvCompany;

    public final TextView tvCompanyName;

    public final TextView tvDocking;

    public final TextView tvEffect;

    public final TextView tvGood;

    public final TextView tvIndustry;

    public final TextView tvJob;

    public final TextView tvLevelJob;

    public final TextView tvName;

    /**
     * All bits are set at the start, so the binding reads as pending from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityHomePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The views are found in one walk of the tree under root, each by the slot recorded for
        // its id. The count of 15 must cover the highest slot, 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // The tag that bind checked is removed here. Passing the same root to bind again would
        // therefore throw.
        this.rootView.setTag(null);
        this.tvBreakUp = (TextView) bindings[2];
        this.tvChatOrAdd = (TextView) bindings[14];
        this.tvClass = (TextView) bindings[5];
        this.tvCompany = (TextView) bindings[6];
        this.tvCompanyName = (TextView) bindings[10];
        this.tvDocking = (TextView) bindings[13];
        this.tvEffect = (TextView) bindings[8];
        this.tvGood = (TextView) bindings[12];
        this.tvIndustry = (TextView) bindings[9];
        this.tvJob = (TextView) bindings[11];
        this.tvLevelJob = (TextView) bindings[7];
        this.tvName = (TextView) bindings[4];
        // Links the root view back to this binding object.
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind, so the first pass runs on the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x1 under the lock that executeBindings also
                // takes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means an invalidate is waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The page has no bound variables, so every id is refused and false is returned.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the super call passed 0), so no change is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen together under the lock, so a concurrent invalidate is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, then validated by its tag in bind.
        return bind(inflater.inflate(R.layout.activity_home_page, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent, attaching only when attachToRoot
        // is true.
        return DataBindingUtil.<ActivityHomePageBinding>inflate(inflater, R.layout.activity_home_page, 
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_home_page carries this tag. A wrong view, or a root already
        // bound once, throws a RuntimeException showing the tag found.
        if (!"layout/activity_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomePageBinding(bindingComponent, view);
    }
}
