/*
 * Gives typed access to fourteen views of the activity_add_friends layout: an EditText, three
 * TextViews, three FrameLayouts, a LinearLayout, a SmartRefreshLayout and five RecyclerViews,
 * beside the LinearLayout root. A caller gets an instance from inflate or bind. bind checks the
 * root's layout tag, and the constructor walks the view tree once, collecting every listed view
 * into an array whose slots it copies into the public fields. The layout has no variables or
 * observed fields, so a rebind only resets a dirty flag.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityAddFriendsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 14 go to the listed ids and slot 0 to the root, which is why mapBindings asks for
     * 15 slots. Adding an id means raising that count too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_search, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.fl_resources, 3);
        sViewsWithIds.put(R.id.tv_resources, 4);
        sViewsWithIds.put(R.id.fl_region, 5);
        sViewsWithIds.put(R.id.tv_region, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.layout_content, 9);
        sViewsWithIds.put(R.id.rv_resource, 10);
        sViewsWithIds.put(R.id.layout_region, 11);
        sViewsWithIds.put(R.id.rv_province, 12);
        sViewsWithIds.put(R.id.rv_city, 13);
        sViewsWithIds.put(R.id.rv_area, 14);
    }

    public final EditText edtSearch;
    public final FrameLayout flRegion;
    public final FrameLayout flResources;
    public final FrameLayout layoutContent;
    public final LinearLayout layoutRegion;
    /**
     * Starts at -1 so the binding counts as pending before the first invalidateAll; after that
     * only 1 and 0 are stored.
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

    public ActivityAddFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The tree walk runs once here. An id that is absent from the inflated layout leaves its
        // array slot null, and the matching field then stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.edtSearch = (EditText) bindings[1];
        this.flRegion = (FrameLayout) bindings[5];
        this.flResources = (FrameLayout) bindings[3];
        this.layoutContent = (FrameLayout) bindings[9];
        this.layoutRegion = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag now that bind has checked it and mapping is done; setRootTag
        // below stores this binding on the root.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.refreshLayout = (SmartRefreshLayout) bindings[7];
        this.rvArea = (RecyclerView) bindings[14];
        this.rvCity = (RecyclerView) bindings[13];
        this.rvProvince = (RecyclerView) bindings[12];
        this.rvResource = (RecyclerView) bindings[10];
        this.tvRegion = (TextView) bindings[6];
        this.tvResources = (TextView) bindings[4];
        this.tvSearch = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which here only clears the flag.
        invalidateAll();
    }

    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_friends, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and picks the binding
        // class for this layout; the cast relies on that choice.
        return (ActivityAddFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_friends, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout. For example, a root tagged
        // "layout/activity_add_friends_new_0" throws here.
        if ("layout/activity_add_friends_0".equals(view.getTag())) {
            return new ActivityAddFriendsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees
     * each set or clear in full.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no field change is ever handled here.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
