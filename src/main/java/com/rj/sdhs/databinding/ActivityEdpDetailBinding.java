/*
 * Gives typed access to the activity_edp_detail layout: a root LinearLayout that includes a
 * toolbar layout, followed by a CoordinatorLayout, an image, a TabLayout, a ViewPager and a row
 * with text. The constructor collects 8 slots through mapBindings. Slot 1 is the
 * LayoutMyToolbarBinding built for the include, and it is registered as a child binding. Dirty
 * state lives in one long guarded by the object's lock: invalidateAll sets 0x2 and also
 * invalidates the toolbar, toolbar changes set 0x1, and executeBindings clears the bits and runs
 * the toolbar's bindings. No variables are accepted.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityEdpDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include is a direct child of the root in slot 0, and its binding for
        // layout_my_toolbar fills slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_my_toolbar"}, new int[]{1}, new int[]{R.layout.layout_my_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are views found by id; slots 0 and 1 come from the root tag and the include
        // instead.
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.iv_picture, 3);
        sViewsWithIds.put(R.id.layout_tab, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.rl_buy, 6);
        sViewsWithIds.put(R.id.tv_buy, 7);
    }

    // views
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final TabLayout layoutTab;
    @NonNull
    public final LayoutMyToolbarBinding myToolbar;
    @NonNull
    public final RelativeLayout rlBuy;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final ViewPager viewPager;

    // runtime
    @NonNull
    private final LinearLayout mboundView0;
    // pending bindings
    private long mDirtyFlags = -1L;

    public ActivityEdpDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 covers the toolbar binding, watched as local field 0.
        super(bindingComponent, root, 1);
        // 8 matches the IncludedLayouts size and is one past the highest slot, 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[2];
        this.ivPicture = (ImageView) bindings[3];
        this.layoutTab = (TabLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myToolbar = (LayoutMyToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through here.
        setContainedBinding(this.myToolbar);
        this.rlBuy = (RelativeLayout) bindings[6];
        this.tvBuy = (TextView) bindings[7];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; bit 0x1 is reserved for toolbar changes.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so a full rebind reaches its views as well.
        myToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own bits are
        // zero.
        if (myToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the toolbar, is handled; any other id returns false.
                return onChangeMyToolbar((LayoutMyToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMyToolbar(LayoutMyToolbarBinding MyToolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 0x1 and returns true; other field ids change nothing and return
            // false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the flags are cleared, the toolbar's pending bindings run as part of this pass.
        executeBindingsOn(myToolbar);
    }

    /* flag mapping
        flag 0 (0x1L): myToolbar
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityEdpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which honours root and attachToRoot and returns the
        // binding for this layout.
        return DataBindingUtil.<ActivityEdpDetailBinding>inflate(inflater, R.layout.activity_edp_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEdpDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind.
        return bind(inflater.inflate(R.layout.activity_edp_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEdpDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdpDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's first-variant tag, including an untagged
        // view, by throwing with the tag it found.
        if (!"layout/activity_edp_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEdpDetailBinding(bindingComponent, view);
    }
}
