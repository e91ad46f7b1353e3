/*
 * Gives typed access to the views of the activity_audition_apply layout: a ScrollView holding a
 * LinearLayout of rows, text inputs, text views and a button. No data variables are bound. The
 * static inflate and bind methods create the object. The constructor has mapBindings gather the
 * views into a 14-slot array using the id-to-slot table from the static block, then copies each
 * slot into its field. invalidateAll, hasPendingBindings and executeBindings share one long of
 * dirty bits under the object's lock, and because nothing is bound, executing only clears those
 * bits.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rj.sdhs.R;

public class ActivityAuditionApplyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings returns. Slots 0 and
        // 1 have no entry because the root ScrollView and the LinearLayout inside it are found by
        // their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_date, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.et_apply_name, 4);
        sViewsWithIds.put(R.id.et_apply_company, 5);
        sViewsWithIds.put(R.id.rl_job, 6);
        sViewsWithIds.put(R.id.tv_job, 7);
        sViewsWithIds.put(R.id.et_apply_phone, 8);
        sViewsWithIds.put(R.id.et_apply_recommend_name, 9);
        sViewsWithIds.put(R.id.et_apply_recommend_phone, 10);
        sViewsWithIds.put(R.id.rl_teacher, 11);
        sViewsWithIds.put(R.id.tv_teacher, 12);
        sViewsWithIds.put(R.id.btn_submit, 13);
    }

    // views
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etApplyCompany;
    @NonNull
    public final EditText etApplyName;
    @NonNull
    public final EditText etApplyPhone;
    @NonNull
    public final EditText etApplyRecommendName;
    @NonNull
    public final EditText etApplyRecommendPhone;
    @NonNull
    public final RelativeLayout rlDate;
    @NonNull
    public final RelativeLayout rlJob;
    @NonNull
    public final RelativeLayout rlTeacher;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvJob;
    @NonNull
    public final TextView tvTeacher;

    // runtime
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // pending bindings
    private long mDirtyFlags = -1L;

    public ActivityAuditionApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 0 means no observable fields are tracked, which matches onFieldChange
        // ignoring every change report.
        super(bindingComponent, root, 0);
        // 14 is one past the highest slot, 13 for btnSubmit; a smaller count would leave that slot
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[13];
        this.etApplyCompany = (EditText) bindings[5];
        this.etApplyName = (EditText) bindings[4];
        this.etApplyPhone = (EditText) bindings[8];
        this.etApplyRecommendName = (EditText) bindings[9];
        this.etApplyRecommendPhone = (EditText) bindings[10];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the tag removes the layout marker that let mapBindings find this view, so the
        // tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlDate = (RelativeLayout) bindings[2];
        this.rlJob = (RelativeLayout) bindings[6];
        this.rlTeacher = (RelativeLayout) bindings[11];
        this.tvDate = (TextView) bindings[3];
        this.tvJob = (TextView) bindings[7];
        this.tvTeacher = (TextView) bindings[12];
        // Stores this binding on the root view so the library can hand the same object back for
        // that view later.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag and stands for a full rebind; the field starts at -1, with
            // all bits set, until this call narrows it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the bits to zero, and again
            // after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected and false is returned.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset in one locked step, so a request that arrives during the
        // pass sets fresh bits for the next pass; no view is written afterwards because nothing is
        // bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityAuditionApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuditionApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil honours root and attachToRoot and returns the binding
        // the library builds for this layout.
        return DataBindingUtil.<ActivityAuditionApplyBinding>inflate(inflater, R.layout.activity_audition_apply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuditionApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuditionApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the new root through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_audition_apply, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAuditionApplyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuditionApplyBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout's first variant. A view from another layout,
        // or one with no tag, throws with the tag it actually had.
        if (!"layout/activity_audition_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuditionApplyBinding(bindingComponent, view);
    }
}
