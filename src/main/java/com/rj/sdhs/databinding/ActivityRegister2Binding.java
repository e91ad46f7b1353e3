/*
 * Gives typed access to the views of the activity_register2 layout. Each static inflate method
 * ends in the constructor, either through bind or through DataBindingUtil. The constructor
 * collects six slots in one mapBindings pass and stores them in final fields. The layout has no
 * variables, so setVariable, onFieldChange and executeBindings only keep a single dirty bit
 * consistent and change no view.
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

public class ActivityRegister2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        // Each id maps to its slot. Slot 0, the root, is missing because it is found by tag. Slot
        // 5 is the highest, hence the array of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_set_pwd, 1);
        sViewsWithIds.put(R.id.et_set_pwd, 2);
        sViewsWithIds.put(R.id.tv_confirm_pwd, 3);
        sViewsWithIds.put(R.id.et_confirm_pwd, 4);
        sViewsWithIds.put(R.id.btn_register, 5);
    }

    // views
    public final Button btnRegister;
    public final EditText etConfirmPwd;
    public final EditText etSetPwd;
    private final LinearLayout mboundView0;
    public final TextView tvConfirmPwd;
    public final TextView tvSetPwd;

    public ActivityRegister2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnRegister = (Button) bindings[5];
        this.etConfirmPwd = (EditText) bindings[4];
        this.etSetPwd = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's marker tag after collection; setRootTag below ties the root to this
        // binding instead.
        this.mboundView0.setTag(null);
        this.tvConfirmPwd = (TextView) bindings[3];
        this.tvSetPwd = (TextView) bindings[1];
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag here and stands for a full rebind.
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
        // With no layout variables, every id is refused.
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
            // The read and the reset share a lock with invalidateAll, so no invalidate is lost
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityRegister2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegister2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegister2Binding)DataBindingUtil.<ActivityRegister2Binding>inflate(inflater, R.layout.activity_register2, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegister2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegister2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate still passes through bind, so the tag check guards this path too.
        return bind(inflater.inflate(R.layout.activity_register2, null, false), bindingComponent);
    }
    public static ActivityRegister2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegister2Binding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails this comparison and throws, with "null" in the message.
        if (!"layout/activity_register2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegister2Binding(bindingComponent, view);
    }
}
