/*
 * Gives typed access to the views of the activity_launch_edit layout: eleven public fields for its
 * inputs, image, time and camera texts, list and submit button, plus three private containers.
 * mapBindings fills a 14-slot array using the id table, and the constructor casts each slot into
 * its field and clears the tags of the containers. The static inflate and bind methods produce
 * instances, and bind checks the root's layout tag first. Without variables, the rest of the class
 * only tracks whether a rebind is pending.
 */
package com.rj.sdhs.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.rj.sdhs.R;

public class ActivityLaunchEditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 3 through 13. Slots 0, 1 and 2 are not listed and are read as the root
     * NestedScrollView, its LinearLayout and a RelativeLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_thumb, 3);
        sViewsWithIds.put(R.id.tv_organization_title, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.tv_start_time, 6);
        sViewsWithIds.put(R.id.tv_end_time, 7);
        sViewsWithIds.put(R.id.et_address, 8);
        sViewsWithIds.put(R.id.et_personNum, 9);
        sViewsWithIds.put(R.id.tv_camera, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.btn_submit, 13);
    }
    // views
    public final android.widget.Button btnSubmit;
    public final android.widget.EditText etAddress;
    public final android.widget.EditText etContent;
    public final android.widget.EditText etPersonNum;
    public final android.widget.EditText etTitle;
    public final android.widget.ImageView ivThumb;
    /**
     * The three containers are private and are held only so that their tags can be cleared.
     */
    private final android.support.v4.widget.NestedScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.RelativeLayout mboundView2;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvCamera;
    public final android.widget.TextView tvEndTime;
    public final android.widget.TextView tvOrganizationTitle;
    public final android.widget.TextView tvStartTime;

    public ActivityLaunchEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares 0 observed fields, which agrees with the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 14 slots hold indices 0 to 13, where 13 is btn_submit, the largest value in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[13];
        this.etAddress = (android.widget.EditText) bindings[8];
        this.etContent = (android.widget.EditText) bindings[11];
        this.etPersonNum = (android.widget.EditText) bindings[9];
        this.etTitle = (android.widget.EditText) bindings[5];
        this.ivThumb = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the tag on each of the three containers once it is cast; the root is tagged again
        // by setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[12];
        this.tvCamera = (android.widget.TextView) bindings[10];
        this.tvEndTime = (android.widget.TextView) bindings[7];
        this.tvOrganizationTitle = (android.widget.TextView) bindings[4];
        this.tvStartTime = (android.widget.TextView) bindings[6];
        // Links the binding to the root view after every field holds its view.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holds the lock so that this write cannot interleave with the read-and-clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings has cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so no variable can be set on this binding.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock, which ends the pending state; no view is updated from
        // the copied value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Supplies the default component and delegates to the overload that takes one.
     */
    public static ActivityLaunchEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLaunchEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLaunchEditBinding>inflate(inflater, R.layout.activity_launch_edit, root, attachToRoot, bindingComponent);
    }
    public static ActivityLaunchEditBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent and routes the new view through bind, so the tag is
     * verified here as well.
     */
    public static ActivityLaunchEditBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_launch_edit, null, false), bindingComponent);
    }
    public static ActivityLaunchEditBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLaunchEditBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view unless its tag is exactly this layout's string. A missing tag fails too,
        // and the exception message shows the tag that was found.
        if (!"layout/activity_launch_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLaunchEditBinding(bindingComponent, view);
    }
}
