/*
 * Wraps the root LinearLayout of activity_near_by_person in a binding object, with no other view
 * and no variable to bind. All the static inflate and bind factories end in the constructor.
 * There, inflate turns the layout into views, bind checks the root's layout tag, and the
 * constructor maps the tree, puts the binding on the root in place of that tag and marks it dirty.
 * mDirtyFlags is the only state that changes: invalidateAll sets it to 1, hasPendingBindings reads
 * it and executeBindings clears it, each under the instance's lock.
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
import android.widget.LinearLayout;

import com.rj.sdhs.R;

/**
 * Binding for activity_near_by_person, written in the form of the generated ones. No variables and no
 * views with slots besides the root, so it only holds the root.
 */
public class ActivityNearByPersonBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNearByPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 0, is the number of observed fields, which matches onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0);
        // The array has a single slot, for the root; if the layout's root were not a LinearLayout,
        // the cast below would throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked before setRootTag puts the binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityNearByPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNearByPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and false, so the root comes back detached and then goes through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.activity_near_by_person, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNearByPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNearByPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library looks up the binding for this layout id, and the cast gives it this class's
        // type.
        return (ActivityNearByPersonBinding) DataBindingUtil.inflate(inflater, R.layout.activity_near_by_person, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNearByPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNearByPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag.
        if ("layout/activity_near_by_person_0".equals(view.getTag())) {
            return new ActivityNearByPersonBinding(bindingComponent, view);
        }
        // A view with no tag also ends here, since equals on a null tag is false, and the message
        // then ends in "null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called only after the lock is released, so the rebind request does not run while the
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views; this only resets the flags.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock, so hasPendingBindings returns false after a pass until
            // invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }
}
