/*
 * Wraps an inflated activity_search_course view tree, giving public access to a search EditText, a
 * TextView and a RecyclerView. It is created by inflating the layout or by binding an existing
 * view, and bind accepts only a root tagged for this layout. The constructor reads the views from
 * mapBindings' slot array, attaches the binding to the root and marks it dirty. A dirty flag
 * guarded by the binding's lock is shared by invalidateAll, hasPendingBindings and
 * executeBindings; it is set to 1 and cleared to 0, and no view is updated in between.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

/**
 * Holds the views of the activity_search_course layout; with no variables, rebinding does no view work.
 */
public class ActivitySearchCourseBinding extends ViewDataBinding {

    /**
     * Null because activity_search_course includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 belong to views with ids; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mEdtSearch, 1);
        sViewsWithIds.put(R.id.mTvSearch, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
    }

    // views
    public final EditText mEdtSearch;
    public final RecyclerView mRecyclerView;
    public final TextView mTvSearch;
    private final LinearLayout mboundView0;

    /**
     * mapBindings gives four slots: 0 is the root and 1 to 3 come from sViewsWithIds. For example,
     * R.id.mRecyclerView maps to 3, so mRecyclerView = bindings[3]. The superclass gets 0 observed
     * fields, matching onFieldChange returning false.
     */
    public ActivitySearchCourseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast assumes the view's type in the layout; a mismatch throws ClassCastException
        // during construction.
        this.mEdtSearch = (EditText) bindings[1];
        this.mRecyclerView = (RecyclerView) bindings[3];
        this.mTvSearch = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, after the plain lookup tag is removed.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings clears it.
        invalidateAll();
    }

    /**
     * With one flag bit, assigning 1 marks everything dirty; it is done under the same lock the
     * readers take.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * There are no included layouts, so only this flag decides: 1 gives true and 0 gives false.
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
     * No variables are declared in the layout, so every id is refused with false.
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
     * Copies and zeroes the flag in one locked step, so a concurrent invalidateAll is either
     * cleared here or sets it again; no view changes.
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
     * Adds the default component; attachToRoot decides whether the parent also receives the view.
     */
    public static ActivitySearchCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchCourseBinding)DataBindingUtil.<ActivitySearchCourseBinding>inflate(inflater, R.layout.activity_search_course, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached with no parent, then goes through bind, so the root tag is still verified.
     */
    public static ActivitySearchCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search_course, null, false), bindingComponent);
    }
    public static ActivitySearchCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * If the tag is null or belongs to another layout, such as layout/activity_see_note_0, equals
     * fails and this throws.
     */
    public static ActivitySearchCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_search_course.
        if (!"layout/activity_search_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchCourseBinding(bindingComponent, view);
    }
}
