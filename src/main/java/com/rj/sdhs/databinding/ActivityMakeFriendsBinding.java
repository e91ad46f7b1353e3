/*
 * Gives typed access to the views of the activity_make_friends layout: six TextViews, three
 * RecyclerViews and a SmartRefreshLayout, with the root LinearLayout kept private. The id table
 * assigns each view a slot in the 11-entry array from mapBindings, and the constructor casts each
 * slot into its field. The static inflate and bind methods create instances, and bind rejects any
 * root that does not carry this layout's tag. There are no variables, so the remaining methods
 * only record whether a rebind is pending.
 */
package com.rj.sdhs.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.rj.sdhs.R;

public class ActivityMakeFriendsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Covers slots 1 to 10. Only slot 0, the root LinearLayout, is left out and is read
     * separately.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_find, 1);
        sViewsWithIds.put(R.id.tv_my_friends, 2);
        sViewsWithIds.put(R.id.tv_nearby_person, 3);
        sViewsWithIds.put(R.id.tv_add_friends, 4);
        sViewsWithIds.put(R.id.tv_new_friends, 5);
        sViewsWithIds.put(R.id.tv_new_friends_count, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.rv_cover, 8);
        sViewsWithIds.put(R.id.rv_expert, 9);
        sViewsWithIds.put(R.id.rv_recommend, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Typed as SmartRefreshLayout, so the cast from slot 7 fails if the layout puts a different
     * view under that id.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView rvCover;
    public final android.support.v7.widget.RecyclerView rvExpert;
    public final android.support.v7.widget.RecyclerView rvRecommend;
    public final android.widget.TextView tvAddFriends;
    public final android.widget.TextView tvFind;
    public final android.widget.TextView tvMyFriends;
    public final android.widget.TextView tvNearbyPerson;
    public final android.widget.TextView tvNewFriends;
    public final android.widget.TextView tvNewFriendsCount;

    public ActivityMakeFriendsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed fields, consistent with onFieldChange having no cases.
        super(bindingComponent, root, 0);
        // 11 slots hold indices 0 to 10, and 10, rv_recommend, is the highest slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inner tag; setRootTag below then attaches this binding to it.
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7];
        this.rvCover = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rvExpert = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rvRecommend = (android.support.v7.widget.RecyclerView) bindings[10];
        this.tvAddFriends = (android.widget.TextView) bindings[4];
        this.tvFind = (android.widget.TextView) bindings[1];
        this.tvMyFriends = (android.widget.TextView) bindings[2];
        this.tvNearbyPerson = (android.widget.TextView) bindings[3];
        this.tvNewFriends = (android.widget.TextView) bindings[5];
        this.tvNewFriendsCount = (android.widget.TextView) bindings[6];
        // Binds this object to the root view once every field is assigned.
        setRootTag(root);
        // Sets the flags to 1 after the initializer's all-ones value and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock, which ends the pending state; no view is changed
        // because nothing is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default component and forwards to the overload that takes one.
     */
    public static ActivityMakeFriendsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMakeFriendsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMakeFriendsBinding>inflate(inflater, R.layout.activity_make_friends, root, attachToRoot, bindingComponent);
    }
    public static ActivityMakeFriendsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMakeFriendsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies bind so that the tag check runs.
        return bind(inflater.inflate(R.layout.activity_make_friends, null, false), bindingComponent);
    }
    public static ActivityMakeFriendsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMakeFriendsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails on any tag other than this layout's string, including null, and reports the tag it
        // found.
        if (!"layout/activity_make_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMakeFriendsBinding(bindingComponent, view);
    }
}
