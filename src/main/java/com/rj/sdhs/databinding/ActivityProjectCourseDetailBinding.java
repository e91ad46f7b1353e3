/*
 * Binds the project-course detail layout: the shared toolbar include as a nested
 * LayoutMyToolbarBinding, an image, two text views, and a TabLayout with a ViewPager. The
 * constructor fills 7 slots: slot 0 is the root, slot 1 the toolbar binding described by
 * sIncludes, and slots 2 to 6 come from sViewsWithIds. Bit 0x2 of mDirtyFlags means invalidate
 * everything and bit 0x1 means a toolbar change. invalidateAll, hasPendingBindings and
 * executeBindings all forward to myToolbar, so that field must be set before the constructor's
 * final invalidateAll.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityProjectCourseDetailBinding extends ViewDataBinding {
    /**
     * Sized to the 7 slots of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares one include under the root at slot 0, bound into slot 1 and inflated from
        // R.layout.layout_my_toolbar.
        sIncludes.setIncludes(
                0,
                new String[]{"layout_my_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_my_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_picture, 2);
        sViewsWithIds.put(R.id.tv_class, 3);
        sViewsWithIds.put(R.id.tv_price_and_sign_up_count, 4);
        sViewsWithIds.put(R.id.layout_tab, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    public final ImageView ivPicture;
    public final TabLayout layoutTab;
    public final LayoutMyToolbarBinding myToolbar;
    public final TextView tvClass;
    public final TextView tvPriceAndSignUpCount;
    public final ViewPager viewPager;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityProjectCourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One local observed field is reserved, and onFieldChange reads id 0 as the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivPicture = (ImageView) bindings[2];
        this.layoutTab = (TabLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myToolbar = (LayoutMyToolbarBinding) bindings[1];
        // Sets this binding as the container of the toolbar binding.
        this.setContainedBinding(this.myToolbar);
        this.tvClass = (TextView) bindings[3];
        this.tvPriceAndSignUpCount = (TextView) bindings[4];
        this.viewPager = (ViewPager) bindings[6];
        this.setRootTag(root);
        // Comes after myToolbar is assigned because invalidateAll calls into it.
        this.invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 and invalidates the toolbar before requesting a rebind of this
     * binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.myToolbar.invalidateAll();
        this.requestRebind();
    }

    /**
     * A toolbar with pending work makes this binding pending too, even when its own flags are
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.myToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Any local field id other than 0 is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMyToolbar((LayoutMyToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1, so after an invalidateAll the flags read 0x3; executeBindings
     * clears both bits at once. Other field ids return false.
     */
    private boolean onChangeMyToolbar(LayoutMyToolbarBinding myToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(this.myToolbar);
    }

    public static ActivityProjectCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProjectCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProjectCourseDetailBinding) DataBindingUtil.<ActivityProjectCourseDetailBinding>inflate(inflater, R.layout.activity_project_course_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityProjectCourseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProjectCourseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_project_course_detail, null, false), bindingComponent);
    }

    public static ActivityProjectCourseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProjectCourseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is missing or belongs to another layout by throwing a
        // RuntimeException.
        if (!"layout/activity_project_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProjectCourseDetailBinding(bindingComponent, view);
    }
}
