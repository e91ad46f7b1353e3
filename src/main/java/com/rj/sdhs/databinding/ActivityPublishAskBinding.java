/*
 * Holds typed references to the views of the ask publishing form, which are the title, price and
 * content fields plus several text views. The constructor fills a 10-slot array through
 * mapBindings using a static id-to-slot table, then casts each slot to its field. There are no
 * variables and no observed fields, so the dirty flag only records that a bind pass is due, and
 * executeBindings just clears it. The static inflate and bind methods create instances, and bind
 * checks the root's layout tag first.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityPublishAskBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so no slot holds a nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etContent;
    public final EditText etPrice;
    public final EditText etTitle;
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    public final TextView tvAddress;
    public final TextView tvIndustry;
    public final TextView tvIsAnonymous;
    public final TextView tvJob;
    public final TextView tvType;
    /**
     * Only bit 0 is used. The value -1 makes a new instance count as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 2 to 9 come from this table. For example, R.id.et_title maps to 3, which gives
        // etTitle. Slots 0 and 1, the scroll view and its linear layout, are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.et_title, 3);
        sViewsWithIds.put(R.id.et_price, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.tv_is_anonymous, 6);
        sViewsWithIds.put(R.id.tv_industry, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.tv_job, 9);
    }


    public ActivityPublishAskBinding(DataBindingComponent dataBindingComponent, View root) {
        // Passes zero observed local fields, which matches onFieldChange ignoring every id.
        super(dataBindingComponent, root, 0);
        // Ten slots, indexes 0 to 9, and each one is assigned below.
        Object[] bindings = mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[5];
        this.etPrice = (EditText) bindings[4];
        this.etTitle = (EditText) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root and the inner layout are reached by slot number, and their tags are cleared
        // once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAddress = (TextView) bindings[8];
        this.tvIndustry = (TextView) bindings[7];
        this.tvIsAnonymous = (TextView) bindings[6];
        this.tvJob = (TextView) bindings[9];
        this.tvType = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit and schedules a bind pass.
                this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Pending only while the flag is non-zero, which means from construction or invalidateAll
     * until executeBindings.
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
     * Returns false for every id because this layout accepts no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * There are no observed fields, so no change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock. Nothing is bound by expression, so no view is touched.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPublishAskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishAskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ActivityPublishAskBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_ask, root, attachToRoot, component);
    }

    public static ActivityPublishAskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then relies on bind to check the tag.
     */
    public static ActivityPublishAskBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_publish_ask, null, false), component);
    }

    public static ActivityPublishAskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view tagged for any other layout, or an untagged one, throws RuntimeException that
     * includes the tag it found.
     */
    public static ActivityPublishAskBinding bind(View view, DataBindingComponent component) {
        if ("layout/activity_publish_ask_0".equals(view.getTag())) {
            return new ActivityPublishAskBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
