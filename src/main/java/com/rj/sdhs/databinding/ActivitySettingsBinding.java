/*
 * Gives typed access to the views of the activity_settings layout. A static table sends eight view
 * ids to slots 1 to 8 of a nine-element array. The constructor fills that array by scanning the
 * inflated tree and casts each slot into a final field. The inflate overloads either let
 * DataBindingUtil build the binding or inflate without a parent and pass the view to bind, which
 * checks the root tag first. The instance reports pending bindings until executeBindings clears
 * its one dirty flag; it takes no variables and observes no fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

/**
 * Holds the views of the activity_settings layout; with no variables, rebinding does no view work.
 */
public class ActivitySettingsBinding extends ViewDataBinding {

    /**
     * No include tags are bound, so mapBindings has no nested layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots, so R.id.tv_cache goes to slot 5 and ends up in
     * tvCache.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 belong to views with ids; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_safe, 1);
        sViewsWithIds.put(R.id.tv_advice, 2);
        sViewsWithIds.put(R.id.tv_student_guide, 3);
        sViewsWithIds.put(R.id.rl_clear_cache, 4);
        sViewsWithIds.put(R.id.tv_cache, 5);
        sViewsWithIds.put(R.id.tv_check_update, 6);
        sViewsWithIds.put(R.id.tv_about, 7);
        sViewsWithIds.put(R.id.btn_logout, 8);
    }

    // views
    public final Button btnLogout;
    /**
     * The id-less root stays private; callers reach it through the inherited getRoot.
     */
    private final LinearLayout mboundView0;
    public final RelativeLayout rlClearCache;
    public final TextView tvAbout;
    public final TextView tvAdvice;
    public final TextView tvCache;
    public final TextView tvCheckUpdate;
    public final TextView tvSafe;
    public final TextView tvStudentGuide;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The zero means no observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // The count of 9 must stay one more than the highest slot in sViewsWithIds: here 8, plus
        // the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast trusts the layout; a different view class at a slot makes construction fail
        // with ClassCastException.
        this.btnLogout = (Button) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        this.rlClearCache = (RelativeLayout) bindings[4];
        this.tvAbout = (TextView) bindings[7];
        this.tvAdvice = (TextView) bindings[2];
        this.tvCache = (TextView) bindings[5];
        this.tvCheckUpdate = (TextView) bindings[6];
        this.tvSafe = (TextView) bindings[1];
        this.tvStudentGuide = (TextView) bindings[3];
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Runs after every field is assigned and replaces the all-ones start value of mDirtyFlags
        // with 0x1L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag bit is enough, since nothing but a full rebind can be requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, since only that method sets the flag
        // back to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, but no view is touched afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySettingsBinding)DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_settings, null, false), bindingComponent);
    }
    public static ActivitySettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_settings.
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            // A view with no tag also lands here, because equals is called on the literal and null
            // never matches.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }
}
