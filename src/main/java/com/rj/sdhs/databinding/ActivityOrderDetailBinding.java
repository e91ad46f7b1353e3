/*
 * Holds typed references to the 21 views of the activity_order_detail layout, for code that fills
 * them in directly; it binds no variables or observed fields. The static id table tells
 * mapBindings which array slot each view lands in, and the constructor casts every slot into a
 * field. mDirtyFlags carries a single bit that invalidateAll sets and executeBindings clears, so a
 * rebind pass only resets that state. bind checks the root's layout tag before constructing, and
 * the inflate overloads feed views into it or into DataBindingUtil.
 */
package com.rj.sdhs.databinding;

public class ActivityOrderDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 3 to 20 are keyed by view id. For example, R.id.tv_pay maps to 20, which yields
        // tvPay. Slots 0 to 2 have no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rj.sdhs.R.id.rl_order_info, 3);
        sViewsWithIds.put(com.rj.sdhs.R.id.iv_thumb, 4);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_class, 5);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_status, 6);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_price, 7);
        sViewsWithIds.put(com.rj.sdhs.R.id.divide, 8);
        sViewsWithIds.put(com.rj.sdhs.R.id.layout_invoice, 9);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_tip, 10);
        sViewsWithIds.put(com.rj.sdhs.R.id.et_remark_name, 11);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_remark_name, 12);
        sViewsWithIds.put(com.rj.sdhs.R.id.et_remak_phone, 13);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_remak_phone, 14);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_order_id, 15);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_order_time, 16);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_pay_way, 17);
        sViewsWithIds.put(com.rj.sdhs.R.id.layout_bottom, 18);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_total_price, 19);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_pay, 20);
    }
    // views
    public final android.view.View divide;
    public final android.widget.EditText etRemakPhone;
    public final android.widget.EditText etRemarkName;
    public final android.widget.ImageView ivThumb;
    public final android.widget.LinearLayout layoutBottom;
    public final android.widget.LinearLayout layoutInvoice;
    /**
     * layoutRemark has no entry in the id table. It still comes from slot 1 of the bindings array,
     * and its tag is cleared after lookup like the two private views.
     */
    public final android.widget.LinearLayout layoutRemark;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView2;
    public final android.widget.RelativeLayout rlOrderInfo;
    public final android.widget.TextView tvClass;
    public final android.widget.TextView tvOrderId;
    public final android.widget.TextView tvOrderTime;
    public final android.widget.TextView tvPay;
    public final android.widget.TextView tvPayWay;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvRemakPhone;
    public final android.widget.TextView tvRemarkName;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvTip;
    public final android.widget.TextView tvTotalPrice;
    /**
     * -1L sets every bit, so the binding reads as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 0 observed local fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // 21 slots means indices 0 to 20, matching tv_pay, the highest slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.divide = (android.view.View) bindings[8];
        this.etRemakPhone = (android.widget.EditText) bindings[13];
        this.etRemarkName = (android.widget.EditText) bindings[11];
        this.ivThumb = (android.widget.ImageView) bindings[4];
        this.layoutBottom = (android.widget.LinearLayout) bindings[18];
        this.layoutInvoice = (android.widget.LinearLayout) bindings[9];
        this.layoutRemark = (android.widget.LinearLayout) bindings[1];
        // The tags that identified slots 0 to 2 are cleared once those views are held in fields.
        this.layoutRemark.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rlOrderInfo = (android.widget.RelativeLayout) bindings[3];
        this.tvClass = (android.widget.TextView) bindings[5];
        this.tvOrderId = (android.widget.TextView) bindings[15];
        this.tvOrderTime = (android.widget.TextView) bindings[16];
        this.tvPay = (android.widget.TextView) bindings[20];
        this.tvPayWay = (android.widget.TextView) bindings[17];
        this.tvPrice = (android.widget.TextView) bindings[7];
        this.tvRemakPhone = (android.widget.TextView) bindings[14];
        this.tvRemarkName = (android.widget.TextView) bindings[12];
        this.tvStatus = (android.widget.TextView) bindings[6];
        this.tvTip = (android.widget.TextView) bindings[10];
        this.tvTotalPrice = (android.widget.TextView) bindings[19];
        // Lets the binding be looked up again from its root view.
        setRootTag(root);
        // Starts the first pass through requestRebind; that pass has nothing to apply.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, meaning everything is invalid.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidation and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id returns false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock. No expressions are applied afterwards, so a pass leaves
        // the views as code last set them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the layout id to this binding class and attaches to root only
        // when attachToRoot is true.
        return (ActivityOrderDetailBinding)android.databinding.DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, com.rj.sdhs.R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params are applied to the root; bind then
        // checks its tag.
        return bind(inflater.inflate(com.rj.sdhs.R.layout.activity_order_detail, null, false), bindingComponent);
    }
    public static ActivityOrderDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's, a null tag included, throws, since its slots
        // would not match the casts in the constructor.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
}
