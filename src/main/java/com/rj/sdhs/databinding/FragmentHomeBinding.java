/*
 * Binds the fragment_home layout to typed fields for its views with ids; it has no variables,
 * observed fields or includes. The constructor fills a 13-slot array through mapBindings, casts
 * each slot to a field and marks the binding dirty. executeBindings only clears that mark, because
 * no expressions are bound.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;

        // Slot 0 is the root FrameLayout; the ids map to slots 1 to 12, matching the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.coordinatorLayout, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.rv_read, 4);
        sViewsWithIds.put(R.id.rv_course, 5);
        sViewsWithIds.put(R.id.rv_activity, 6);
        sViewsWithIds.put(R.id.rv_tribe, 7);
        sViewsWithIds.put(R.id.tv_more, 8);
        sViewsWithIds.put(R.id.iv_scan, 9);
        sViewsWithIds.put(R.id.tv_search, 10);
        sViewsWithIds.put(R.id.iv_message, 11);
        sViewsWithIds.put(R.id.tv_message_tip, 12);
    }

    public final Banner banner;
    public final LinearLayout coordinatorLayout;
    public final ImageView ivMessage;
    public final ImageView ivScan;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvActivity;
    public final RecyclerView rvCourse;
    public final RecyclerView rvRead;
    public final RecyclerView rvTribe;
    public final TextView tvMessageTip;
    public final TextView tvMore;
    public final TextView tvSearch;
    private final FrameLayout mboundView0;

    /**
     * One bit is in use: bit 0 (0x1), the full-invalidation flag, guarded by this object's
     * monitor.
     */
    private long mDirtyFlags;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // 13 is the root plus the 12 views with ids; the count must be at least the highest slot
        // plus one, or viewArr[12] below goes out of range.
        final Object[] viewArr = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);

        this.banner = (Banner) viewArr[3];
        this.coordinatorLayout = (LinearLayout) viewArr[2];
        this.ivMessage = (ImageView) viewArr[11];
        this.ivScan = (ImageView) viewArr[9];
        this.mboundView0 = (FrameLayout) viewArr[0];
        // Clears the tag mapBindings used on the root; setRootTag below attaches the binding
        // instead.
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) viewArr[1];
        this.rvActivity = (RecyclerView) viewArr[6];
        this.rvCourse = (RecyclerView) viewArr[5];
        this.rvRead = (RecyclerView) viewArr[4];
        this.rvTribe = (RecyclerView) viewArr[7];
        this.tvMessageTip = (TextView) viewArr[12];
        this.tvMore = (TextView) viewArr[8];
        this.tvSearch = (TextView) viewArr[10];

        setRootTag(root);
        // Schedules the first binding pass through requestRebind once all fields are set.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0, so hasPendingBindings reports true until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables in this layout; every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the dirty bit under the lock; with nothing bound, this is the whole pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_home under root, attaching only if asked, and returns
        // the binding it creates.
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then validates and wraps the root through bind.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/fragment_home_0, an untagged one included, throws a
        // RuntimeException; for example, passing a fragment_mine root fails here.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
