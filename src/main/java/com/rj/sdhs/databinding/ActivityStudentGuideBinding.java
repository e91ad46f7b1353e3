/*
 * Binds the activity_student_guide layout, a RecyclerView root exposed as recyclerView, with no
 * variables. Every inflate overload and bind reach the constructor. The constructor maps the root
 * from one slot, clears its tag, registers the binding and calls invalidateAll. invalidateAll and
 * executeBindings share mDirtyFlags under synchronized(this): one sets it to 0x1 and requests a
 * rebind, the other resets it. hasPendingBindings reports whether that reset has happened yet.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rj.sdhs.R;

/**
 * Holds the root of the activity_student_guide layout; with no variables, rebinding does no view work.
 */
public class ActivityStudentGuideBinding extends ViewDataBinding {

    /**
     * Null, meaning there is no include to expand or to rebind together with this binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing but the root is mapped, and the root is found by its layout tag.
        sViewsWithIds = null;
    }

    // views
    public final RecyclerView recyclerView;

    public ActivityStudentGuideBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means this binding observes no local fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The layout root must itself be a RecyclerView for this cast to succeed.
        this.recyclerView = (RecyclerView) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so the first rebind clears the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops any previous bits; 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so the answer matches the latest write by invalidateAll or
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared; no view receives new values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityStudentGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class by the layout id, and the cast depends on that
        // choice.
        return (ActivityStudentGuideBinding)DataBindingUtil.<ActivityStudentGuideBinding>inflate(inflater, R.layout.activity_student_guide, root, attachToRoot, bindingComponent);
    }
    public static ActivityStudentGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_student_guide, null, false), bindingComponent);
    }
    public static ActivityStudentGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_student_guide.
        if (!"layout/activity_student_guide_0".equals(view.getTag())) {
            // A missing or foreign tag throws instead of building a binding over the wrong views.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStudentGuideBinding(bindingComponent, view);
    }
}
