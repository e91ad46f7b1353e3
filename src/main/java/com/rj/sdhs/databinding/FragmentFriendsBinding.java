/*
 * Binds the fragment_friends layout to typed view fields and runs one included header binding as
 * part of its own rebinding. The constructor walks the inflated tree once through mapBindings,
 * casts each slot of the 15-entry array into a field, then marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own dirty bits and then act on
 * layoutHead, so the header is refreshed in the same pass. Instances come from the static
 * factories, which either go through bind or through DataBindingUtil.inflate.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentFriendsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 (mboundView1) hosts the include: layout_home_head is inflated inside it and its
        // binding lands at slot 2 of the 15-slot view array, which is why slot 2 is cast to
        // LayoutHomeHeadBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
                new String[]{"layout_home_head"},
                new int[]{2},
                new int[]{R.layout.layout_home_head});
        // Maps each view id to its slot in the view array; slots 3 to 14 are the views with ids, 0
        // is the root, and 1 and 2 belong to the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.tv_friends_search_resources, 6);
        sViewsWithIds.put(R.id.tv_friends_make, 7);
        sViewsWithIds.put(R.id.tv_friends_search_problem, 8);
        sViewsWithIds.put(R.id.tv_chance_count, 9);
        sViewsWithIds.put(R.id.rv_chance, 10);
        sViewsWithIds.put(R.id.tv_invited, 11);
        sViewsWithIds.put(R.id.rv_invited, 12);
        sViewsWithIds.put(R.id.rv_friends, 13);
        sViewsWithIds.put(R.id.rv_ask, 14);
    }

    public final Banner banner;
    public final ImageView ivSearch;
    public final LayoutHomeHeadBinding layoutHead;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvAsk;
    public final RecyclerView rvChance;
    public final RecyclerView rvFriends;
    public final RecyclerView rvInvited;
    public final TextView tvChanceCount;
    public final TextView tvFriendsMake;
    public final TextView tvFriendsSearchProblem;
    public final TextView tvFriendsSearchResources;
    public final TextView tvInvited;
    /**
     * Bit 0 (0x1) marks a header change and bit 1 (0x2) a full invalidation, as the flag mapping
     * at the end records; read and written under this object's monitor.
     */
    private long mDirtyFlags;

    public FragmentFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot; local field id 0 is the one onFieldChange routes
        // to onChangeLayoutHead.
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 2.
        mDirtyFlags = -1L;
        final Object[] viewArr = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);

        this.banner = (Banner) viewArr[5];
        this.ivSearch = (ImageView) viewArr[3];
        this.layoutHead = (LayoutHomeHeadBinding) viewArr[2];
        // Marks the header as owned by this binding, whose executeBindings then runs the header's
        // pending work.
        this.setContainedBinding(this.layoutHead);

        this.mboundView0 = (LinearLayout) viewArr[0];
        // Clears the tag mapBindings used to find the root; the binding itself is attached to the
        // root separately by setRootTag below.
        this.mboundView0.setTag(null);

        this.mboundView1 = (LinearLayout) viewArr[1];
        this.mboundView1.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) viewArr[4];
        this.rvAsk = (RecyclerView) viewArr[14];
        this.rvChance = (RecyclerView) viewArr[10];
        this.rvFriends = (RecyclerView) viewArr[13];
        this.rvInvited = (RecyclerView) viewArr[12];

        this.tvChanceCount = (TextView) viewArr[9];
        this.tvFriendsMake = (TextView) viewArr[7];
        this.tvFriendsSearchProblem = (TextView) viewArr[8];
        this.tvFriendsSearchResources = (TextView) viewArr[6];
        this.tvInvited = (TextView) viewArr[11];

        setRootTag(root);
        // Must come after every field is assigned, since it calls layoutHead.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1, the full-invalidation flag, is set, replacing any earlier bits.
            mDirtyFlags = 2;
        }
        // The header keeps its own flags, so it has to be invalidated separately or it would skip
        // the next pass.
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty header alone counts: own flags 0 with header flags nonzero still returns true.
        if (layoutHead.hasPendingBindings()) {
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
        // Only local field 0, the header, is handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHead((LayoutHomeHeadBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A fieldId of 0 sets bit 0 and reports the change; other field ids are ignored and return
     * false.
     */
    private boolean onChangeLayoutHead(LayoutHomeHeadBinding LayoutHead, int fieldId) {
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
        // Takes and clears the dirty bits under the lock, so an invalidation arriving afterwards
        // sets them again for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings inside this pass; no expressions of this layout are
        // applied here.
        ViewDataBinding.executeBindingsOn(this.layoutHead);
    }

    public static FragmentFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_friends, root, attachToRoot, bindingComponent);
    }

    public static FragmentFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container layout params are applied, then validates and wraps
     * the root through bind.
     */
    public static FragmentFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_friends, null, false), bindingComponent);
    }

    public static FragmentFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from fragment_friends: a root with any other tag, or none,
        // throws a RuntimeException naming that tag (null when untagged).
        if (!"layout/fragment_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFriendsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHead
        flag 1 (0x2L): null
    flag mapping end*/
}
