/*
 * Holds typed references to a sign-up completion form inside a ScrollView. The form has labelled
 * selectors for industry, focus, interest, provision, docking and hobby, each paired with a
 * RecyclerView, plus three size rows, a FlexboxLayout and a submit button. The static factories
 * inflate or accept the form's root, check its tag, and let the constructor map twenty views into
 * final fields in one tree walk. The layout binds no variables, so the rebind cycle only sets and
 * clears a single dirty bit, and callers fill the views themselves through the public fields.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.rj.sdhs.R;

public class ActivityImproveSignUpBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 20 hold the mapped ids in layout order. Slot 0 is the root, so mapBindings is
        // asked for 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_select_industry, 1);
        sViewsWithIds.put(R.id.rv_industry, 2);
        sViewsWithIds.put(R.id.rl_sale, 3);
        sViewsWithIds.put(R.id.tv_select_sale, 4);
        sViewsWithIds.put(R.id.rl_staff, 5);
        sViewsWithIds.put(R.id.tv_select_staff, 6);
        sViewsWithIds.put(R.id.rl_dev, 7);
        sViewsWithIds.put(R.id.tv_select_dev, 8);
        sViewsWithIds.put(R.id.tv_select_focusing, 9);
        sViewsWithIds.put(R.id.rv_focusing, 10);
        sViewsWithIds.put(R.id.tv_select_interest, 11);
        sViewsWithIds.put(R.id.rv_interest, 12);
        sViewsWithIds.put(R.id.tv_select_provide, 13);
        sViewsWithIds.put(R.id.rv_provide, 14);
        sViewsWithIds.put(R.id.tv_select_docking, 15);
        sViewsWithIds.put(R.id.rv_docking, 16);
        sViewsWithIds.put(R.id.tv_select_hobby, 17);
        sViewsWithIds.put(R.id.rv_hobby, 18);
        sViewsWithIds.put(R.id.flexboxLayout, 19);
        sViewsWithIds.put(R.id.btn_submit, 20);
    }

    /**
     * The root is a ScrollView, so the whole form scrolls as a single child.
     */
    private final ScrollView rootView;
    
    public final Button btnSubmit;

    public final FlexboxLayout flexboxLayout;

    public final RelativeLayout rlDev;

    public final RelativeLayout rlSale;

    public final RelativeLayout rlStaff;

    public final RecyclerView rvDocking;

    public final RecyclerView rvFocusing;

    public final RecyclerView rvHobby;

    public final RecyclerView rvIndustry;

    public final RecyclerView rvInterest;

    public final RecyclerView rvProvide;

    public final TextView tvSelectDev;

    public final TextView tvSelectDocking;

    public final TextView tvSelectFocusing;

    public final TextView tvSelectHobby;

    public final TextView tvSelectIndustry;

    public final TextView tvSelectInterest;

    public final TextView tvSelectProvide;

    public final TextView tvSelectSale;

    public final TextView tvSelectStaff;

    /**
     * Starting at -1 makes hasPendingBindings true from construction until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1;

    public ActivityImproveSignUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each view whose id is registered lands at its slot; with 21 slots, index 20 (btn_submit)
        // is the last. Adding a view requires the next slot number and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[20];
        this.flexboxLayout = (FlexboxLayout) bindings[19];
        this.rootView = (ScrollView) bindings[0];
        // The layout tag is dropped after mapping, so a later bind on this same root fails its tag
        // check.
        this.rootView.setTag(null);
        this.rlDev = (RelativeLayout) bindings[7];
        this.rlSale = (RelativeLayout) bindings[3];
        this.rlStaff = (RelativeLayout) bindings[5];
        this.rvDocking = (RecyclerView) bindings[16];
        this.rvFocusing = (RecyclerView) bindings[10];
        this.rvHobby = (RecyclerView) bindings[18];
        this.rvIndustry = (RecyclerView) bindings[2];
        this.rvInterest = (RecyclerView) bindings[12];
        this.rvProvide = (RecyclerView) bindings[14];
        this.tvSelectDev = (TextView) bindings[8];
        this.tvSelectDocking = (TextView) bindings[15];
        this.tvSelectFocusing = (TextView) bindings[9];
        this.tvSelectHobby = (TextView) bindings[17];
        this.tvSelectIndustry = (TextView) bindings[1];
        this.tvSelectInterest = (TextView) bindings[11];
        this.tvSelectProvide = (TextView) bindings[13];
        this.tvSelectSale = (TextView) bindings[4];
        this.tvSelectStaff = (TextView) bindings[6];
        // Links the root view back to this binding object.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind for the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with bit 0x1 under the lock that executeBindings
                // shares.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean an invalidate has happened since the last pass cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The form has no bound variables, so every id is refused and false is returned.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so there is never a local id to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear are one locked step, so an invalidate during the pass sets a
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityImproveSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImproveSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind for its tag check.
        return bind(inflater.inflate(R.layout.activity_improve_sign_up, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImproveSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImproveSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, attaching only when attachToRoot is
        // true.
        return DataBindingUtil.<ActivityImproveSignUpBinding>inflate(inflater, R.layout.activity_improve_sign_up, 
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImproveSignUpBinding bind(@NonNull View view) {
        // Binds an already inflated root with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImproveSignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_improve_sign_up carries this tag. Any other view, or
        // a root whose tag was cleared by an earlier binding, throws with the tag it had.
        if (!"layout/activity_improve_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor runs only after the tag check passes.
        return new ActivityImproveSignUpBinding(bindingComponent, view);
    }
}
