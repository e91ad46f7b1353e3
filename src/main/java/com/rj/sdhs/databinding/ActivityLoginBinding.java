/*
 * Holds the views of activity_login: the LinearLayout root, the ImageView iv_close, the EditTexts
 * et_phone and et_pwd, the Button btn_login and the TextViews tv_forget_pwd, tv_register,
 * tv_visitor and tv_we_chat. A static table gives the eight ids slots 1 to 8; the constructor asks
 * mapBindings for a nine-slot array and casts each slot into a public final field. Instances come
 * from the inflate overloads or from bind, which checks the root's layout tag first. The dirty
 * flag, guarded by the binding's lock, is the only state that changes afterward.
 */
package com.rj.sdhs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

/**
 * Binding for activity_login, written in the form of the generated ones. The layout declares no
 * variables, so this only holds view references.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Shared by every instance and built once in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; each id gets the next slot in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 for iv_close to 8 for tv_we_chat; 8 is the highest, so the array below
        // needs 9 entries.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_pwd, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
        sViewsWithIds.put(R.id.tv_forget_pwd, 5);
        sViewsWithIds.put(R.id.tv_register, 6);
        sViewsWithIds.put(R.id.tv_visitor, 7);
        sViewsWithIds.put(R.id.tv_we_chat, 8);
    }

    /**
     * Listeners and text are set by callers; nothing in this class writes to these views.
     */
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivClose;
    /**
     * -1 before the constructor body runs; 1 after invalidateAll; 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvVisitor;
    @NonNull
    public final TextView tvWeChat;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is slot 0 for the root plus the eight id slots.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // If the view with that id is not a Button, this cast throws ClassCastException and the
        // constructor does not finish; the same holds for each cast below.
        this.btnLogin = (Button) bindings[4];
        this.etPhone = (EditText) bindings[2];
        this.etPwd = (EditText) bindings[3];
        this.ivClose = (ImageView) bindings[1];
        // The layout's root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked before setRootTag puts the binding on the
        // root.
        this.mboundView0.setTag(null);
        this.tvForgetPwd = (TextView) bindings[5];
        this.tvRegister = (TextView) bindings[6];
        this.tvVisitor = (TextView) bindings[7];
        this.tvWeChat = (TextView) bindings[8];
        setRootTag(root);
        // Runs last so that every field is set before a rebind is requested.
        invalidateAll();
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view has no parent; bind then accepts it only if its tag names
        // activity_login.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for the layout; the cast assumes it is this
        // one.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        // Any other tag, or no tag at all, ends here with the found tag in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The long is written under the lock, since plain long writes are not guaranteed
            // atomic in Java.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in the layout, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views; this only resets the flags.
        synchronized (this) {
            // Read and reset share the lock with invalidateAll, so a concurrent invalidate is not
            // split across them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
