/*
 * Holds typed references to the views of the activity_read_detail layout, so callers use fields
 * instead of repeated findViewById lookups. A caller reaches the constructor either through a
 * static inflate method or through bind on an already inflated root. The constructor walks the
 * view tree once with mapBindings and fills the fields from the resulting array. The layout
 * declares no variables or expressions, so the lifecycle methods only track a single dirty bit and
 * never write to a view.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityReadDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        // Maps each view resource id to its slot in the array that mapBindings returns. Slots 0
        // and 1 are absent because the two LinearLayouts are found by their binding tags, not by
        // ids. The highest slot is 11, which is why the constructor asks for an array of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.mScrollView, 3);
        sViewsWithIds.put(R.id.iv_picture, 4);
        sViewsWithIds.put(R.id.tv_summary, 5);
        sViewsWithIds.put(R.id.tv_read, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.web_view, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.iv_return_top, 10);
        sViewsWithIds.put(R.id.et_content, 11);
    }

    // views
    public final EditText etContent;
    public final ImageView ivPicture;
    public final ImageView ivReturnTop;
    public final NestedScrollView mScrollView;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvRead;
    public final TextView tvSummary;
    public final TextView tvTime;
    public final WebView webView;

    public ActivityReadDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length must exceed every index read below, so adding a view means raising 12
        // and giving the view a slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[11];
        this.ivPicture = (ImageView) bindings[4];
        this.ivReturnTop = (ImageView) bindings[10];
        this.mScrollView = (NestedScrollView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag once the view has been collected. setRootTag below then
        // attaches this binding to the root, so the library can find the binding again from the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.tvRead = (TextView) bindings[6];
        this.tvSummary = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[7];
        this.webView = (WebView) bindings[8];
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This layout has no variables, so one bit stands for "rebind everything". Any nonzero
            // value makes hasPendingBindings true.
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
        // No variables are declared in the layout, so every id is rejected and the value is
        // ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock that invalidateAll uses means a
        // concurrent invalidate is never lost between the read and the reset. After this,
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * With a parent, inflation goes through DataBindingUtil, which attaches the root to that
     * parent when attachToRoot is true.
     */
    public static ActivityReadDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReadDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityReadDetailBinding)DataBindingUtil.<ActivityReadDetailBinding>inflate(inflater, R.layout.activity_read_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityReadDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and routes the root through bind, so the tag check still applies
     * on this path.
     */
    public static ActivityReadDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_read_detail, null, false), bindingComponent);
    }
    public static ActivityReadDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReadDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this marker tag. A view from any other layout, or
        // one with no tag (null fails equals), throws here rather than being cast into the wrong
        // fields.
        if (!"layout/activity_read_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReadDetailBinding(bindingComponent, view);
    }
}
