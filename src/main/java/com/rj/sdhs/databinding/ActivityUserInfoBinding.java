/*
 * Gives typed access to the views of the activity_user_info layout: a ScrollView root, seven
 * RelativeLayouts, six TextViews and one ImageView. Fourteen view ids map to slots 1 to 14 of a
 * fifteen-element array that mapBindings fills in the constructor. The constructor then casts each
 * slot into a final field. Instances come from the inflate and bind overloads; bind checks the
 * root tag before constructing. The binding holds no variables and observes nothing, so its dirty
 * flag only tracks whether executeBindings has run since the last invalidateAll.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.rj.sdhs.R;

/**
 * Holds the views of the activity_user_info layout; with no variables, rebinding does no view work.
 */
public class ActivityUserInfoBinding extends ViewDataBinding {

    /**
     * Null since no include tags are bound inside this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots alternate by type: odd slots hold RelativeLayouts, and even slots hold the TextViews
     * and the ImageView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 14 belong to views with ids; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.rl_name, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.rl_sex, 5);
        sViewsWithIds.put(R.id.tv_sex, 6);
        // rl_birthday is slot 7 and tv_birthday is slot 8, which the constructor reads back as
        // rlBirthday and tvBirthday.
        sViewsWithIds.put(R.id.rl_birthday, 7);
        sViewsWithIds.put(R.id.tv_birthday, 8);
        sViewsWithIds.put(R.id.rl_education, 9);
        sViewsWithIds.put(R.id.tv_education, 10);
        sViewsWithIds.put(R.id.rl_company, 11);
        sViewsWithIds.put(R.id.tv_company, 12);
        sViewsWithIds.put(R.id.rl_job, 13);
        sViewsWithIds.put(R.id.tv_job, 14);
    }

    // views
    public final ImageView ivAvatar;
    /**
     * Private root, reached by callers through getRoot.
     */
    private final ScrollView mboundView0;
    public final RelativeLayout rlAvatar;
    public final RelativeLayout rlBirthday;
    public final RelativeLayout rlCompany;
    public final RelativeLayout rlEducation;
    public final RelativeLayout rlJob;
    public final RelativeLayout rlName;
    public final RelativeLayout rlSex;
    public final TextView tvBirthday;
    public final TextView tvCompany;
    public final TextView tvEducation;
    public final TextView tvJob;
    public final TextView tvName;
    public final TextView tvSex;

    public ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The zero registers no observed fields, matching the onFieldChange that returns false.
        super(bindingComponent, root, 0);
        // Fifteen covers slots 0 to 14; a new id needs its own slot in sViewsWithIds, a larger
        // count here and a field assignment below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Fields are assigned in alphabetical order, not slot order, so ivAvatar reads slot 2
        // before rlAvatar reads slot 1.
        this.ivAvatar = (ImageView) bindings[2];
        // Slot 0 is the root, found by its layout tag rather than by an id.
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        this.rlAvatar = (RelativeLayout) bindings[1];
        this.rlBirthday = (RelativeLayout) bindings[7];
        this.rlCompany = (RelativeLayout) bindings[11];
        this.rlEducation = (RelativeLayout) bindings[9];
        this.rlJob = (RelativeLayout) bindings[13];
        this.rlName = (RelativeLayout) bindings[3];
        this.rlSex = (RelativeLayout) bindings[5];
        this.tvBirthday = (TextView) bindings[8];
        this.tvCompany = (TextView) bindings[12];
        this.tvEducation = (TextView) bindings[10];
        this.tvJob = (TextView) bindings[14];
        this.tvName = (TextView) bindings[4];
        this.tvSex = (TextView) bindings[6];
        // Associates this binding with the root view, only after all fields are set.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1L and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag bit is enough, since nothing but a full rebind can be requested.
            mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, so the first check after construction returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, but no view is touched afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy goes unused because no bound expressions exist; only clearing the flag
            // matters.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_user_info and creates this binding itself.
        return (ActivityUserInfoBinding)DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_user_info, null, false), bindingComponent);
    }
    public static ActivityUserInfoBinding bind(View view) {
        // Falls back to the default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_user_info.
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            // The constructor sets the root's tag to null, so passing an already bound root here
            // again throws.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoBinding(bindingComponent, view);
    }
}
