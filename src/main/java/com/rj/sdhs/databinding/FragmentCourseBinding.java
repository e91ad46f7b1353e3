/*
 * Binds the course screen layout, which holds a search bar with a scan button and a message
 * button, a refresh layout, a banner, two lists, two online images and three included
 * layout_home_head headers. Each header becomes its own LayoutHomeHeadBinding, held as a child of
 * this binding. invalidateAll, hasPendingBindings and executeBindings each pass on to all three
 * children. onFieldChange turns a change reported by a child into a dirty bit on this binding. The
 * inflate and bind paths all end in the constructor after a root tag check.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class FragmentCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares three layout_home_head includes under the view in slot 1, filling slots 2, 3
        // and 4. mapBindings turns each of them into a LayoutHomeHeadBinding rather than a plain
        // view.
        sIncludes.setIncludes(1, new String[]{"layout_home_head", "layout_home_head", "layout_home_head"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_home_head, R.layout.layout_home_head, R.layout.layout_home_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_scan, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.iv_message, 7);
        sViewsWithIds.put(R.id.tv_message_tip, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.rv_project, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.iv_on_line_free, 13);
        sViewsWithIds.put(R.id.iv_on_line_pay, 14);
    }

    // views
    public final Banner banner;
    public final ImageView ivMessage;
    public final ImageView ivOnLineFree;
    public final ImageView ivOnLinePay;
    public final ImageView ivScan;
    public final LayoutHomeHeadBinding layoutOnline;
    public final LayoutHomeHeadBinding layoutOpenClass;
    public final LayoutHomeHeadBinding layoutProject;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvProject;
    public final TextView tvMessageTip;
    public final TextView tvSearch;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCourseBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves local field ids 0, 1 and 2, which are the ids onFieldChange switches on.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[10];
        this.ivMessage = (ImageView) bindings[7];
        this.ivOnLineFree = (ImageView) bindings[13];
        this.ivOnLinePay = (ImageView) bindings[14];
        this.ivScan = (ImageView) bindings[5];
        this.layoutOnline = (LayoutHomeHeadBinding) bindings[4];
        // Registers the included binding as contained in this one, so it is treated as a child of
        // this binding.
        setContainedBinding(this.layoutOnline);
        this.layoutOpenClass = (LayoutHomeHeadBinding) bindings[3];
        setContainedBinding(this.layoutOpenClass);
        this.layoutProject = (LayoutHomeHeadBinding) bindings[2];
        setContainedBinding(this.layoutProject);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Both the root and the slot 1 container lose their tags once mapping is done; the root
        // losing its tag makes a repeat bind on this view throw.
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[12];
        this.refreshLayout = (SmartRefreshLayout) bindings[9];
        this.rvProject = (RecyclerView) bindings[11];
        this.tvMessageTip = (TextView) bindings[8];
        this.tvSearch = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit. It then invalidates each header, so the
            // children are marked dirty along with this binding before the rebind request.
            this.mDirtyFlags = 0x8L;
        }
        layoutProject.invalidateAll();
        layoutOpenClass.invalidateAll();
        layoutOnline.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any header is dirty. The headers are asked only when this
     * binding's own flags are zero, in project, open class, online order.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutProject.hasPendingBindings()) {
            return true;
        }
        if (layoutOpenClass.hasPendingBindings()) {
            return true;
        }
        if (layoutOnline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the header: 0 is online, 1 is project and 2 is open class. Any other
        // id returns false with no flag change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutOnline((LayoutHomeHeadBinding) object, fieldId);
            case 1:
                return onChangeLayoutProject((LayoutHomeHeadBinding) object, fieldId);
            case 2:
                return onChangeLayoutOpenClass((LayoutHomeHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOnline(LayoutHomeHeadBinding LayoutOnline, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts. For example, flags of 0x0 become 0x1, so hasPendingBindings
            // turns true, and the true return signals that a rebind is needed. Any other fieldId
            // sets nothing and returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutProject(LayoutHomeHeadBinding LayoutProject, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Same rule as the online header, but the bit is 0x2; for example, flags of 0x1
                // become 0x3.
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutOpenClass(LayoutHomeHeadBinding LayoutOpenClass, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After clearing its own flags, runs any pending bindings of the headers in project, open
        // class, online order.
        executeBindingsOn(layoutProject);
        executeBindingsOn(layoutOpenClass);
        executeBindingsOn(layoutOnline);
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCourseBinding) DataBindingUtil.<FragmentCourseBinding>inflate(inflater, R.layout.fragment_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.fragment_course, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, is rejected with a RuntimeException.
        if (!"layout/fragment_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseBinding(bindingComponent, view);
    }
}
