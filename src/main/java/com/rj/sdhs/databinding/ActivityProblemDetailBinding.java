/*
 * Binds the problem-detail layout, which includes the shared toolbar layout as a nested
 * LayoutMyToolbarBinding alongside a SmartRefreshLayout, a RecyclerView, and text and input views.
 * The constructor maps 14 slots: slot 1 holds the toolbar binding built from the include described
 * in sIncludes, and slots 2 to 13 hold views found by id. Toolbar change notices set bit 0x1 of
 * mDirtyFlags, while invalidateAll uses bit 0x2. Invalidation, pending checks and execution each
 * pass through to the toolbar binding, so parent and child stay in step.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityProblemDetailBinding extends ViewDataBinding {
    /**
     * Sized to the same 14 slots as the bindings array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares one include inside the view at slot 0, known by the name layout_my_toolbar,
        // inflated from R.layout.layout_my_toolbar, with its binding landing in slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"layout_my_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_my_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_collection, 2);
        sViewsWithIds.put(R.id.iv_picture, 3);
        sViewsWithIds.put(R.id.tv_identity, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_like_count, 7);
        sViewsWithIds.put(R.id.tv_comment_count, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.rl_content, 12);
        sViewsWithIds.put(R.id.et_content, 13);
    }

    public final Button btnCollection;
    public final EditText etContent;
    public final ImageView ivPicture;
    public final LayoutMyToolbarBinding mLayoutToolbar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlContent;
    public final TextView tvCommentCount;
    public final TextView tvContent;
    public final TextView tvIdentity;
    public final TextView tvLikeCount;
    public final TextView tvPrice;
    public final TextView tvTime;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityProblemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the local field count; onFieldChange treats local field id 0 as the toolbar
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnCollection = (Button) bindings[2];
        this.etContent = (EditText) bindings[13];
        this.ivPicture = (ImageView) bindings[3];
        this.mLayoutToolbar = (LayoutMyToolbarBinding) bindings[1];
        // Sets this binding as the container of the toolbar binding.
        this.setContainedBinding(this.mLayoutToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.refreshLayout = (SmartRefreshLayout) bindings[10];
        this.rlContent = (RelativeLayout) bindings[12];
        this.tvCommentCount = (TextView) bindings[8];
        this.tvContent = (TextView) bindings[6];
        this.tvIdentity = (TextView) bindings[4];
        this.tvLikeCount = (TextView) bindings[7];
        this.tvPrice = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[9];
        this.setRootTag(root);
        // Runs last because invalidateAll calls into mLayoutToolbar, which must already be
        // assigned or the call would throw a NullPointerException.
        this.invalidateAll();
    }

    /**
     * 0x2 is the invalidate-all bit, kept apart from 0x1, which records a toolbar change. The
     * toolbar is invalidated too, so both rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.mLayoutToolbar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reads its own flags under the lock, then checks the toolbar after releasing it. A toolbar
     * with pending work makes this binding report pending even when its own flags are zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mLayoutToolbar.hasPendingBindings()) {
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
        // Only local field 0, the toolbar, is handled; any other id returns false and leaves the
        // flags unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeMLayoutToolbar((LayoutMyToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMLayoutToolbar(LayoutMyToolbarBinding MLayoutToolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so that a rebind follows; other field ids are
        // ignored. For example, with 0x2 already set by invalidateAll, the flags become 0x3.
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
        // After this binding's flags are cleared, the toolbar's pending bindings run through the
        // parent, so one execution brings both up to date.
        executeBindingsOn(this.mLayoutToolbar);
    }

    public static ActivityProblemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProblemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProblemDetailBinding) DataBindingUtil.<ActivityProblemDetailBinding>inflate(inflater, R.layout.activity_problem_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityProblemDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the tag check applies.
     */
    public static ActivityProblemDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_problem_detail, null, false), bindingComponent);
    }

    public static ActivityProblemDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProblemDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, or is null, raises a RuntimeException
        // before any binding is built.
        if (!"layout/activity_problem_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProblemDetailBinding(bindingComponent, view);
    }
}
