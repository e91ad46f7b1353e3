/*
 * Holds the views of activity_main: the LinearLayout root, an SViewPager as layout_content, four
 * plain divider Views, and a FixedIndicatorView as layout_bottom. A static table assigns
 * layout_content slot 1, the dividers slots 2 to 5 and layout_bottom slot 6; the constructor asks
 * mapBindings for seven slots and casts each into a public final field. The inflate overloads
 * reach the constructor through bind, which first checks the layout tag, or through
 * DataBindingUtil.inflate and a cast. Only the dirty flag changes after construction, always under
 * the binding's lock.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rj.sdhs.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * Binding for activity_main, written in the form of the generated ones. The layout declares no
 * variables, so this only holds view references.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Built once in the static block and shared by all instances.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; each id gets the next slot in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.divide_1, 2);
        sViewsWithIds.put(R.id.divide_2, 3);
        sViewsWithIds.put(R.id.divide_3, 4);
        sViewsWithIds.put(R.id.divide_4, 5);
        // layout_bottom takes slot 6, the highest, which fixes the array size of 7 used below.
        sViewsWithIds.put(R.id.layout_bottom, 6);
    }

    /**
     * Typed as plain View, so the casts for the four dividers cannot fail on the view's class.
     */
    @NonNull
    public final View divide1;
    @NonNull
    public final View divide2;
    @NonNull
    public final View divide3;
    @NonNull
    public final View divide4;
    /**
     * The view at slot 6 must be a FixedIndicatorView, or the constructor's cast throws.
     */
    @NonNull
    public final FixedIndicatorView layoutBottom;
    /**
     * The view at slot 1 must be an SViewPager for its cast to succeed.
     */
    @NonNull
    public final SViewPager layoutContent;
    /**
     * All bits set at first; invalidateAll sets 1, executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is slot 0 for the root plus six id slots.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.divide1 = (View) bindings[2];
        this.divide2 = (View) bindings[3];
        this.divide3 = (View) bindings[4];
        this.divide4 = (View) bindings[5];
        // Fields are assigned in name order, so slot 6 comes before slot 1 here; each reads its
        // own slot, so the order does not matter.
        this.layoutBottom = (FixedIndicatorView) bindings[6];
        this.layoutContent = (SViewPager) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked before setRootTag puts the binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set; from here until executeBindings, hasPendingBindings is
        // true.
        invalidateAll();
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root stays detached until the caller adds it.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps activity_main to this class.
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        // Reached for any other tag and for a missing one, since equals on the literal is false
        // for null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locking keeps this long write whole for another thread reading the flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero passed to super registers no observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views; this only resets the flags.
        synchronized (this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidate from
            // landing between read and reset.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
