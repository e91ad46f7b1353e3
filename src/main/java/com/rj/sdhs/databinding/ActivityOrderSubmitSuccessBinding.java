/*
 * Gives typed access to the seven views of the activity_order_submit_success layout: a
 * LinearLayout root and six text views. bind first checks the root's tag. mapBindings then fills a
 * seven-slot array using the id table, and the constructor casts each slot into a field. No
 * variables or observed fields are declared, so the dirty flag only records that a pass is
 * pending, and executeBindings just clears it.
 */
package com.rj.sdhs.databinding;

public class ActivityOrderSubmitSuccessBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The text views take slots 1 to 6, e.g. R.id.tv_money goes to 5. Slot 0 is the root,
        // which has no id entry.
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_success_flag, 1);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_orderId, 2);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_course_name, 3);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_pay_tip, 4);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_money, 5);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_improve, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCourseName;
    public final android.widget.TextView tvImprove;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvOrderId;
    public final android.widget.TextView tvPayTip;
    public final android.widget.TextView tvSuccessFlag;
    /**
     * All bits are set at creation; the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityOrderSubmitSuccessBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 7 covers slots 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once the view is held.
        this.mboundView0.setTag(null);
        this.tvCourseName = (android.widget.TextView) bindings[3];
        this.tvImprove = (android.widget.TextView) bindings[6];
        this.tvMoney = (android.widget.TextView) bindings[5];
        this.tvOrderId = (android.widget.TextView) bindings[2];
        this.tvPayTip = (android.widget.TextView) bindings[4];
        this.tvSuccessFlag = (android.widget.TextView) bindings[1];
        // Records this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for invalidate-all; requestRebind then schedules the
                // pass.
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
        // No variables are declared, so every id is refused with false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the constructor, so there is nothing to react
        // to.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flag under the lock. No view values follow, so the pass has no
        // visible effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityOrderSubmitSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderSubmitSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityOrderSubmitSuccessBinding)android.databinding.DataBindingUtil.<ActivityOrderSubmitSuccessBinding>inflate(inflater, com.rj.sdhs.R.layout.activity_order_submit_success, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderSubmitSuccessBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderSubmitSuccessBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached and passes the view through bind's tag check.
        return bind(inflater.inflate(com.rj.sdhs.R.layout.activity_order_submit_success, null, false), bindingComponent);
    }
    public static ActivityOrderSubmitSuccessBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderSubmitSuccessBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root without this layout's tag, including a null tag.
        if (!"layout/activity_order_submit_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderSubmitSuccessBinding(bindingComponent, view);
    }
}
