/*
 * Gives typed access to the views of the activity_register1 layout. The static inflate methods
 * inflate the layout and pass the root, directly or through DataBindingUtil, toward the
 * constructor; the direct path goes through bind, which first checks the root's tag. The
 * constructor then collects all nine slots in one mapBindings pass and copies them into final
 * fields. The layout has no variables, so the binding keeps only one dirty bit, which the
 * constructor sets and executeBindings clears.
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

public class ActivityRegister1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        // Slots 1 to 8 follow view ids. Slot 0 is the root LinearLayout, found by its tag, so the
        // array needs 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone_pre, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.tv_verify_code, 3);
        sViewsWithIds.put(R.id.et_verify_code, 4);
        sViewsWithIds.put(R.id.ll_agree, 5);
        sViewsWithIds.put(R.id.tv_agree, 6);
        sViewsWithIds.put(R.id.tv_user_protocol, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }

    // views
    public final Button btnNext;
    public final EditText etPhone;
    public final EditText etVerifyCode;
    public final LinearLayout llAgree;
    private final LinearLayout mboundView0;
    public final TextView tvAgree;
    public final TextView tvPhonePre;
    public final TextView tvUserProtocol;
    public final TextView tvVerifyCode;

    public ActivityRegister1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // If a view is added to the layout, both this count and sViewsWithIds must cover its slot.
        // Otherwise the cast below indexes past the array or receives null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[8];
        this.etPhone = (EditText) bindings[2];
        this.etVerifyCode = (EditText) bindings[4];
        this.llAgree = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag. setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        this.tvAgree = (TextView) bindings[6];
        this.tvPhonePre = (TextView) bindings[1];
        this.tvUserProtocol = (TextView) bindings[7];
        this.tvVerifyCode = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding as needing one pass, so hasPendingBindings is true straight after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses and means a full rebind. It replaces the
            // all-ones starting value.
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
        // Returns false for any id, because the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock shared with invalidateAll, so a pending
            // invalidate is either seen here or left set for the next pass. No view writes follow,
            // because the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityRegister1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegister1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegister1Binding)DataBindingUtil.<ActivityRegister1Binding>inflate(inflater, R.layout.activity_register1, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegister1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegister1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so bind's tag check runs on the fresh root before any field is
        // filled.
        return bind(inflater.inflate(R.layout.activity_register1, null, false), bindingComponent);
    }
    public static ActivityRegister1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegister1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_register1 carries this tag. Any other view, including
        // one whose tag is null, ends in a RuntimeException that names the tag it found.
        if (!"layout/activity_register1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegister1Binding(bindingComponent, view);
    }
}
