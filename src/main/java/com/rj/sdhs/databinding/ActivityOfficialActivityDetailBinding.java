/*
 * Binds the activity_official_activity_detail layout, which nests layout_my_toolbar through an
 * include and exposes it as a child binding. The constructor collects the root RelativeLayout, an
 * inner LinearLayout, the included toolbar and twelve id-bearing views. It then registers the
 * toolbar as contained, so invalidation, pending checks and binding passes are forwarded to it.
 * The toolbar is the one observed local field: a change reported on it sets a dirty bit and
 * requests a rebind. The static inflate and bind methods reach the constructor after a layout-tag
 * check.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityOfficialActivityDetailBinding extends ViewDataBinding {
    /**
     * Sized 15 like the bindings array. setIncludes below records that the view in slot 0 holds
     * layout_my_toolbar, whose binding goes into slot 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    /**
     * Assigned in the static block after sIncludes is filled. The ids map to slots 3 to 14, which
     * leaves 0 to 2 for the root, the inner LinearLayout and the include.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnShare;
    public final Button btnSignUp;
    public final ImageView ivPicture;
    public final ImageView ivReturnTop;
    public final FrameLayout layoutContent;
    public final ScrollView mScrollView;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Two bits are used: value 1 for a toolbar change and value 2 for invalidateAll. The starting
     * value -1 has both set.
     */
    private long mDirtyFlags = -1;
    public final LayoutMyToolbarBinding myToolbar;
    public final TextView tvFlow;
    public final TextView tvInfo;
    public final TextView tvSignUpCount;
    public final TextView tvWarm;
    public final View viewFlow;
    public final View viewWarm;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_my_toolbar"}, new int[]{2}, new int[]{R.layout.layout_my_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mScrollView, 3);
        sViewsWithIds.put(R.id.iv_picture, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.tv_sign_up_count, 6);
        sViewsWithIds.put(R.id.btn_sign_up, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
        sViewsWithIds.put(R.id.tv_flow, 9);
        sViewsWithIds.put(R.id.view_flow, 10);
        sViewsWithIds.put(R.id.tv_warm, 11);
        sViewsWithIds.put(R.id.view_warm, 12);
        sViewsWithIds.put(R.id.layout_content, 13);
        sViewsWithIds.put(R.id.iv_return_top, 14);
    }

    public ActivityOfficialActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field; onFieldChange treats local id 0 as the toolbar.
        super(bindingComponent, root, 1);
        // 15 slots: root at 0, LinearLayout at 1, toolbar include at 2, and the twelve ids at 3 to
        // 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnShare = (Button) bindings[8];
        this.btnSignUp = (Button) bindings[7];
        this.ivPicture = (ImageView) bindings[4];
        this.ivReturnTop = (ImageView) bindings[14];
        this.layoutContent = (FrameLayout) bindings[13];
        this.mScrollView = (ScrollView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Both tagged containers lose their layout tags once mapped. mboundView1 has no entry in
        // the id table, so slot 1 is filled through its tag.
        this.mboundView1.setTag(null);
        this.myToolbar = (LayoutMyToolbarBinding) bindings[2];
        // Marks the toolbar binding as contained, so this binding drives the toolbar's passes;
        // executeBindingsOn below relies on this.
        setContainedBinding(this.myToolbar);
        this.tvFlow = (TextView) bindings[9];
        this.tvInfo = (TextView) bindings[5];
        this.tvSignUpCount = (TextView) bindings[6];
        this.tvWarm = (TextView) bindings[11];
        this.viewFlow = (View) bindings[10];
        this.viewWarm = (View) bindings[12];
        setRootTag(root);
        // Must come after myToolbar is assigned, because invalidateAll forwards to it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the invalidate-all bit; the toolbar is invalidated separately just after.
            this.mDirtyFlags = 2;
        }
        this.myToolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. This binding is pending if either its own flags or the
        // toolbar's are non-zero.
        if (this.myToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false and nothing is passed on to the
        // toolbar.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar. Any other id has no handler and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeMyToolbar((LayoutMyToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMyToolbar(LayoutMyToolbarBinding MyToolbar, int fieldId) {
        // Only field id 0 sets bit value 1 and returns true, which asks for a rebind; other field
        // ids are ignored. Example: after invalidateAll the flags are 2, a toolbar change ORs in 1
        // to give 3, and the next executeBindings resets them to 0.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared, outside the
        // lock.
        executeBindingsOn(this.myToolbar);
    }

    public static ActivityOfficialActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOfficialActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching when attachToRoot is true, and
        // returns this binding with the toolbar included.
        return (ActivityOfficialActivityDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_official_activity_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityOfficialActivityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOfficialActivityDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation, then the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_official_activity_detail, null, false), bindingComponent);
    }

    public static ActivityOfficialActivityDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOfficialActivityDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything other than this layout's root tag, including null, throws a RuntimeException
        // naming the tag seen.
        if ("layout/activity_official_activity_detail_0".equals(view.getTag())) {
            return new ActivityOfficialActivityDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
