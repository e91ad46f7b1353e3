/*
 * Shows a paged order list filtered by the "key_from" argument, which maps to type 0, 1 or 2. Each
 * refresh or load-more calls the presenter's orderList with that type, the current page and
 * pageSize 10. Results come back through success with code 4: a pending refresh first clears the
 * old rows there, and an empty page turns load-more off. A cancel goes through a confirm dialog
 * and presenter.orderCancel, then success code 8 removes the remembered row. onResume calls
 * autoRefresh, so the list reloads from page 1 each time the fragment resumes.
 */
package com.rj.sdhs.ui.order.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseLazyFragment;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.FragmentCollectionBinding;
import com.rj.sdhs.ui.order.activity.OrderDetailActivity;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;
import com.rj.sdhs.ui.order.adapter.OrderAdapter;
import com.rj.sdhs.ui.order.model.CreatedOrder;
import com.rj.sdhs.ui.order.presenter.impl.OrderPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

public class OrderFragment extends BaseLazyFragment<OrderPresenter, FragmentCollectionBinding> implements IPresenter, OnRefreshLoadmoreListener, OrderAdapter.PayListener {
    private OrderAdapter mOrderAdapter;
    private String mFrom;
    /**
     * The filter sent to orderList; it stays 0 unless key_from matches one of the cases.
     */
    private int type = 0;
    /**
     * Starts at 1 and is incremented in onLoadmore before the request, then decremented in
     * showError when that load-more fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by onRefresh and consumed by the next code 4 success, so the old rows stay visible until
     * the new page arrives.
     */
    private boolean isClear;
    /**
     * Row position of the last cancel tap, read by success code 8. Only one position is kept, so a
     * second tap overwrites it.
     */
    private int mPosition;

    /**
     * initEventAndData reads getArguments() and switches on "key_from", so callers must pass a
     * bundle that contains that key.
     */
    public static OrderFragment newInstance(Bundle bundle) {
        OrderFragment fragment = new OrderFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, e.g. after coming back from the payment or detail
        // screen.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initEventAndData() {
        mFrom = getArguments().getString("key_from");
        // A switch on a null string throws, and values it does not know leave type at 0.
        switch (mFrom) {
            case "from_order_all":
                type = 0;
                break;
            case "from_order_wait_pay":
                type = 1;
                break;
            case "from_order_over":
                type = 2;
                break;
        }
        Paint paint = new Paint();
        paint.setStrokeWidth(40);
        paint.setColor(CompatUtil.getColor(getContext(), R.color.eeeeee));

        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).paint(paint).build());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderAdapter = new OrderAdapter(R.layout.item_order, new ArrayList<>());
        binding.recyclerView.setAdapter(mOrderAdapter);
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
        mOrderAdapter.setPayListener(this);

        // Opens the detail screen, passing the row's order_sn under the key "id".
        mOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mOrderAdapter.getData().get(position).order_sn);
            IntentUtil.startActivityWithBundle(getActivity(), OrderDetailActivity.class, bundle, false);
        });

    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            // Code 4 carries a CreatedOrder page, and code 8 follows a cancel.
            case 4:
                if (isClear) {
                    mOrderAdapter.getData().clear();
                    mOrderAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                // Both are finished because either a refresh or a load-more may have issued the
                // request.
                binding.refreshLayout.finishLoadmore();
                binding.refreshLayout.finishRefresh();

                CreatedOrder createdOrder = CreatedOrder.class.cast(object);
                // An empty or null page disables load-more until the next onRefresh turns it back
                // on. Rows cleared above stay cleared, so a refresh that returns no orders shows
                // an empty list.
                if (createdOrder.list == null || createdOrder.list.isEmpty()) {
                    binding.refreshLayout.setEnableLoadmore(false);
                    return;
                }
                mOrderAdapter.addData(createdOrder.list);
                break;
            case 8:
                // Uses the position that onCancelOrder saved before it showed the dialog.
                mOrderAdapter.remove(mPosition);
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // A failed load-more gives back its page so the next load-more asks for it again.
        if (binding.refreshLayout.isLoading()) {
            page--;
        }
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, page 1 becomes 2, and page 2 is requested.
        page++;
        mPresenter.orderList(type, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Turns load-more back on, since an earlier empty page may have disabled it.
        binding.refreshLayout.setEnableLoadmore(true);
        page = 1;
        isClear = true;
        mPresenter.orderList(type, page, pageSize);
    }

    @Override
    public void onClickPay(String id) {
        Bundle bundle = new Bundle();
        // Sends the order's id, not its order_sn, along with a key_from value that marks the order
        // list as the source.
        bundle.putString("key_from", "form_order");
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(getActivity(), PrepareOrderActivity.class, bundle, false);
    }

    @Override
    public void onCancelOrder(String orderNumber, int position) {
        // The position is saved now, but the row is removed only when the cancel success (code 8)
        // arrives.
        mPosition = position;
        DialogUtils.createSureCancelDialog(getFragmentManager(), "是否确认取消改订单", "否", "是", dialog -> {
            dialog.dismiss();
            mPresenter.orderCancel(orderNumber);
        }).show();
    }
}
