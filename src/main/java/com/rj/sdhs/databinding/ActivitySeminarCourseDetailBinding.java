package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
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

/**
 * Holds the views of the activity_seminar_course_detail layout and the binding of its included
 * layout_my_toolbar; with no variables, rebinding only passes on to the include.
 */
public class ActivitySeminarCourseDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits in the root (slot 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_my_toolbar"}, new int[]{1}, new int[]{R.layout.layout_my_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAppBarLayout, 2);
        sViewsWithIds.put(R.id.iv_picture, 3);
        sViewsWithIds.put(R.id.tv_class, 4);
        sViewsWithIds.put(R.id.tv_free, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.layout_tab, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.iv_return_top, 9);
        sViewsWithIds.put(R.id.iv_collection, 10);
        sViewsWithIds.put(R.id.tv_apply, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.tv_sign_up, 13);
        sViewsWithIds.put(R.id.tv_already_sign_up, 14);
    }

    // views
    public final ImageView ivCollection;
    public final ImageView ivPicture;
    public final ImageView ivReturnTop;
    public final TabLayout layoutTab;
    public final AppBarLayout mAppBarLayout;
    private final LinearLayout mboundView0;
    public final LayoutMyToolbarBinding myToolbar;
    public final TextView tvAlreadySignUp;
    public final TextView tvApply;
    public final TextView tvClass;
    public final TextView tvFree;
    public final TextView tvInfo;
    public final TextView tvSignUp;
    public final View view;
    public final ViewPager viewPager;

    public ActivitySeminarCourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the included binding, as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivCollection = (ImageView) bindings[10];
        this.ivPicture = (ImageView) bindings[3];
        this.ivReturnTop = (ImageView) bindings[9];
        this.layoutTab = (TabLayout) bindings[7];
        this.mAppBarLayout = (AppBarLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.mboundView0.setTag(null);
        this.myToolbar = (LayoutMyToolbarBinding) bindings[1];
        // Registers the include so it is rebound together with this binding.
        setContainedBinding(this.myToolbar);
        this.tvAlreadySignUp = (TextView) bindings[14];
        this.tvApply = (TextView) bindings[11];
        this.tvClass = (TextView) bindings[4];
        this.tvFree = (TextView) bindings[5];
        this.tvInfo = (TextView) bindings[6];
        this.tvSignUp = (TextView) bindings[13];
        this.view = (View) bindings[12];
        this.viewPager = (ViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 asks for a full rebind; 0x1 is set by changes of the include.
            mDirtyFlags = 0x2L;
        }
        myToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here.
        if (myToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMyToolbar((LayoutMyToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMyToolbar(LayoutMyToolbarBinding MyToolbar, int fieldId) {
        // Only fieldId 0, a change of the whole include, sets its dirty bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock; the only work left is the include.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(myToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivitySeminarCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySeminarCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySeminarCourseDetailBinding)DataBindingUtil.<ActivitySeminarCourseDetailBinding>inflate(inflater, R.layout.activity_seminar_course_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivitySeminarCourseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySeminarCourseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_seminar_course_detail, null, false), bindingComponent);
    }
    public static ActivitySeminarCourseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySeminarCourseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_seminar_course_detail.
        if (!"layout/activity_seminar_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySeminarCourseDetailBinding(bindingComponent, view);
    }
}
