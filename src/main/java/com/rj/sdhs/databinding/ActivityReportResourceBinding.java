/*
 * Wraps an inflated activity_report_resource view tree and exposes its RecyclerView, EditText and
 * Button as public fields. Callers create it by inflating the layout or by binding an existing
 * view; bind checks the root's layout tag before running the constructor. The constructor fills
 * the view fields from the slot array built by mapBindings, attaches the binding to the root and
 * marks it dirty. invalidateAll, hasPendingBindings and executeBindings share one dirty flag under
 * the binding's lock, which is set to 1 and then cleared without touching any view.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rj.sdhs.R;

/**
 * Holds the views of the activity_report_resource layout; with no variables, rebinding does no view work.
 */
public class ActivityReportResourceBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so no nested bindings are built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 belong to views with ids; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
    }

    // views
    public final Button btnSubmit;
    public final EditText etContent;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;

    /**
     * mapBindings returns four slots: index 0 is the root, and 1 to 3 come from sViewsWithIds. For
     * example, R.id.btn_submit maps to 3, so btnSubmit = bindings[3]. The 0 passed to the
     * superclass is the count of observed fields, which matches onFieldChange handling none.
     */
    public ActivityReportResourceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast assumes the view with that id in the layout has the stated type; a mismatch
        // throws ClassCastException here.
        this.btnSubmit = (Button) bindings[3];
        this.etContent = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Attaches this binding to the root view after its plain tag is cleared, so the binding
        // can be found from the root.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings clears it.
        invalidateAll();
    }

    /**
     * Assigns 1 rather than OR-ing, because a single bit covers the whole state; the lock matches
     * the one taken by the readers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * With no included layouts, only this flag matters: 1 gives true and 0 gives false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so any id returns false and nothing is kept.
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
     * Copies and zeroes the flag in one locked step, so a racing invalidateAll is never half-seen;
     * no view is updated.
     */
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

    /**
     * Fills in the default component; when attachToRoot is true the parent also receives the new
     * view.
     */
    public static ActivityReportResourceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportResourceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityReportResourceBinding)DataBindingUtil.<ActivityReportResourceBinding>inflate(inflater, R.layout.activity_report_resource, root, attachToRoot, bindingComponent);
    }
    public static ActivityReportResourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then passes through bind, so the tag check applies to this
     * path too.
     */
    public static ActivityReportResourceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_report_resource, null, false), bindingComponent);
    }
    public static ActivityReportResourceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view with a null or foreign tag, such as layout/activity_safe_0, fails the equals check
     * and throws before any view is mapped.
     */
    public static ActivityReportResourceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_report_resource.
        if (!"layout/activity_report_resource_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportResourceBinding(bindingComponent, view);
    }
}
