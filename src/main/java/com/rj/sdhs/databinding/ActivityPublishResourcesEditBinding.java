/*
 * Holds typed references to the views of the resource editing form, which are the title, content
 * and flash fields, a picture and its RecyclerView, and several selection text views. The
 * constructor fills a 13-slot array through mapBindings using a static id-to-slot table, then
 * casts each slot to its field. There are no variables or observed fields, so the single dirty bit
 * only marks that a pass is due, and executeBindings clears it. The static inflate and bind
 * methods create instances, and bind requires the root to carry this layout's tag.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityPublishResourcesEditBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etContent;
    public final EditText etFlash;
    public final EditText etTitle;
    public final ImageView ivPicture;
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    public final RecyclerView rvPicture;
    public final TextView tvIndustry;
    public final TextView tvJob;
    public final TextView tvResources;
    public final TextView tvSeat;
    public final TextView tvSelectIndustry;
    public final TextView tvSelectSeat;
    /**
     * Only bit 0 is used. A start of -1 makes a new instance pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 2 to 12 come from this table. For example, R.id.rv_picture maps to 5, which gives
        // rvPicture, and R.id.tv_job maps to 12. Slots 0 and 1, the scroll view and its linear
        // layout, are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_title, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.iv_picture, 4);
        sViewsWithIds.put(R.id.rv_picture, 5);
        sViewsWithIds.put(R.id.et_flash, 6);
        sViewsWithIds.put(R.id.tv_seat, 7);
        sViewsWithIds.put(R.id.tv_industry, 8);
        sViewsWithIds.put(R.id.tv_resources, 9);
        sViewsWithIds.put(R.id.tv_select_industry, 10);
        sViewsWithIds.put(R.id.tv_select_seat, 11);
        sViewsWithIds.put(R.id.tv_job, 12);
    }


    public ActivityPublishResourcesEditBinding(DataBindingComponent dataBindingComponent, View root) {
        // Zero observed local fields, in line with onFieldChange ignoring every id.
        super(dataBindingComponent, root, 0);
        // Thirteen slots, indexes 0 to 12, and each one is assigned below.
        Object[] bindings = mapBindings(dataBindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[3];
        this.etFlash = (EditText) bindings[6];
        this.etTitle = (EditText) bindings[2];
        this.ivPicture = (ImageView) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root and the inner layout are reached by slot number, and their tags are cleared
        // once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvPicture = (RecyclerView) bindings[5];
        this.tvIndustry = (TextView) bindings[8];
        this.tvJob = (TextView) bindings[12];
        this.tvResources = (TextView) bindings[9];
        this.tvSeat = (TextView) bindings[7];
        this.tvSelectIndustry = (TextView) bindings[10];
        this.tvSelectSeat = (TextView) bindings[11];
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, then schedules a pass.
                this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only while the flag is non-zero.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id because the layout accepts no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With no observed fields, no change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock so hasPendingBindings turns false. No view is updated.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPublishResourcesEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishResourcesEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ActivityPublishResourcesEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_resources_edit, root, attachToRoot, component);
    }

    public static ActivityPublishResourcesEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then lets bind check the tag.
     */
    public static ActivityPublishResourcesEditBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_publish_resources_edit, null, false), component);
    }

    public static ActivityPublishResourcesEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any other tag, including null, throws RuntimeException that shows the tag it found.
     */
    public static ActivityPublishResourcesEditBinding bind(View view, DataBindingComponent component) {
        if ("layout/activity_publish_resources_edit_0".equals(view.getTag())) {
            return new ActivityPublishResourcesEditBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
