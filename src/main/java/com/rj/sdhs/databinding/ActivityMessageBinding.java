/*
 * Binds the activity_message layout to typed fields. It inflates a view tree or takes one already
 * inflated, checks the root's layout tag, and then uses the binding library's mapBindings to
 * collect the root LinearLayout and sixteen id-bearing views into public final fields. The layout
 * declares no variables and observes nothing. The dirty-flag methods therefore only track whether
 * a rebind is pending, and executeBindings just clears that state.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityMessageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the sixteen entries fill slots 1 to 16. For example, R.id.tv_1 lands in slot 1 and
     * becomes tv1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View divide1;
    public final View divide2;
    public final View divide3;
    public final View divide4;
    public final View divide5;
    public final TextView ivFlag1;
    public final TextView ivFlag2;
    public final TextView ivFlag3;
    public final TextView ivFlag4;
    public final TextView ivFlag5;
    public final FrameLayout layoutContent;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a fresh binding reports pending work. The constructor's
     * invalidateAll then narrows it to 1, the only bit this class uses.
     */
    private long mDirtyFlags = -1;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;

    static {
        sViewsWithIds.put(R.id.tv_1, 1);
        sViewsWithIds.put(R.id.divide_1, 2);
        sViewsWithIds.put(R.id.iv_flag1, 3);
        sViewsWithIds.put(R.id.tv_2, 4);
        sViewsWithIds.put(R.id.divide_2, 5);
        sViewsWithIds.put(R.id.iv_flag2, 6);
        sViewsWithIds.put(R.id.tv_3, 7);
        sViewsWithIds.put(R.id.divide_3, 8);
        sViewsWithIds.put(R.id.iv_flag3, 9);
        sViewsWithIds.put(R.id.tv_4, 10);
        sViewsWithIds.put(R.id.divide_4, 11);
        sViewsWithIds.put(R.id.iv_flag4, 12);
        sViewsWithIds.put(R.id.divide_5, 13);
        sViewsWithIds.put(R.id.tv_5, 14);
        sViewsWithIds.put(R.id.iv_flag5, 15);
        sViewsWithIds.put(R.id.layout_content, 16);
    }

    public ActivityMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 17 is the root at index 0 plus the sixteen mapped ids. A mapped id that is
        // absent from the tree leaves its slot null, and the matching field is then null.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.divide1 = (View) bindings[2];
        this.divide2 = (View) bindings[5];
        this.divide3 = (View) bindings[8];
        this.divide4 = (View) bindings[11];
        this.divide5 = (View) bindings[13];
        this.ivFlag1 = (TextView) bindings[3];
        this.ivFlag2 = (TextView) bindings[6];
        this.ivFlag3 = (TextView) bindings[9];
        this.ivFlag4 = (TextView) bindings[12];
        this.ivFlag5 = (TextView) bindings[15];
        this.layoutContent = (FrameLayout) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once it has been matched; setRootTag below is what
        // links this binding to the root.
        this.mboundView0.setTag(null);
        this.tv1 = (TextView) bindings[1];
        this.tv2 = (TextView) bindings[4];
        this.tv3 = (TextView) bindings[7];
        this.tv4 = (TextView) bindings[10];
        this.tv5 = (TextView) bindings[14];
        // Records this binding on the root view so that DataBindingUtil can look it up from the
        // view later.
        setRootTag(root);
        // Runs last, after every field is assigned, and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag. Any non-zero value makes hasPendingBindings return true
            // until executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it at once; the flag is written first,
        // under the lock, so the scheduled pass sees it.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no change ever has work and false is
        // returned.
        return false;
    }

    /**
     * Takes and clears the flags under the same lock that invalidateAll uses. No view is written
     * here, so the only effect is that hasPendingBindings turns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching when attachToRoot is true, and builds the
        // binding. The cast holds because the layout id is fixed to activity_message.
        return (ActivityMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }

    public static ActivityMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout params are not applied, and then
        // goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_message, null, false), bindingComponent);
    }

    public static ActivityMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root tag is accepted. Any other tag, including null, throws a
        // RuntimeException that carries the tag found.
        if ("layout/activity_message_0".equals(view.getTag())) {
            return new ActivityMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
