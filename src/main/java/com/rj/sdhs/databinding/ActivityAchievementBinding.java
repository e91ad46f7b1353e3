/*
 * Gives typed access to the views of the activity_achievement layout: an ImageView, three
 * TextViews, three plain Views and a ViewPager under a LinearLayout root. A caller gets an
 * instance from inflate or bind. bind checks the root's layout tag, and the constructor then
 * collects the listed views into an array and copies each slot into its field. The layout declares
 * no variables or observed fields, so the dirty-flag cycle of invalidateAll, hasPendingBindings
 * and executeBindings only sets and clears a flag and never touches a view.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityAchievementBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids 1
     * to 8 need an array of 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_attend, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.tv_effect, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.tv_honor, 6);
        sViewsWithIds.put(R.id.view3, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public final ImageView ivBack;
    /**
     * Starts at -1 so the binding already counts as pending; invalidateAll then sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    public final TextView tvAttend;
    public final TextView tvEffect;
    public final TextView tvHonor;
    public final View view1;
    public final View view2;
    public final View view3;
    public final ViewPager viewPager;

    public ActivityAchievementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 9 must stay one more than the highest index in sViewsWithIds. Each cast below
        // assumes the view with that id has that type, and a ClassCastException is thrown here if
        // it does not.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapping is done; setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.tvAttend = (TextView) bindings[2];
        this.tvEffect = (TextView) bindings[4];
        this.tvHonor = (TextView) bindings[6];
        this.view1 = (View) bindings[3];
        this.view2 = (View) bindings[5];
        this.view3 = (View) bindings[7];
        this.viewPager = (ViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_achievement, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAchievementBinding) DataBindingUtil.inflate(inflater, R.layout.activity_achievement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAchievementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAchievementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails here; with no tag the message
        // ends in "null".
        if ("layout/activity_achievement_0".equals(view.getTag())) {
            return new ActivityAchievementBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock; with no variables there are no view updates to
     * apply.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
