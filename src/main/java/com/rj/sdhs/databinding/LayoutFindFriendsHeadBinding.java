/*
 * Binds the layout_find_friends_head layout, a RelativeLayout root holding two text views, to a
 * holder that exposes them as tvTitle and tvApply. Every inflate and bind path ends in the
 * constructor. The constructor finds the views by id through sViewsWithIds, tags the root with
 * this binding and marks it dirty. With no variables or observed fields, a rebind only clears the
 * dirty flag and leaves the views untouched.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

/**
 * Holds the views of the layout_find_friends_head layout; with no variables, rebinding does no view work.
 */
public class LayoutFindFriendsHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 2 belong to views with ids; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_apply, 2);
    }

    // views
    private final RelativeLayout mboundView0;
    public final TextView tvApply;
    public final TextView tvTitle;

    public LayoutFindFriendsHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Allocates three slots: the root plus the two views with ids. An id missing from the
        // layout leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        // Slot numbers follow the static map, which puts tv_apply at 2 and tv_title at 1. Changing
        // one side alone would give each field the other view.
        this.tvApply = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        // Stores this binding on the root, where DataBindingUtil.getBinding looks for it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than running it at once; executePendingBindings forces it
        // sooner.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts. After the constructor the flags stay at 1 until a rebind
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored.
        return false;
    }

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

    public static LayoutFindFriendsHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFindFriendsHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the layout id. The root supplies layout params and is
        // attached to only when attachToRoot is true.
        return (LayoutFindFriendsHeadBinding)DataBindingUtil.<LayoutFindFriendsHeadBinding>inflate(inflater, R.layout.layout_find_friends_head, root, attachToRoot, bindingComponent);
    }
    public static LayoutFindFriendsHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFindFriendsHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_find_friends_head, null, false), bindingComponent);
    }
    public static LayoutFindFriendsHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFindFriendsHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name layout_find_friends_head.
        if (!"layout/layout_find_friends_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only for a matching tag; the constructor then casts slots 0 to 2 to the layout's
        // view types.
        return new LayoutFindFriendsHeadBinding(bindingComponent, view);
    }
}
