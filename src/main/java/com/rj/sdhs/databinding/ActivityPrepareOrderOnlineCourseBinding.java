/*
 * Binds the layout for the online-course order screen, which exposes no views through fields. The
 * constructor maps only the root ConstraintLayout into a one-slot array and keeps it private.
 * Callers get an instance through the inflate or bind methods, which check the root tag before
 * construction. mDirtyFlags is set by invalidateAll and cleared by executeBindings, both under the
 * instance lock.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rj.sdhs.R;

public class ActivityPrepareOrderOnlineCourseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id, so the map is null and only slot 0 is filled.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.support.constraint.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPrepareOrderOnlineCourseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 1 covers just the root at slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Resets the root's tag once the mapping has used it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the only flag bit and requests a rebind; hasPendingBindings then returns true until
     * executeBindings clears the flag.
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
     * No variables exist in this layout, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the same lock as invalidateAll; there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPrepareOrderOnlineCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrepareOrderOnlineCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPrepareOrderOnlineCourseBinding) DataBindingUtil.<ActivityPrepareOrderOnlineCourseBinding>inflate(inflater, R.layout.activity_prepare_order_online_course, root, attachToRoot, bindingComponent);
    }

    public static ActivityPrepareOrderOnlineCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrepareOrderOnlineCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent so that bind can check the root tag.
        return bind(inflater.inflate(R.layout.activity_prepare_order_online_course, null, false), bindingComponent);
    }

    public static ActivityPrepareOrderOnlineCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrepareOrderOnlineCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, a null tag included, before a
        // binding is built on it.
        if (!"layout/activity_prepare_order_online_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrepareOrderOnlineCourseBinding(bindingComponent, view);
    }
}
