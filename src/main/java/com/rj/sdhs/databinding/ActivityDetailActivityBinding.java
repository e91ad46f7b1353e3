/*
 * Gives typed access to the activity_detail_activity layout. Its root FrameLayout holds a
 * LinearLayout with an included header, a NestedScrollView, images, text views, buttons and a
 * RecyclerView. The static inflate and bind methods build the object. The constructor fills a
 * 12-slot array through mapBindings, which also creates the nested LayoutHomeHeadBinding for the
 * include, and registers that child so its change reports reach onFieldChange. Two dirty bits
 * share one lock: the header's changes set 0x1 and invalidateAll sets 0x2. executeBindings clears
 * both and then runs the header's pending bindings, since this layout has no variables of its own.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityDetailActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 12 slots passed to mapBindings.
        sIncludes = new IncludedLayouts(12);
        // The include sits inside the view in slot 1, the inner LinearLayout. The binding for its
        // layout_home_head content goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_home_head"}, new int[]{2}, new int[]{R.layout.layout_home_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mScrollView, 3);
        sViewsWithIds.put(R.id.iv_picture, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.tv_sign_up_count, 6);
        sViewsWithIds.put(R.id.btn_sign_up, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.iv_return_top, 11);
    }

    // views
    @NonNull
    public final Button btnShare;
    @NonNull
    public final Button btnSignUp;
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final ImageView ivReturnTop;
    @Nullable
    public final LayoutHomeHeadBinding layoutHead;
    @NonNull
    public final NestedScrollView mScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvSignUpCount;

    // runtime
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // pending bindings
    private long mDirtyFlags = -1;

    public ActivityDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is watched: id 0, the header binding, which onFieldChange routes to
        // onChangeLayoutHead.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnShare = (Button) bindings[8];
        this.btnSignUp = (Button) bindings[7];
        this.ivPicture = (ImageView) bindings[4];
        this.ivReturnTop = (ImageView) bindings[11];
        // Slot 2 holds a binding object rather than a view because of the include entry in
        // sIncludes.
        this.layoutHead = (LayoutHomeHeadBinding) bindings[2];
        // Makes this binding the header's container, so rebind requests from the header go through
        // this one.
        setContainedBinding(this.layoutHead);
        this.mScrollView = (NestedScrollView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[10];
        this.tvContent = (TextView) bindings[9];
        this.tvInfo = (TextView) bindings[5];
        this.tvSignUpCount = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind flag, and bit 0x1 is left for header changes; the field
            // starts at -1, with every bit set.
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so a full rebind refreshes both layouts.
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first. Only when they are all clear does the
            // header's state decide the answer, so pending work in the header still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHead.hasPendingBindings()) {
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
        // Local field 0 is the header; reports for any other id return false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHead((LayoutHomeHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutHead(LayoutHomeHeadBinding LayoutHead, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the header sets bit 0x1 and reports the change as handled. Other
            // field ids return false and leave the flags unchanged.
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
        // The bits are taken and reset under the lock. They select no view updates here because
        // the layout binds no expressions.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's own pending bindings within this pass, so its views update together
        // with this layout.
        executeBindingsOn(layoutHead);
    }

    /* flag mapping
        flag 0 (0x1L): layoutHead
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets the library inflate and attach per root and attachToRoot, returning its binding for
        // this layout.
        return DataBindingUtil.<ActivityDetailActivityBinding>inflate(inflater, R.layout.activity_detail_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates and wraps the root through bind.
        return bind(inflater.inflate(R.layout.activity_detail_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDetailActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailActivityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout's first variant is accepted; any other tag, or none,
        // throws a RuntimeException showing the tag found.
        if (!"layout/activity_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailActivityBinding(bindingComponent, view);
    }
}
