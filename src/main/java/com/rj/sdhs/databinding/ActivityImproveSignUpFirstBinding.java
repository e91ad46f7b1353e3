/*
 * Gives typed access to the views of the activity_improve_sign_up_first layout through nineteen
 * public fields: the row containers, their value texts, a RecyclerView and the next button. A
 * static table maps each view id to a slot in the array that mapBindings fills from the view tree,
 * and the constructor casts each slot into its field. The static inflate methods end either in
 * DataBindingUtil.inflate or in bind, and bind first checks the root view's tag so that a view
 * from another layout is rejected. The binding has no variables, so the dirty-flag methods only
 * record whether a rebind is pending.
 */
package com.rj.sdhs.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.rj.sdhs.R;

public class ActivityImproveSignUpFirstBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout id to its slot in the bindings array, with slots running from 2 to 20.
     * Slots 0 and 1 have no entry here, yet the constructor still reads them as the root
     * ScrollView and its inner LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_class, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.rl_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.rl_sex, 6);
        sViewsWithIds.put(R.id.tv_sex, 7);
        sViewsWithIds.put(R.id.rl_birthday, 8);
        sViewsWithIds.put(R.id.tv_birthday, 9);
        sViewsWithIds.put(R.id.rl_education, 10);
        sViewsWithIds.put(R.id.tv_education, 11);
        sViewsWithIds.put(R.id.rl_company, 12);
        sViewsWithIds.put(R.id.tv_company, 13);
        sViewsWithIds.put(R.id.rl_job, 14);
        sViewsWithIds.put(R.id.tv_job, 15);
        sViewsWithIds.put(R.id.rl_address, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.rl_invoice, 18);
        sViewsWithIds.put(R.id.tv_invoice, 19);
        sViewsWithIds.put(R.id.btn_next, 20);
    }
    // views
    public final android.widget.Button btnNext;
    /**
     * These two are kept private because callers reach the rows through the public fields; the
     * constructor only holds them to clear their tags.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout rlAddress;
    public final android.widget.RelativeLayout rlBirthday;
    public final android.widget.RelativeLayout rlClass;
    public final android.widget.RelativeLayout rlCompany;
    public final android.widget.RelativeLayout rlEducation;
    public final android.widget.RelativeLayout rlInvoice;
    public final android.widget.RelativeLayout rlJob;
    public final android.widget.RelativeLayout rlName;
    public final android.widget.RelativeLayout rlSex;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvBirthday;
    public final android.widget.TextView tvCompany;
    public final android.widget.TextView tvEducation;
    public final android.widget.TextView tvInvoice;
    public final android.widget.TextView tvJob;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvSex;

    public ActivityImproveSignUpFirstBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 as the count of observed fields, which matches onFieldChange having no cases.
        super(bindingComponent, root, 0);
        // The size 21 covers slots 0 through 20. The highest slot in sViewsWithIds is 20 for
        // btn_next, so a smaller size would put that index out of range when the button is cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[20];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on each bound inner view; the root gets its own tag again below through
        // setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rlAddress = (android.widget.RelativeLayout) bindings[16];
        this.rlBirthday = (android.widget.RelativeLayout) bindings[8];
        this.rlClass = (android.widget.RelativeLayout) bindings[2];
        this.rlCompany = (android.widget.RelativeLayout) bindings[12];
        this.rlEducation = (android.widget.RelativeLayout) bindings[10];
        this.rlInvoice = (android.widget.RelativeLayout) bindings[18];
        this.rlJob = (android.widget.RelativeLayout) bindings[14];
        this.rlName = (android.widget.RelativeLayout) bindings[4];
        this.rlSex = (android.widget.RelativeLayout) bindings[6];
        this.tvAddress = (android.widget.TextView) bindings[17];
        this.tvBirthday = (android.widget.TextView) bindings[9];
        this.tvCompany = (android.widget.TextView) bindings[13];
        this.tvEducation = (android.widget.TextView) bindings[11];
        this.tvInvoice = (android.widget.TextView) bindings[19];
        this.tvJob = (android.widget.TextView) bindings[15];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvSex = (android.widget.TextView) bindings[7];
        // Ties this binding to the root view once every field is assigned.
        setRootTag(root);
        // Marks a rebind as pending. By this point the field initializer has already set
        // mDirtyFlags to all ones, so the flag ends at 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
        // monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings zeroes the flags, and returns true
     * again after each later invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts no variable: it returns false for every id and value, so a caller setting a variable
     * on this layout sees it rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * There are no observed fields, so the switch has no case and every change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the pending flags in one locked step. An invalidateAll that runs
        // concurrently either lands before the read or leaves its 1 for the next pass. No view is
        // written, because the binding has no variables.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default component and delegates to the overload that takes one.
     */
    public static ActivityImproveSignUpFirstBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImproveSignUpFirstBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityImproveSignUpFirstBinding>inflate(inflater, R.layout.activity_improve_sign_up_first, root, attachToRoot, bindingComponent);
    }
    public static ActivityImproveSignUpFirstBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, then passes the new root through bind, so
     * the tag check applies on this path too.
     */
    public static ActivityImproveSignUpFirstBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_improve_sign_up_first, null, false), bindingComponent);
    }
    public static ActivityImproveSignUpFirstBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImproveSignUpFirstBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails, because equals on a string literal returns false for null; the
        // exception text then ends in "null".
        if (!"layout/activity_improve_sign_up_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImproveSignUpFirstBinding(bindingComponent, view);
    }
}
