/*
 * Shows a vertical list of payment methods, each row holding a check icon and a label with a logo,
 * and reports which one the user taps. Every constructor builds an internal RecyclerView with a
 * linear layout, grey one-pixel dividers and a PayAdapter bound to the mPayWays list. setPayWays
 * fills that list with codes such as WEIXIN, ALIPAY or YIN_LIAN. A tap stores the row position in
 * selectPosition, rebinds all rows so only that row shows the selected icon, and passes the code
 * to the OnPayWayClickListener.
 */
package com.rj.sdhs.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayOptionView extends LinearLayout {
    private RecyclerView mRecycleView;
    private PayAdapter mPayAdapter;
    private List<String> mPayWays = new ArrayList<>();
    /**
     * Adapter position of the chosen row; -1 matches no row, so at first every row shows the
     * unselected icon.
     */
    private int selectPosition = -1;
    private boolean mAble = true;

    public void setOnPayClickListener(OnPayWayClickListener listener) {
        this.listener = listener;
    }

    private OnPayWayClickListener listener;

    public PayOptionView(Context context) {
        super(context);
        initView(context);
    }

    public PayOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Mutates the list in place rather than replacing it, because the adapter holds this same list
     * reference; notifyDataSetChanged then redraws from it. Needs initView to have run, which
     * every constructor does.
     */
    public void setPayWays(String... payWays) {
        mPayWays.clear();
        Collections.addAll(mPayWays, payWays);
        mPayAdapter.notifyDataSetChanged();
    }

    /**
     * Gives the RecyclerView full width and content height, so the view grows with the number of
     * payment ways.
     */
    private void initView(Context context) {
        if (mRecycleView == null) {
            mRecycleView = new RecyclerView(context);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        //分割线颜色设置
        Paint paint = new Paint();
        // A one-pixel stroke in the c8c8c8 colour becomes the divider drawn between rows.
        paint.setStrokeWidth(1);
        paint.setColor(CompatUtil.getColor(context, R.color.c8c8c8));

        mRecycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .paint(paint)
                .build());

        mPayAdapter = new PayAdapter(R.layout.item_pay_option, mPayWays);

        mRecycleView.setAdapter(mPayAdapter);

        addView(mRecycleView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnPayWayClickListener {
         void onClick(String payWay);
    }

    /**
     * Non-static inner class, so bindings and clicks read and write the enclosing view's
     * selectPosition and listener.
     */
    public class PayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public PayAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            ImageView ivCheck = helper.getView(R.id.iv_check);
            // The row matching selectPosition gets the selected icon; every other row is reset to
            // unselected, which keeps recycled rows from keeping a stale check.
            if(selectPosition == helper.getLayoutPosition()){
                ivCheck.setImageResource(R.mipmap.mine_collection_del_select);
            }else {
                ivCheck.setImageResource(R.mipmap.mine_collection_del_unselect);
            }

            TextView tvPayWay = helper.getView(R.id.tv_label);
            // Maps each known code to a label text and a logo; only WEIXIN, ALIPAY and YIN_LIAN
            // have cases.
            switch (item){
                case "WEIXIN":
                    tvPayWay.setText("微信支付");
                    TextViewUtil.setDrawable(tvPayWay, R.mipmap.pay_wx, 0);
                    break;
                case "ALIPAY":
                    tvPayWay.setText("支付宝支付");
                    TextViewUtil.setDrawable(tvPayWay, R.mipmap.pay_ali, 0);

                    break;
                case "YIN_LIAN":
                    tvPayWay.setText("银联支付");
                    TextViewUtil.setDrawable(tvPayWay, R.mipmap.pay_yinlian, 0);
                    break;
            }

            helper.getConvertView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes only while a listener is set; without one, a tap does
                    // nothing.
                    if(listener != null){
                        selectPosition = helper.getLayoutPosition();
                        // Rebinds every row so both the old and the new choice redraw before the
                        // callback receives the raw code, e.g. "ALIPAY".
                        notifyDataSetChanged();
                        listener.onClick(item);
                    }
                }
            });

        }
    }
}
