/*
 * Binds the activity_modify_pwd layout and exposes the phone, verification-code and new-password
 * edit texts, the verification-code text view and the submit button as fields. Views are located
 * once in the constructor through mapBindings and the id table. The static inflate overloads and
 * bind(View) all reach the constructor through a layout-tag check. With no variables or observed
 * fields, the synchronized flag field only signals whether executeBindings still has to run.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityModifyPwdBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Five ids map to slots 1 to 5, from et_phone at 1 to btn_submit at 5; slot 0 belongs to the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnSubmit;
    public final EditText etNewPwd;
    public final EditText etPhone;
    public final EditText etVerifyCode;
    private final LinearLayout mboundView0;
    /**
     * The value -1 sets every bit, so a newly built binding is pending; the constructor's
     * invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;
    public final TextView tvVerifyCode;

    static {
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.tv_verify_code, 2);
        sViewsWithIds.put(R.id.et_verify_code, 3);
        sViewsWithIds.put(R.id.et_new_pwd, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }

    public ActivityModifyPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 6 covers slot 0 plus the five ids, so each index read below falls inside the
        // array.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[5];
        this.etNewPwd = (EditText) bindings[4];
        this.etPhone = (EditText) bindings[1];
        this.etVerifyCode = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been matched; setRootTag below links the
        // binding to the root.
        this.mboundView0.setTag(null);
        this.tvVerifyCode = (TextView) bindings[2];
        setRootTag(root);
        // Placed after every field is set, so the scheduled pass sees a fully built binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of calling it, after the flag has been written under
        // the lock.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the constructor passes a local field count of 0), so false is
        // always returned.
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock, which ends the pending state; no view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the activity_modify_pwd layout id; root and
        // attachToRoot behave as in a plain inflate.
        return (ActivityModifyPwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modify_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so a wrong root tag still ends in bind's
        // exception.
        return bind(inflater.inflate(R.layout.activity_modify_pwd, null, false), bindingComponent);
    }

    public static ActivityModifyPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag for this layout's root is accepted; otherwise a RuntimeException carrying
        // the actual tag is thrown.
        if ("layout/activity_modify_pwd_0".equals(view.getTag())) {
            return new ActivityModifyPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
