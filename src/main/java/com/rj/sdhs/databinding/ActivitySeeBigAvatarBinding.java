/*
 * Wraps an inflated activity_see_big_avatar view tree, exposing its ImageView and keeping the
 * FrameLayout root private. It comes from inflating the layout or from binding an existing view,
 * and bind rejects roots tagged for any other layout. The constructor reads both views from
 * mapBindings' two-slot array, attaches the binding to the root and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag under the binding's lock; it is set
 * to 1 and cleared to 0 with no view work.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rj.sdhs.R;

/**
 * Holds the views of the activity_see_big_avatar layout; with no variables, rebinding does no view work.
 */
public class ActivitySeeBigAvatarBinding extends ViewDataBinding {

    /**
     * Null because no layouts are included, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 belongs to the view with an id; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
    }

    // views
    public final ImageView ivAvatar;
    private final FrameLayout mboundView0;

    /**
     * Two slots result: 0 is the root and 1 is R.id.iv_avatar, so ivAvatar = bindings[1]. The 0
     * passed to the superclass means no observed fields, matching onFieldChange returning false.
     */
    public ActivitySeeBigAvatarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[1];
        // The cast requires the layout root to be a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root after its plain tag has been cleared.
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind; hasPendingBindings reports true until
        // executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 1 because a single bit is the whole state, under the lock shared with the readers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * With no included layouts, only this flag counts: nonzero gives true.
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
     * No variables are declared, so every id returns false and nothing is stored.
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
     * Takes and clears the flag atomically under the lock; the views are left as they are.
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
     * Fills in the default component; the parent receives the view only when attachToRoot is true.
     */
    public static ActivitySeeBigAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySeeBigAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySeeBigAvatarBinding)DataBindingUtil.<ActivitySeeBigAvatarBinding>inflate(inflater, R.layout.activity_see_big_avatar, root, attachToRoot, bindingComponent);
    }
    public static ActivitySeeBigAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then passes through bind so the tag check runs.
     */
    public static ActivitySeeBigAvatarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_see_big_avatar, null, false), bindingComponent);
    }
    public static ActivitySeeBigAvatarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null tag, or one naming a different layout such as layout/activity_safe_0, fails equals
     * and throws.
     */
    public static ActivitySeeBigAvatarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_see_big_avatar.
        if (!"layout/activity_see_big_avatar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySeeBigAvatarBinding(bindingComponent, view);
    }
}
