/*
 * Holds typed references to the find-resources screen's views: its three filter tabs, the
 * refreshable result list, and the category, industry and region pickers. The static factories
 * inflate the layout or take an inflated view, check the root's tag, and then call the
 * constructor. The constructor maps the view tree once into an array and copies each slot into a
 * final field. The layout has no variables, so setVariable refuses every id, onFieldChange tracks
 * nothing, and executeBindings only clears the dirty bits that invalidateAll sets.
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

public class ActivityFindResourcesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each layout id maps to a slot in the array that mapBindings returns. Slot 0 is always
        // the root, so the ids use slots 1 to 16, and the constructor's array size of 17 must stay
        // above the largest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_find, 1);
        sViewsWithIds.put(R.id.fl_resources_category, 2);
        sViewsWithIds.put(R.id.tv_resources_category, 3);
        sViewsWithIds.put(R.id.fl_industry, 4);
        sViewsWithIds.put(R.id.tv_industry, 5);
        sViewsWithIds.put(R.id.fl_district, 6);
        sViewsWithIds.put(R.id.tv_district, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.layout_content, 10);
        sViewsWithIds.put(R.id.rv_resource, 11);
        sViewsWithIds.put(R.id.rv_industry, 12);
        sViewsWithIds.put(R.id.layout_region, 13);
        sViewsWithIds.put(R.id.rv_province, 14);
        sViewsWithIds.put(R.id.rv_city, 15);
        sViewsWithIds.put(R.id.rv_area, 16);
    }

    /**
     * The layout's root view, taken from slot 0.
     */
    private final LinearLayout rootView;
    
    public final FrameLayout flDistrict;

    public final FrameLayout flIndustry;

    public final FrameLayout flResourcesCategory;

    public final FrameLayout layoutContent;

    public final LinearLayout layoutRegion;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView rvArea;

    public final RecyclerView rvCity;

    public final RecyclerView rvIndustry;

    public final RecyclerView rvProvince;

    public final RecyclerView rvResource;

    public final TextView tvDistrict;

    public final TextView tvFind;

    public final TextView tvIndustry;

    public final TextView tvResourcesCategory;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityFindResourcesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and places each view whose id is in sViewsWithIds at its
        // mapped slot. A view listed here but missing from the layout would leave a null in its
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.flDistrict = (FrameLayout) bindings[6];
        this.flIndustry = (FrameLayout) bindings[4];
        this.flResourcesCategory = (FrameLayout) bindings[2];
        this.layoutContent = (FrameLayout) bindings[10];
        this.layoutRegion = (LinearLayout) bindings[13];
        this.rootView = (LinearLayout) bindings[0];
        // The layout-name tag has served its purpose once mapping is done, so it is cleared. A
        // second bind on this same root would then see a null tag and throw.
        this.rootView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.refreshLayout = (SmartRefreshLayout) bindings[8];
        this.rvArea = (RecyclerView) bindings[16];
        this.rvCity = (RecyclerView) bindings[15];
        this.rvIndustry = (RecyclerView) bindings[12];
        this.rvProvince = (RecyclerView) bindings[14];
        this.rvResource = (RecyclerView) bindings[11];
        this.tvDistrict = (TextView) bindings[7];
        this.tvFind = (TextView) bindings[1];
        this.tvIndustry = (TextView) bindings[5];
        this.tvResourcesCategory = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass, so a new binding is dirty until the next frame runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is read and cleared in executeBindings under the same
        // monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means an invalidate has happened since the last executeBindings
            // reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared for this layout, so every id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so an invalidateAll racing with
            // this pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFindResourcesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means no container layout params are applied. bind then checks
        // the root's tag.
        return bind(inflater.inflate(R.layout.activity_find_resources, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFindResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and attaches it when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityFindResourcesBinding>inflate(inflater, R.layout.activity_find_resources, 
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFindResourcesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindResourcesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_find_resources carries this tag. Any other view, or
        // one whose tag an earlier binding cleared, fails with the tag it actually had.
        if (!"layout/activity_find_resources_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindResourcesBinding(bindingComponent, view);
    }
}
