/*
 * Exposes eleven views of the activity_add_friends_new layout as typed fields: three TextViews, a
 * FrameLayout, a LinearLayout, a SmartRefreshLayout and five RecyclerViews, under a LinearLayout
 * root. Unlike ActivityAddFriendsBinding, it maps no EditText and neither fl_resources nor
 * fl_region. A caller gets an instance from inflate or bind. bind checks the root's layout tag,
 * and the constructor then collects the views in one tree walk. No variables or observed fields
 * exist, so the dirty-flag cycle changes no view.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityAddFriendsNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Indices run from 1 to 11, with 0 kept for the root, which gives the 12 passed to
     * mapBindings. The same ids sit at different indices than in ActivityAddFriendsBinding, so
     * slot numbers cannot be shared between the two.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_search, 1);
        sViewsWithIds.put(R.id.tv_resources, 2);
        sViewsWithIds.put(R.id.tv_region, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.rv_resource, 7);
        sViewsWithIds.put(R.id.layout_region, 8);
        sViewsWithIds.put(R.id.rv_province, 9);
        sViewsWithIds.put(R.id.rv_city, 10);
        sViewsWithIds.put(R.id.rv_area, 11);
    }

    public final FrameLayout layoutContent;
    public final LinearLayout layoutRegion;
    /**
     * At -1 the binding is pending before the constructor finishes; invalidateAll then sets it to
     * 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvArea;
    public final RecyclerView rvCity;
    public final RecyclerView rvProvince;
    public final RecyclerView rvResource;
    public final TextView tvRegion;
    public final TextView tvResources;
    public final TextView tvSearch;

    public ActivityAddFriendsNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast assumes the view with that id has that type in the layout; a mismatch throws
        // ClassCastException during construction.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.layoutContent = (FrameLayout) bindings[6];
        this.layoutRegion = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag bind checked; setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.rvArea = (RecyclerView) bindings[11];
        this.rvCity = (RecyclerView) bindings[10];
        this.rvProvince = (RecyclerView) bindings[9];
        this.rvResource = (RecyclerView) bindings[7];
        this.tvRegion = (TextView) bindings[3];
        this.tvResources = (TextView) bindings[2];
        this.tvSearch = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityAddFriendsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFriendsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_add_friends_new, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddFriendsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFriendsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddFriendsNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_friends_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddFriendsNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFriendsNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_add_friends_new passes; any other tag, including
        // none, throws below.
        if ("layout/activity_add_friends_new_0".equals(view.getTag())) {
            return new ActivityAddFriendsNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind asks for executeBindings to run, and until it does, hasPendingBindings
        // reports true.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // The flag is read and reset under the lock; the value is not used to update any view.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
