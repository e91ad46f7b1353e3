/*
 * Wraps an inflated fragment_study_note tree, a SmartRefreshLayout root around a RecyclerView, and
 * exposes both as final fields. The constructor pulls the two views from a single mapBindings
 * pass, clears the root's plain tag, stores the binding on the root and requests a rebind. The
 * inflate overloads either defer to DataBindingUtil or inflate without a parent and call bind, so
 * every path builds the binding in the constructor.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rj.sdhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the fragment_study_note layout; with no variables, rebinding does no view work.
 */
public class FragmentStudyNoteBinding extends ViewDataBinding {

    /**
     * Null since no included binding layouts need resolving.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; its children with ids follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    // views
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentStudyNoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the RecyclerView at 1, matching sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        // Clears the lookup tag on the root after it has been found.
        this.refreshLayout.setTag(null);
        // Stores the binding on the root so code holding only the view can get it back.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 replaces the all-ones starting value; either way hasPendingBindings reports
            // true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Zero observable fields were registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Uses the same lock as invalidateAll, so a flag set during a rebind is not lost between
        // the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentStudyNoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStudyNoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentStudyNoteBinding)DataBindingUtil.<FragmentStudyNoteBinding>inflate(inflater, R.layout.fragment_study_note, root, attachToRoot, bindingComponent);
    }
    public static FragmentStudyNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStudyNoteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, so bind can check the new root's tag before
        // constructing.
        return bind(inflater.inflate(R.layout.fragment_study_note, null, false), bindingComponent);
    }
    public static FragmentStudyNoteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStudyNoteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name fragment_study_note.
        if (!"layout/fragment_study_note_0".equals(view.getTag())) {
            // Binding the same view a second time also fails here, because the first construction
            // cleared its tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStudyNoteBinding(bindingComponent, view);
    }
}
