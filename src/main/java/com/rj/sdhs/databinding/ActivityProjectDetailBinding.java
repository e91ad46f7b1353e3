/*
 * Holds typed references to the views of the project detail screen and keeps the included toolbar
 * binding in step with it. A static table maps view ids to slots, and the constructor asks
 * mapBindings to fill a 14-slot array, then casts each slot to its field. Dirty bits record
 * pending work: invalidateAll and toolbar field changes set bits, and executeBindings clears them
 * before running the toolbar's bindings. The static inflate and bind methods create instances, and
 * they reject any view whose tag names another layout.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityProjectDetailBinding extends ViewDataBinding {
    /**
     * Declares one include inside slot 0, the root. The layout_my_toolbar layout goes into slot 2,
     * which is why bindings[2] is cast to LayoutMyToolbarBinding rather than to a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.tv_sign_up maps to 7,
     * so tvSignUp is read from bindings[7]. Slots 0 to 2 have no entry here, and slot 2 comes from
     * sIncludes.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View divide;
    public final ImageView ivPicture;
    public final ImageView ivReturnTop;
    public final TabLayout layoutTab;
    public final AppBarLayout mAppBarLayout;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final LayoutMyToolbarBinding myToolbar;
    public final RelativeLayout rlSelectClass;
    public final TextView tvClass;
    public final TextView tvInfo;
    public final TextView tvSelectedClass;
    public final TextView tvSignUp;
    public final ViewPager viewPager;
    /**
     * Bit 0 marks a change reported by the toolbar and bit 1 a full invalidation. Starting at -1
     * sets every bit, so a new instance counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_my_toolbar"}, new int[]{2}, new int[]{R.layout.layout_my_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAppBarLayout, 3);
        sViewsWithIds.put(R.id.iv_picture, 4);
        sViewsWithIds.put(R.id.tv_class, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.tv_sign_up, 7);
        sViewsWithIds.put(R.id.divide, 8);
        sViewsWithIds.put(R.id.rl_select_class, 9);
        sViewsWithIds.put(R.id.tv_selected_class, 10);
        sViewsWithIds.put(R.id.layout_tab, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.iv_return_top, 13);
    }


    public ActivityProjectDetailBinding(DataBindingComponent dataBindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the toolbar
        // binding.
        super(dataBindingComponent, root, 1);
        Object[] bindings = mapBindings(dataBindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.divide = (View) bindings[8];
        this.ivPicture = (ImageView) bindings[4];
        this.ivReturnTop = (ImageView) bindings[13];
        this.layoutTab = (TabLayout) bindings[11];
        this.mAppBarLayout = (AppBarLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root and the inner layout are reached by slot number rather than by id, and their
        // tags are cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myToolbar = (LayoutMyToolbarBinding) bindings[2];
        // Links the toolbar binding to this one so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.myToolbar);
        this.rlSelectClass = (RelativeLayout) bindings[9];
        this.tvClass = (TextView) bindings[5];
        this.tvInfo = (TextView) bindings[6];
        this.tvSelectedClass = (TextView) bindings[10];
        this.tvSignUp = (TextView) bindings[7];
        this.viewPager = (ViewPager) bindings[12];
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the caller need not trigger it.
        invalidateAll();
    }

    /**
     * Sets only bit 1 here. The toolbar is invalidated separately so that its own flags are dirty
     * before requestRebind schedules the pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 2L;
        }
        this.myToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's flags are non-zero, or else when the toolbar has
     * any. The lock is released before the toolbar is asked.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.myToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for every id because this binding takes no layout variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the toolbar. Any other id returns false, so no rebind is requested for it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMyToolbar((LayoutMyToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 of the toolbar sets bit 0 and returns true. Other field ids leave the flags
     * untouched.
     */
    private boolean onChangeMyToolbar(LayoutMyToolbarBinding MyToolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads and zeroes the flags under the lock so hasPendingBindings turns false, then passes the
     * bind pass on to the included toolbar.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.myToolbar);
    }

    /**
     * Uses the app-wide default component from DataBindingUtil.
     */
    public static ActivityProjectDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProjectDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ActivityProjectDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_project_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, then binds the resulting view.
     */
    public static ActivityProjectDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProjectDetailBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_project_detail, null, false), component);
    }

    public static ActivityProjectDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is this exact layout string. Any other tag, including null,
     * throws RuntimeException with the tag in the message, for example "view tag isn't correct on
     * view:null".
     */
    public static ActivityProjectDetailBinding bind(View view, DataBindingComponent component) {
        if ("layout/activity_project_detail_0".equals(view.getTag())) {
            return new ActivityProjectDetailBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
