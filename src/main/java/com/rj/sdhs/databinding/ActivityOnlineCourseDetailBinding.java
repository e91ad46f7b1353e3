/*
 * Holds typed references to the views of the activity_online_course_detail layout, including a
 * nested binding for the included layout_home_head, and drives their rebinding. The static tables
 * tell mapBindings which slot of a 13-entry array each view fills, and the constructor then casts
 * each slot into a field. Pending work is tracked in mDirtyFlags under this object's lock.
 * invalidateAll, or a change reported by the nested binding, sets a bit and a pass is scheduled.
 * executeBindings then clears the bits and rebinds only the nested layout, since this layout
 * applies no expressions of its own.
 */
package com.rj.sdhs.databinding;

public class ActivityOnlineCourseDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the total slot count. setIncludes(1, ...) says the view in slot 1 contains one
        // include of layout_home_head, whose binding lands in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_home_head"},
            new int[] {2},
            new int[] {com.rj.sdhs.R.layout.layout_home_head});
        // Maps each view id to its slot in the bindings array. For example, R.id.web_view maps to
        // 12, so bindings[12] becomes webView. Slots 0, 1 and 2 have no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rj.sdhs.R.id.videoplayer, 3);
        sViewsWithIds.put(com.rj.sdhs.R.id.mask_view, 4);
        sViewsWithIds.put(com.rj.sdhs.R.id.iv_back, 5);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_class, 6);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_teacher, 7);
        sViewsWithIds.put(com.rj.sdhs.R.id.ll_pay_share, 8);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_share, 9);
        sViewsWithIds.put(com.rj.sdhs.R.id.tv_pay, 10);
        sViewsWithIds.put(com.rj.sdhs.R.id.recyclerView, 11);
        sViewsWithIds.put(com.rj.sdhs.R.id.web_view, 12);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final com.rj.sdhs.databinding.LayoutHomeHeadBinding layoutHead;
    public final android.widget.LinearLayout llPayShare;
    public final android.view.View maskView;
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvClass;
    public final android.widget.TextView tvPay;
    public final android.widget.TextView tvShare;
    public final android.widget.TextView tvTeacher;
    public final cn.jzvd.JZVideoPlayerStandard videoplayer;
    public final android.webkit.WebView webView;
    /**
     * Starts with every bit set (-1L), so the binding counts as pending from creation; the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityOnlineCourseDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to layoutHead.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[5];
        this.layoutHead = (com.rj.sdhs.databinding.LayoutHomeHeadBinding) bindings[2];
        // Registers layoutHead as contained in this binding, so rebind requests from it are routed
        // here rather than scheduled on their own.
        setContainedBinding(this.layoutHead);
        this.llPayShare = (android.widget.LinearLayout) bindings[8];
        this.maskView = (android.view.View) bindings[4];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that marked this view for lookup, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.tvClass = (android.widget.TextView) bindings[6];
        this.tvPay = (android.widget.TextView) bindings[10];
        this.tvShare = (android.widget.TextView) bindings[9];
        this.tvTeacher = (android.widget.TextView) bindings[7];
        this.videoplayer = (cn.jzvd.JZVideoPlayerStandard) bindings[3];
        this.webView = (android.webkit.WebView) bindings[12];
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first binding pass; until it runs, the fields hold views but nothing has
        // been applied.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit from the flag mapping. The nested binding is
                // invalidated too, so both rebind in the same pass.
                mDirtyFlags = 0x2L;
        }
        layoutHead.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first and the nested binding is asked outside
            // it; a pending change in either reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused, and the false result tells the
        // caller nothing was set.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included layoutHead, registered by the 1 passed to the superclass;
        // any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHead((com.rj.sdhs.databinding.LayoutHomeHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHead(com.rj.sdhs.databinding.LayoutHomeHeadBinding LayoutHead, int fieldId) {
        // Only fieldId 0 marks the head dirty, by setting bit 0x1. Other field ids return false,
        // so no rebind follows them.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, so a change arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No values of this layout are applied; the pass only forwards to the nested head binding.
        executeBindingsOn(layoutHead);
    }
    //dirty flag
    /* flag mapping
        flag 0 (0x1L): layoutHead
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityOnlineCourseDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOnlineCourseDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding type, attaching to root
        // only when attachToRoot is true.
        return (ActivityOnlineCourseDetailBinding)android.databinding.DataBindingUtil.<ActivityOnlineCourseDetailBinding>inflate(inflater, com.rj.sdhs.R.layout.activity_online_course_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityOnlineCourseDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOnlineCourseDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the detached view to bind, which checks its tag.
        return bind(inflater.inflate(com.rj.sdhs.R.layout.activity_online_course_detail, null, false), bindingComponent);
    }
    public static ActivityOnlineCourseDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOnlineCourseDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or with a null tag,
        // throws here instead of failing later on a cast.
        if (!"layout/activity_online_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOnlineCourseDetailBinding(bindingComponent, view);
    }
}
