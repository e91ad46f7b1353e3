/*
 * Gives typed access to the views of the activity_pay layout: an amount text view and three
 * groups, each made of a RelativeLayout, an ImageView and a TextView. mapBindings fills an
 * eleven-slot array from the id table, and the constructor casts each slot into a field, leaving
 * all behavior to code that uses those fields. No variables or observed fields are declared, so
 * the single dirty bit set by invalidateAll is only cleared by executeBindings. bind guards the
 * constructor by requiring the root's layout tag.
 */
package com.rj.sdhs.databinding;

public class ActivityPayBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each group takes three consecutive slots in rl, iv, tv order, e.g. rl_ali 5, iv_ali 6,
        // tv_ali 7. Slot 1 is tv_money and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_money, 1);
        sViewsWithIds.put(com.rj.sdhs.R.id.rl_yin_lian, 2);
        sViewsWithIds.put(com.rj.sdhs.R.id.iv_yin_lian, 3);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_yin_lian, 4);
        sViewsWithIds.put(com.rj.sdhs.R.id.rl_ali, 5);
        sViewsWithIds.put(com.rj.sdhs.R.id.iv_ali, 6);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_ali, 7);
        sViewsWithIds.put(com.rj.sdhs.R.id.rl_wx, 8);
        sViewsWithIds.put(com.rj.sdhs.R.id.iv_wx, 9);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_wx, 10);
    }
    // views
    public final android.widget.ImageView ivAli;
    public final android.widget.ImageView ivWx;
    public final android.widget.ImageView ivYinLian;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlAli;
    public final android.widget.RelativeLayout rlWx;
    public final android.widget.RelativeLayout rlYinLian;
    public final android.widget.TextView tvAli;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvWx;
    public final android.widget.TextView tvYinLian;
    /**
     * -1L marks every bit pending until the constructor's invalidateAll sets just 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityPayBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 0 local fields are observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 11 slots cover indices 0 to 10, the highest being tv_wx.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivAli = (android.widget.ImageView) bindings[6];
        this.ivWx = (android.widget.ImageView) bindings[9];
        this.ivYinLian = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root lacks an id here; its lookup tag is cleared once the view is held.
        this.mboundView0.setTag(null);
        this.rlAli = (android.widget.RelativeLayout) bindings[5];
        this.rlWx = (android.widget.RelativeLayout) bindings[8];
        this.rlYinLian = (android.widget.RelativeLayout) bindings[2];
        this.tvAli = (android.widget.TextView) bindings[7];
        this.tvMoney = (android.widget.TextView) bindings[1];
        this.tvWx = (android.widget.TextView) bindings[10];
        this.tvYinLian = (android.widget.TextView) bindings[4];
        // Stores this binding on the root view for later retrieval.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks everything invalid, then asks for a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidation until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so false tells the caller nothing was set.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can dirty the binding.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and reset under the lock; nothing else is bound afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the matching binding, attaching to root
        // only if asked.
        return (ActivityPayBinding)android.databinding.DataBindingUtil.<ActivityPayBinding>inflate(inflater, com.rj.sdhs.R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }
    public static ActivityPayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then goes through bind.
        return bind(inflater.inflate(com.rj.sdhs.R.layout.activity_pay, null, false), bindingComponent);
    }
    public static ActivityPayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root lacking this layout's tag, or with a null tag, throws rather than being cast slot
        // by slot.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }
}
