/*
 * Gives typed access to the views of activity_resources_detail and wraps the included
 * layout_my_toolbar in its own LayoutMyToolbarBinding. The constructor collects 27 slots in one
 * mapBindings pass, registers the toolbar binding as contained, and starts with a full invalidate.
 * From then on, invalidateAll, hasPendingBindings and executeBindings each forward to the toolbar
 * binding, so parent and child are invalidated, checked and executed together. onFieldChange sets
 * a dirty bit when the toolbar reports a change.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityResourcesDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes layout_my_toolbar, whose binding lands in slot 3. The size 27
        // must exceed every slot used, and the highest is 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"layout_my_toolbar"}, new int[]{3}, new int[]{R.layout.layout_my_toolbar});
        // Ids fill slots 4 to 26. Slots 1 and 2 are LinearLayouts located by tag, without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_identity, 6);
        sViewsWithIds.put(R.id.tv_add_friends, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.rv_picture, 11);
        sViewsWithIds.put(R.id.tv_invited_person, 12);
        sViewsWithIds.put(R.id.view_invite_person, 13);
        sViewsWithIds.put(R.id.tv_comment_count, 14);
        sViewsWithIds.put(R.id.view_comment, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.fl_layout, 17);
        sViewsWithIds.put(R.id.et_comment, 18);
        sViewsWithIds.put(R.id.layout_bottom, 19);
        sViewsWithIds.put(R.id.tv_like_count, 20);
        sViewsWithIds.put(R.id.tv_love, 21);
        sViewsWithIds.put(R.id.tv_invited, 22);
        sViewsWithIds.put(R.id.tv_invited_count, 23);
        sViewsWithIds.put(R.id.tv_invited_count1, 24);
        sViewsWithIds.put(R.id.tv_collection, 25);
        sViewsWithIds.put(R.id.tv_report, 26);
    }

    // views
    public final EditText etComment;
    public final LinearLayout flLayout;
    public final ImageView ivAvatar;
    public final RelativeLayout layoutBottom;
    public final LinearLayout layoutExpand;
    public final LayoutMyToolbarBinding mLayoutToolbar;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvPicture;
    public final TextView tvAddFriends;
    public final TextView tvCollection;
    public final TextView tvCommentCount;
    public final TextView tvContent;
    public final TextView tvIdentity;
    public final TextView tvInvited;
    public final TextView tvInvitedCount;
    public final TextView tvInvitedCount1;
    public final TextView tvInvitedPerson;
    public final TextView tvLikeCount;
    public final ImageView tvLove;
    public final TextView tvReport;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final View viewComment;
    public final View viewInvitePerson;

    public ActivityResourcesDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, index 0, which onFieldChange treats as the
        // toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.etComment = (EditText) bindings[18];
        this.flLayout = (LinearLayout) bindings[17];
        this.ivAvatar = (ImageView) bindings[5];
        this.layoutBottom = (RelativeLayout) bindings[19];
        this.layoutExpand = (LinearLayout) bindings[2];
        this.layoutExpand.setTag(null);
        // Slot 3 holds a child binding object rather than a view, because the include was
        // registered in sIncludes.
        this.mLayoutToolbar = (LayoutMyToolbarBinding) bindings[3];
        // Registering the toolbar as contained means a rebind it requests is scheduled through
        // this parent binding.
        setContainedBinding(this.mLayoutToolbar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[16];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.rvPicture = (RecyclerView) bindings[11];
        this.tvAddFriends = (TextView) bindings[7];
        this.tvCollection = (TextView) bindings[25];
        this.tvCommentCount = (TextView) bindings[14];
        this.tvContent = (TextView) bindings[10];
        this.tvIdentity = (TextView) bindings[6];
        this.tvInvited = (TextView) bindings[22];
        this.tvInvitedCount = (TextView) bindings[23];
        this.tvInvitedCount1 = (TextView) bindings[24];
        this.tvInvitedPerson = (TextView) bindings[12];
        this.tvLikeCount = (TextView) bindings[20];
        this.tvLove = (ImageView) bindings[21];
        this.tvReport = (TextView) bindings[26];
        this.tvTime = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[9];
        this.viewComment = (View) bindings[15];
        this.viewInvitePerson = (View) bindings[13];
        setRootTag(root);
        // Must run after mLayoutToolbar is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is this binding's own full-rebind flag, separate from bit 0x1, which records
            // a toolbar change.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar too, so a full refresh of the parent also refreshes the
        // child.
        mLayoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for the parent, even when the parent's own
        // flags are zero.
        if (mLayoutToolbar.hasPendingBindings()) {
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
        // Local field 0 is the toolbar binding; any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeMLayoutToolbar((LayoutMyToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMLayoutToolbar(LayoutMyToolbarBinding MLayoutToolbar, int fieldId) {
        // Only field id 0 on the toolbar sets bit 0x1 and reports a change. Other ids return false
        // without marking anything.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears both bits under the lock shared with invalidateAll and
            // onChangeMLayoutToolbar. A change that arrives after the reset stays set for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The parent has no expressions of its own to apply, so the pass only runs the toolbar's
        // pending bindings.
        executeBindingsOn(mLayoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mLayoutToolbar
    flag mapping end*/

    public static ActivityResourcesDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Attaching to a parent goes through DataBindingUtil, which builds the binding for this
        // layout; the result is cast here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResourcesDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityResourcesDetailBinding)DataBindingUtil.<ActivityResourcesDetailBinding>inflate(inflater, R.layout.activity_resources_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityResourcesDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResourcesDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the root is inflated and then checked by bind before the constructor
        // runs.
        return bind(inflater.inflate(R.layout.activity_resources_detail, null, false), bindingComponent);
    }
    public static ActivityResourcesDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResourcesDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with a null tag, fails this check and throws before
        // the included toolbar is looked up.
        if (!"layout/activity_resources_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResourcesDetailBinding(bindingComponent, view);
    }
}
