/*
 * Gives typed access to the views of the activity_invoice layout: ten EditText inputs, four
 * LinearLayout sections, fourteen TextViews and a private root RelativeLayout. A static table maps
 * each view id to a slot in the array that mapBindings builds, and the constructor casts each slot
 * into its field. The static inflate and bind methods create instances, and bind refuses any root
 * whose tag does not name this layout. There are no variables or observed fields, so the remaining
 * methods only keep a dirty flag that says a rebind is pending.
 */
package com.rj.sdhs.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.rj.sdhs.R;

public class ActivityInvoiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers run from 2 to 28 in the order the ids are listed. Slots 0 and 1 are absent and
     * are read separately by the constructor as the root and llIncrement.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_paper, 2);
        sViewsWithIds.put(R.id.tv_electronics, 3);
        sViewsWithIds.put(R.id.tv_none, 4);
        sViewsWithIds.put(R.id.ll_paper, 5);
        sViewsWithIds.put(R.id.tv_common, 6);
        sViewsWithIds.put(R.id.tv_special, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.et_increment_company, 9);
        sViewsWithIds.put(R.id.tv_2, 10);
        sViewsWithIds.put(R.id.et_tax_number, 11);
        sViewsWithIds.put(R.id.tv_3, 12);
        sViewsWithIds.put(R.id.et_address, 13);
        sViewsWithIds.put(R.id.tv_4, 14);
        sViewsWithIds.put(R.id.et_register_phone, 15);
        sViewsWithIds.put(R.id.tv_5, 16);
        sViewsWithIds.put(R.id.et_bank, 17);
        sViewsWithIds.put(R.id.tv_6, 18);
        sViewsWithIds.put(R.id.et_bank_account, 19);
        sViewsWithIds.put(R.id.ll_header, 20);
        sViewsWithIds.put(R.id.tv_person, 21);
        sViewsWithIds.put(R.id.tv_company, 22);
        sViewsWithIds.put(R.id.et_company, 23);
        sViewsWithIds.put(R.id.et_number, 24);
        sViewsWithIds.put(R.id.ll_taker_info, 25);
        sViewsWithIds.put(R.id.et_taker_phone, 26);
        sViewsWithIds.put(R.id.et_taker_mailbox, 27);
        sViewsWithIds.put(R.id.tv_sure, 28);
    }
    // views
    public final android.widget.EditText etAddress;
    public final android.widget.EditText etBank;
    public final android.widget.EditText etBankAccount;
    public final android.widget.EditText etCompany;
    public final android.widget.EditText etIncrementCompany;
    public final android.widget.EditText etNumber;
    public final android.widget.EditText etRegisterPhone;
    public final android.widget.EditText etTakerMailbox;
    public final android.widget.EditText etTakerPhone;
    public final android.widget.EditText etTaxNumber;
    public final android.widget.LinearLayout llHeader;
    /**
     * Kept private because it is only held so that its tag can be cleared.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Public, but it has no entry in sViewsWithIds. It occupies slot 1 next to the root at slot 0,
     * and its tag is cleared in the constructor just like the root's.
     */
    public final android.widget.LinearLayout llIncrement;
    public final android.widget.LinearLayout llPaper;
    public final android.widget.LinearLayout llTakerInfo;
    public final android.widget.TextView tv1;
    public final android.widget.TextView tv2;
    public final android.widget.TextView tv3;
    public final android.widget.TextView tv4;
    public final android.widget.TextView tv5;
    public final android.widget.TextView tv6;
    public final android.widget.TextView tvCommon;
    public final android.widget.TextView tvCompany;
    public final android.widget.TextView tvElectronics;
    public final android.widget.TextView tvNone;
    public final android.widget.TextView tvPaper;
    public final android.widget.TextView tvPerson;
    public final android.widget.TextView tvSpecial;
    public final android.widget.TextView tvSure;

    public ActivityInvoiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed fields, in line with the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 29 slots cover indices 0 to 28, and the top slot, 28, belongs to tv_sure. If a view is
        // added to the table with a higher slot, this count must grow with it, or the cast of that
        // view goes out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Fields are assigned in alphabetical order, not in slot order. For example, etAddress
        // reads slot 13 and tvPaper reads slot 2, both taken from the table above. If one side
        // changes without the other, the wrong view is cast, or the cast fails.
        this.etAddress = (android.widget.EditText) bindings[13];
        this.etBank = (android.widget.EditText) bindings[17];
        this.etBankAccount = (android.widget.EditText) bindings[19];
        this.etCompany = (android.widget.EditText) bindings[23];
        this.etIncrementCompany = (android.widget.EditText) bindings[9];
        this.etNumber = (android.widget.EditText) bindings[24];
        this.etRegisterPhone = (android.widget.EditText) bindings[15];
        this.etTakerMailbox = (android.widget.EditText) bindings[27];
        this.etTakerPhone = (android.widget.EditText) bindings[26];
        this.etTaxNumber = (android.widget.EditText) bindings[11];
        this.llHeader = (android.widget.LinearLayout) bindings[20];
        this.llIncrement = (android.widget.LinearLayout) bindings[1];
        // Removes the tag from this untracked view once it is bound, as is also done for the root
        // below.
        this.llIncrement.setTag(null);
        this.llPaper = (android.widget.LinearLayout) bindings[5];
        this.llTakerInfo = (android.widget.LinearLayout) bindings[25];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1 = (android.widget.TextView) bindings[8];
        this.tv2 = (android.widget.TextView) bindings[10];
        this.tv3 = (android.widget.TextView) bindings[12];
        this.tv4 = (android.widget.TextView) bindings[14];
        this.tv5 = (android.widget.TextView) bindings[16];
        this.tv6 = (android.widget.TextView) bindings[18];
        this.tvCommon = (android.widget.TextView) bindings[6];
        this.tvCompany = (android.widget.TextView) bindings[22];
        this.tvElectronics = (android.widget.TextView) bindings[3];
        this.tvNone = (android.widget.TextView) bindings[4];
        this.tvPaper = (android.widget.TextView) bindings[2];
        this.tvPerson = (android.widget.TextView) bindings[21];
        this.tvSpecial = (android.widget.TextView) bindings[7];
        this.tvSure = (android.widget.TextView) bindings[28];
        // Attaches this binding to the root after all fields are set.
        setRootTag(root);
        // Leaves mDirtyFlags at 1, replacing the all-ones value from its initializer, and requests
        // a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with executeBindings and hasPendingBindings, so every access takes
        // the monitor on this.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Answers true whenever invalidateAll has run since the last executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always reports that the variable was not set, because this layout declares none.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to 0 under the lock, which makes hasPendingBindings false afterwards.
        // The taken value is not used to update any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Fills in the default component and hands off to the four-argument form.
     */
    public static ActivityInvoiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvoiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the activity_invoice resource through DataBindingUtil with the given parent and
        // attach choice.
        return android.databinding.DataBindingUtil.<ActivityInvoiceBinding>inflate(inflater, R.layout.activity_invoice, root, attachToRoot, bindingComponent);
    }
    public static ActivityInvoiceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the result is detached, and then binds it with the tag check.
     */
    public static ActivityInvoiceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_invoice, null, false), bindingComponent);
    }
    public static ActivityInvoiceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvoiceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout string passes. Any other tag, including null,
        // raises a RuntimeException that names the tag found.
        if (!"layout/activity_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceBinding(bindingComponent, view);
    }
}
