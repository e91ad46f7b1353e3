/*
 * Binds the views of the fragment_foresee_course_detail_top layout: a picture, title, spare and
 * info texts, and three numbered text views. Callers reach them through public fields after
 * inflate or bind. Every path ends in the constructor, which maps the tree into an 8-slot array,
 * assigns the fields and marks the binding dirty. With no variables, executeBindings only clears
 * the dirty bit that invalidateAll sets.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class FragmentForeseeCourseDetailTopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final ImageView ivPicture;
    private final LinearLayout mboundView0;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tvInfo;
    public final TextView tvSpare;
    public final TextView tvTitle;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_picture, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_spare, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.tv_1, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
        sViewsWithIds.put(R.id.tv_3, 7);
    }

    public FragmentForeseeCourseDetailTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array index of each view equals its number in sViewsWithIds. A listed id missing
        // from the layout leaves that field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivPicture = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping means a later bind on this view fails its
        // tag check.
        this.mboundView0.setTag(null);
        this.tv1 = (TextView) bindings[5];
        this.tv2 = (TextView) bindings[6];
        this.tv3 = (TextView) bindings[7];
        this.tvInfo = (TextView) bindings[4];
        this.tvSpare = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Ensures the first executeBindings is scheduled, keeping hasPendingBindings true until
        // then.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no layout variables, so nothing is ever accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock is the entire binding pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentForeseeCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentForeseeCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which attaches the root to root only when attachToRoot is
        // true.
        return (FragmentForeseeCourseDetailTopBinding) DataBindingUtil.<FragmentForeseeCourseDetailTopBinding>inflate(inflater, R.layout.fragment_foresee_course_detail_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentForeseeCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentForeseeCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and no attachment before bind checks its tag.
        return bind(inflater.inflate(R.layout.fragment_foresee_course_detail_top, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentForeseeCourseDetailTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentForeseeCourseDetailTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag, or none, throws.
        if (!"layout/fragment_foresee_course_detail_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentForeseeCourseDetailTopBinding(bindingComponent, view);
    }
}
