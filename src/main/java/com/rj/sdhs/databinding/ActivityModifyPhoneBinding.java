/*
 * Binds the activity_modify_phone layout. A static table gives six id-bearing views their slots:
 * two edit texts, three text views and a submit button. The constructor pulls these views out of
 * the tree that mapBindings walks, and every static inflate and bind entry point ends in that
 * constructor after a layout-tag check. No variables or observables exist, so the flag methods
 * only report and clear a pending rebind.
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

public class ActivityModifyPhoneBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * tv_tip gets slot 1, and so on through btn_submit at slot 6. Slot 0 is the root LinearLayout,
     * found through its tag rather than an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnSubmit;
    public final EditText etPhone;
    public final EditText etVerifyCode;
    private final LinearLayout mboundView0;
    /**
     * All bits are set at construction, so the binding counts as dirty even before invalidateAll
     * sets the value to 1.
     */
    private long mDirtyFlags = -1;
    public final TextView tvPhone;
    public final TextView tvTip;
    public final TextView tvVerifyCode;

    static {
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_verify_code, 4);
        sViewsWithIds.put(R.id.et_verify_code, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }

    public ActivityModifyPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots are the root plus the six ids above. Each field reads the slot its id was
        // given, e.g. btnSubmit from slot 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[6];
        this.etPhone = (EditText) bindings[2];
        this.etVerifyCode = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping; setRootTag next records the binding on the
        // root instead.
        this.mboundView0.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvTip = (TextView) bindings[1];
        this.tvVerifyCode = (TextView) bindings[4];
        setRootTag(root);
        // Must follow the field assignments. It marks the binding dirty and requests the first
        // pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single flag this class sets, and hasPendingBindings only tests for
            // non-zero.
            this.mDirtyFlags = 1;
        }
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
        // This layout has no variables, so any variable id returns false and nothing is stored.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so this never has work.
        return false;
    }

    /**
     * Resets the flags under the lock. There are no expressions to apply to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityModifyPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation with a parent and an attach flag is handed to DataBindingUtil, which creates
        // this binding for the activity_modify_phone layout id.
        return (ActivityModifyPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modify_phone, root, attachToRoot, bindingComponent);
    }

    public static ActivityModifyPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, no attach) and then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_modify_phone, null, false), bindingComponent);
    }

    public static ActivityModifyPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. A view from another layout, or an untagged
        // view, fails with a RuntimeException naming the tag found.
        if ("layout/activity_modify_phone_0".equals(view.getTag())) {
            return new ActivityModifyPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
