/*
 * Binds the activity_modify_user_info layout, whose root view is itself the single EditText
 * exposed as etContent. With no id table, mapBindings fills just one slot from the root's tag. The
 * static inflate and bind methods reach the constructor after checking that tag. The flag methods
 * only track a pending rebind, since no variables or observables exist.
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

import com.rj.sdhs.R;

public class ActivityModifyUserInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because the only bound view is the root, reached through its tag, so no id lookups are
     * needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final EditText etContent;
    private long mDirtyFlags = -1;

    public ActivityModifyUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot: index 0 is the root EditText.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[0];
        // The root here is the EditText, so its layout tag is cleared on etContent itself.
        this.etContent.setTag(null);
        setRootTag(root);
        // Runs after etContent is assigned. It sets the flag and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so false is returned for every id.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock; nothing is written to etContent.
     */
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityModifyUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_modify_user_info and returns this binding type.
        return (ActivityModifyUserInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modify_user_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityModifyUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyUserInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation, followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_modify_user_info, null, false), bindingComponent);
    }

    public static ActivityModifyUserInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyUserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the tag found unless the view is this layout's tagged
        // root.
        if ("layout/activity_modify_user_info_0".equals(view.getTag())) {
            return new ActivityModifyUserInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
