/*
 * Holds typed references to the course-detail screen's views: a drag container, two fragment
 * holders, and an embedded toolbar layout that has its own binding object. The constructor maps
 * five slots, with slot 1 holding the toolbar's binding rather than a view, and makes this object
 * that binding's container. invalidateAll, hasPendingBindings and executeBindings each also act on
 * the toolbar, so the child is invalidated, reported and rebound with its parent. Bit 0x1 records
 * a toolbar change and bit 0x2 records a full invalidate.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rj.sdhs.BR;
import com.rj.sdhs.R;
import com.rj.sdhs.common.widget.DragLayout;

public class ActivityForeseeCourseDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the five mapped slots. The entry for slot 0 (the root) says its include tagged
        // layout_my_toolbar is bound from R.layout.layout_my_toolbar into slot 1, which is why the
        // plain view ids start at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_my_toolbar"}, new int[] {1}, new int[] {R.layout.layout_my_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_drag, 2);
        sViewsWithIds.put(R.id.fragment_top, 3);
        sViewsWithIds.put(R.id.fragment_bottom, 4);
    }

    private final LinearLayout rootView;
    
    public final FrameLayout fragmentBottom;

    public final FrameLayout fragmentTop;

    public final DragLayout layoutDrag;

    /**
     * Binding of the included toolbar layout. Its views are reached through this object, not
     * through fields here.
     */
    public final LayoutMyToolbarBinding myToolbar;

    private long mDirtyFlags = -1;

    public ActivityForeseeCourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable field is reserved. onFieldChange reports it as local id 0, the
        // toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fragmentBottom = (FrameLayout) bindings[4];
        this.fragmentTop = (FrameLayout) bindings[3];
        this.layoutDrag = (DragLayout) bindings[2];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.myToolbar = (LayoutMyToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so a rebind the toolbar requests goes
        // through this parent.
        setContainedBinding(this.myToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is kept apart from 0x1, which onChangeMyToolbar sets when the toolbar
                // changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is marked dirty before the rebind is scheduled, so the same pass rebinds it.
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
        // The parent counts as pending whenever the toolbar is pending, even when its own flags
        // are 0.
        if (myToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only tracked field. Any other id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMyToolbar((LayoutMyToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyToolbar(LayoutMyToolbarBinding myToolbar, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole toolbar binding changed. Setting bit 0x1 and returning true
            // asks for a rebind.
            case BR._all: {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run inside this parent's pass, after the parent's flags
        // have been reset.
        executeBindingsOn(myToolbar);
    }
    @NonNull
    public static ActivityForeseeCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForeseeCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so bind receives the detached root.
        return bind(inflater.inflate(R.layout.activity_foresee_course_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForeseeCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForeseeCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and attaches the root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityForeseeCourseDetailBinding>inflate(inflater, R.layout.activity_foresee_course_detail, 
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForeseeCourseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForeseeCourseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the tagged root of activity_foresee_course_detail,
        // including a root whose tag this constructor already cleared.
        if (!"layout/activity_foresee_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForeseeCourseDetailBinding(bindingComponent, view);
    }
}
