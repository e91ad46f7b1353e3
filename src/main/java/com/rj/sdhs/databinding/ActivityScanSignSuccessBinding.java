/*
 * Wraps an inflated activity_scan_sign_success view tree and exposes one TextView, with the root
 * LinearLayout kept private. It is reached by inflating the layout or by binding an existing view,
 * and bind rejects a root whose layout tag does not match. The constructor pulls both views from
 * mapBindings' two-slot array, attaches the binding to the root and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one lock-guarded dirty flag, which is only set to 1
 * and cleared to 0.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

/**
 * Holds the views of the activity_scan_sign_success layout; with no variables, rebinding does no view work.
 */
public class ActivityScanSignSuccessBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 belongs to the view with an id; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back_home, 1);
    }

    // views
    private final LinearLayout mboundView0;
    public final TextView tvBackHome;

    /**
     * The array has two slots: 0 is the root and 1 is R.id.tv_back_home, per sViewsWithIds. The
     * superclass is given 0 observed fields, matching onFieldChange returning false.
     */
    public ActivityScanSignSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        // The cast assumes the tv_back_home view is a TextView; any other type throws here.
        this.tvBackHome = (TextView) bindings[1];
        // Attaches this binding to the root after the plain tag has been cleared.
        setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 1 instead of OR-ing because there is only one flag bit; the lock pairs with the
     * readers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only this flag is consulted, since there are no nested bindings: 1 gives true and 0 gives
     * false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so any id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flag in one locked step; nothing is written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Supplies the default component; the view is added to the parent only when attachToRoot is
     * true.
     */
    public static ActivityScanSignSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanSignSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityScanSignSuccessBinding)DataBindingUtil.<ActivityScanSignSuccessBinding>inflate(inflater, R.layout.activity_scan_sign_success, root, attachToRoot, bindingComponent);
    }
    public static ActivityScanSignSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then routes through bind so the tag check still runs.
     */
    public static ActivityScanSignSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_scan_sign_success, null, false), bindingComponent);
    }
    public static ActivityScanSignSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A missing tag fails equals the same way a foreign one such as layout/activity_safe_0 does,
     * and both throw.
     */
    public static ActivityScanSignSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_scan_sign_success.
        if (!"layout/activity_scan_sign_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanSignSuccessBinding(bindingComponent, view);
    }
}
