/*
 * Gives typed access to the views of the activity_search_history layout. mapBindings walks the
 * inflated tree and fills a six-slot array, placing the root at index 0 and each view with an id
 * at the slot the static table gives it, and the constructor casts those slots into fields.
 * Callers reach it through the inflate overloads or through bind, which refuses a root whose tag
 * names another layout. No variable or observable exists, so the dirty flag only moves between set
 * and zero.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

/**
 * Holds the views of the activity_search_history layout; with no variables, rebinding does no view work.
 */
public class ActivitySearchHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot index that the constructor reads; the two must be changed together.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 belong to views with ids; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_search_key_word, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        // Slot 5 is the highest, which is why the array length passed to mapBindings is 6.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    // views
    public final EditText etSearchKeyWord;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final TextView tvSearch;

    public ActivitySearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root at index 0 plus the five ids from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each index read here must agree with the table; a mismatch casts the wrong view and can
        // throw ClassCastException.
        this.etSearchKeyWord = (EditText) bindings[2];
        this.ivBack = (ImageView) bindings[1];
        this.ivDelete = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.tvSearch = (TextView) bindings[3];
        setRootTag(root);
        // Set after all fields are assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag bit is enough, since nothing but a full rebind can be requested.
            mDirtyFlags = 0x1L;
        }
        // Scheduling happens outside the lock; the base class later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from any invalidateAll until executeBindings zeroes the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, but no view is touched afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share one lock, so a concurrent invalidateAll cannot be lost
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivitySearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchHistoryBinding)DataBindingUtil.<ActivitySearchHistoryBinding>inflate(inflater, R.layout.activity_search_history, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_search_history, null, false), bindingComponent);
    }
    public static ActivitySearchHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_search_history.
        if (!"layout/activity_search_history_0".equals(view.getTag())) {
            // A view with no tag also fails, because equals returns false for null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchHistoryBinding(bindingComponent, view);
    }
}
