/*
 * Binds an inflated fragment_foresee_course_detail_bottom tree whose only mapped view is its
 * LinearLayout root, held privately, so callers reach the layout through the binding's root view.
 * Creation runs through the inflate overloads or bind into the constructor. The constructor maps
 * that one view, stores the binding on the root and requests a rebind. No variables or observed
 * fields exist, so executeBindings merely clears the dirty flags that invalidateAll sets and
 * hasPendingBindings checks.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rj.sdhs.R;

/**
 * Holds the root of the fragment_foresee_course_detail_bottom layout; with no variables, rebinding does no view work.
 */
public class FragmentForeseeCourseDetailBottomBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing but the root is mapped, and the root is found by its layout tag.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;

    public FragmentForeseeCourseDetailBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because the root is the only view mapped; with sViewsWithIds null, no
        // child ids are looked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The cast throws ClassCastException if the layout's root stops being a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single set bit is enough to mark the binding dirty, since hasPendingBindings only
            // tests for nonzero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Read under the same lock that invalidateAll and executeBindings use to write the
                // flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given zero observable fields, so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentForeseeCourseDetailBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentForeseeCourseDetailBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so a parent can supply layout parameters and, when
        // attachToRoot is true, receive the view.
        return (FragmentForeseeCourseDetailBottomBinding)DataBindingUtil.<FragmentForeseeCourseDetailBottomBinding>inflate(inflater, R.layout.fragment_foresee_course_detail_bottom, root, attachToRoot, bindingComponent);
    }
    public static FragmentForeseeCourseDetailBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentForeseeCourseDetailBottomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_foresee_course_detail_bottom, null, false), bindingComponent);
    }
    public static FragmentForeseeCourseDetailBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentForeseeCourseDetailBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name fragment_foresee_course_detail_bottom.
        if (!"layout/fragment_foresee_course_detail_bottom_0".equals(view.getTag())) {
            // A null tag also lands here, since equals on the string literal returns false for
            // null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentForeseeCourseDetailBottomBinding(bindingComponent, view);
    }
}
