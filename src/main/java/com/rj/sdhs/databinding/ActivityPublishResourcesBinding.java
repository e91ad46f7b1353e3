/*
 * Holds typed references to the views of the resource publishing screen, which are a picture,
 * three text views and a publish button under a relative layout. A static id-to-slot table drives
 * mapBindings over 6 slots, and the constructor casts each slot to its field. With no variables
 * and no observed fields, the single dirty bit only marks a pending pass, which executeBindings
 * clears. The static inflate and bind methods create instances after checking the layout tag.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityPublishResourcesBinding extends ViewDataBinding {
    /**
     * Null because no other layout is included here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnPublish;
    public final ImageView ivPicture;
    private final RelativeLayout mboundView0;
    public final TextView tvContent;
    public final TextView tvTip;
    public final TextView tvTipStudent;
    /**
     * Only bit 0 is used. A start of -1 keeps a new instance pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 5 come from this table. For example, R.id.btn_publish maps to 5, so
        // btnPublish is read from bindings[5]. Slot 0, the root, is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_picture, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.tv_tip_student, 4);
        sViewsWithIds.put(R.id.btn_publish, 5);
    }


    public ActivityPublishResourcesBinding(DataBindingComponent dataBindingComponent, View root) {
        // Zero observed local fields, since onFieldChange handles none.
        super(dataBindingComponent, root, 0);
        // Six slots: the root at 0 and five views with ids.
        Object[] bindings = mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnPublish = (Button) bindings[5];
        this.ivPicture = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root is reached by slot number, and its tag is cleared once it is mapped.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvTip = (TextView) bindings[3];
        this.tvTipStudent = (TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock. No view is updated because nothing is bound by expression.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPublishResourcesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishResourcesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ActivityPublishResourcesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_resources, root, attachToRoot, component);
    }

    public static ActivityPublishResourcesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then hands off to bind, which checks the tag.
     */
    public static ActivityPublishResourcesBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_publish_resources, null, false), component);
    }

    public static ActivityPublishResourcesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any other tag, or no tag, throws RuntimeException that names the tag it found.
     */
    public static ActivityPublishResourcesBinding bind(View view, DataBindingComponent component) {
        if ("layout/activity_publish_resources_0".equals(view.getTag())) {
            return new ActivityPublishResourcesBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
