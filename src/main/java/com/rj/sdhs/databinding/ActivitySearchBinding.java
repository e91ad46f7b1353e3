/*
 * Gives typed access to the views of the activity_search layout. A static table gives each view id
 * its slot in an eight-slot array that mapBindings fills from the view tree, and the constructor
 * casts each slot into a public field before marking the binding dirty. The inflate overloads
 * either let DataBindingUtil create the binding or inflate with no parent and pass the root
 * through bind, which checks the layout tag first. With no variables or observables, the dirty
 * flag only moves between set and zero, and executeBindings changes no view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the activity_search layout; with no variables, rebinding does no view work.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; every value here must match the index
     * the constructor reads for that field.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 belong to views with ids; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_search_key_word, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.tv_all_course, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        // Slot 7 is the highest, so mapBindings must be given an array length of 8.
        sViewsWithIds.put(R.id.rv_all_course, 7);
    }

    // views
    public final ImageView ivBack;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    /**
     * The constructor's cast throws ClassCastException if the layout uses another class for this
     * id.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvAllCourse;
    public final TextView tvAllCourse;
    public final TextView tvSearch;
    public final TextView tvSearchKeyWord;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots are seven ids plus the root at index 0; adding an id to the table means
        // raising this count too.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.rvAllCourse = (RecyclerView) bindings[7];
        this.tvAllCourse = (TextView) bindings[4];
        this.tvSearch = (TextView) bindings[3];
        this.tvSearchKeyWord = (TextView) bindings[2];
        setRootTag(root);
        // Runs last so that every field is already set when a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag bit is enough, since nothing but a full rebind can be requested.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, it asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction, only invalidateAll and executeBindings write the flag, so this
            // is true from an invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, but no view is touched afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flag is copied and zeroed in one locked step, an invalidateAll that
            // comes later leaves it set for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds the binding; the cast assumes this layout id
     * produces this class.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding)DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind so the tag
        // check still runs.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }
    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_search.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            // A null tag also ends up here, because equals on a non-null string is false for null,
            // and the message then shows null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
