/*
 * Wraps an inflated activity_see_note view tree whose root is a NestedScrollView, exposing two
 * TextViews and a RecyclerView. It is built by inflating the layout or by binding an existing
 * view, and bind only accepts a root tagged for this layout. The constructor assigns the views
 * from mapBindings' slot array, attaches the binding to the root and marks it dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the binding's
 * lock, which goes from 1 to 0 without any view being changed.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rj.sdhs.R;

/**
 * Holds the views of the activity_see_note layout; with no variables, rebinding does no view work.
 */
public class ActivitySeeNoteBinding extends ViewDataBinding {

    /**
     * Null because activity_see_note includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 belong to views with ids; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    private final NestedScrollView mboundView0;
    public final RecyclerView recyclerView;
    public final TextView tvContent;
    public final TextView tvTitle;

    /**
     * Four slots come back: 0 is the root and 1 to 3 follow sViewsWithIds. For example,
     * R.id.tv_content maps to 2, so tvContent = bindings[2]. The superclass gets 0 observed
     * fields, which matches onFieldChange returning false.
     */
    public ActivitySeeNoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The cast requires the layout root to be a NestedScrollView.
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        // Each view must have its declared type, or construction fails with ClassCastException.
        this.recyclerView = (RecyclerView) bindings[3];
        this.tvContent = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        // Attaches this binding to the root after its plain tag is removed.
        setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns 1 rather than OR-ing because one bit covers the whole state; the same lock guards
     * the readers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * With no included layouts, only this flag decides the result: nonzero gives true.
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
     * activity_see_note declares no variables, so every id returns false.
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
     * Copies and clears the flag atomically under the lock, after which hasPendingBindings returns
     * false; no view is updated.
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
     * Adds the default component; the parent receives the view only when attachToRoot is true.
     */
    public static ActivitySeeNoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySeeNoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySeeNoteBinding)DataBindingUtil.<ActivitySeeNoteBinding>inflate(inflater, R.layout.activity_see_note, root, attachToRoot, bindingComponent);
    }
    public static ActivitySeeNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then routes through bind so the tag check still applies.
     */
    public static ActivitySeeNoteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_see_note, null, false), bindingComponent);
    }
    public static ActivitySeeNoteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is null or names another layout, such as layout/activity_safe_0, fails
     * equals and throws.
     */
    public static ActivitySeeNoteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_see_note.
        if (!"layout/activity_see_note_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySeeNoteBinding(bindingComponent, view);
    }
}
