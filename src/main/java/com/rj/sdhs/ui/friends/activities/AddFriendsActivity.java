/*
 * Shows a paged, filterable list of people the user can add as contacts, with a keyword search, a
 * three-level region picker and an industry picker. Choosing a filter entry, searching, refreshing
 * and loading more call the presenter's addFriends with the current keyword, region string,
 * industry id, page and pageSize, and the result comes back through success. The isClear flag is
 * set before a request that starts a new result set, and it tells success to empty the list before
 * appending. Otherwise results are appended. The region tree is fetched once in initialize, and
 * the industry list is taken from the first contacts response; each gets a 全部 entry put in front.
 */
package com.rj.sdhs.ui.friends.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityAddFriendsBinding;
import com.rj.sdhs.ui.common.adapter.AreaAdapter;
import com.rj.sdhs.ui.common.adapter.CityAdapter;
import com.rj.sdhs.ui.common.adapter.IndustryOrProblemTypeAdapter;
import com.rj.sdhs.ui.common.adapter.ProvinceAdapter;
import com.rj.sdhs.ui.common.model.AllRegion;
import com.rj.sdhs.ui.friends.adapter.AddFriendsAdapter;
import com.rj.sdhs.ui.friends.listener.AddFriendsAndSeeListener;
import com.rj.sdhs.ui.friends.model.AddFriends;
import com.rj.sdhs.ui.friends.presenter.IFindFriendsPresenter;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.rj.sdhs.ui.userinfo.model.Classify;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for refresh, load-more, filter-tab clicks and the adapter's add and
 * see-home-page callbacks, so every result-list request goes through the fields below.
 */
public class AddFriendsActivity extends BaseActivity<FindFriendsPresenter, ActivityAddFriendsBinding> implements IPresenter, OnLoadmoreListener, AddFriendsAndSeeListener, View.OnClickListener, OnRefreshListener {

    /**
     * Current page, counted from 1. It is reset to 1 whenever a new result set starts, advanced by
     * onLoadmore and stepped back by showError.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Region filter sent with each request. It is empty for all regions; otherwise it holds the
     * province, city and area ids joined by commas, e.g. province p1 and city c2 with area 全部 give
     * "p1,c2".
     */
    private String mRegion;
    private String mKeyWord;
    private AddFriendsAdapter mAddFriendsAdapter;
    /**
     * True until the first contacts response arrives. That response fills the industry list, and
     * only later responses show the toast.
     */
    private boolean isFirst = true;
    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private AreaAdapter mAreaAdapter;
    /**
     * When true, the next contacts response replaces the list instead of appending to it; success
     * sets it back to false.
     */
    private boolean isClear;
    private String industryId;
    private IndustryOrProblemTypeAdapter mIndustryOrProblemTypeAdapter;
    /**
     * Ids and names of the current province and city choice, kept so that a later city or area
     * click can build mRegion and the region label.
     */
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    private String mProvinceName;
    private String mCityName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("添加人脉").build(this);
    }


    @Override
    protected void initialize() {
        // The refresh listener is set first so that the autoRefresh call below reaches onRefresh
        // and loads the first page.
        binding.refreshLayout.setOnRefreshListener(this);
        //设置 recycleView样式
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One divider paint is shared by the result list and the industry list.
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());

        mAddFriendsAdapter = new AddFriendsAdapter(R.layout.item_find_friends, new ArrayList<>());
        binding.recyclerView.setAdapter(mAddFriendsAdapter);
        //给adpater设置监听
        mAddFriendsAdapter.setListener(this);

        //进来自动刷新
        binding.refreshLayout.autoRefresh();

        // The city and area columns stay hidden until a province, and then a city, is chosen.
        binding.rvCity.setVisibility(View.INVISIBLE);
        binding.rvArea.setVisibility(View.INVISIBLE);
        //地区初始设置
        mProvinceAdapter = new ProvinceAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvProvince.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProvince.setAdapter(mProvinceAdapter);


        // The listener reads mCityAdapter only when tapped, after initialize has assigned it
        // further down.
        mProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            AllRegion allRegion = mProvinceAdapter.getData().get(position);

            // Single selection: clear every flag, then mark the tapped province.
            for (AllRegion allRegion1 : mProvinceAdapter.getData()) {
                allRegion1.isSelect = false;
            }
            allRegion.isSelect = true;

            // The city column now shows this province's cities. The inserted 全部 province has an
            // empty list, so the column comes up empty.
            mCityAdapter.setData(allRegion.data);

            binding.rvArea.setVisibility(View.INVISIBLE); // 选中省份时，置空市区数据等
            binding.rvCity.setVisibility(View.VISIBLE);
            mProvinceId = allRegion.id;
            mProvinceAdapter.notifyDataSetChanged();
            mProvinceName = mProvinceAdapter.getData().get(position).name;
            // Only the 全部 province searches at once, with an empty region; a real province waits
            // for a city choice.
            if (TextUtils.equals(mProvinceName, "全部")) {
                binding.tvRegion.setText("全部");
                binding.layoutContent.setVisibility(View.GONE);

                mRegion = "";
                page = 1;
                isClear = true;
                mPresenter.addFriends(mKeyWord, mRegion, industryId, "", page, pageSize);
            }

        });


        //市区列表设置
        mCityAdapter = new CityAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvCity.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCity.setAdapter(mCityAdapter);

        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            AllRegion.City city = mCityAdapter.getData().get(position);

            for (AllRegion.City city1 : mCityAdapter.getData()) {
                city1.isSelect = false;
            }

            city.isSelect = true;

            mAreaAdapter.setData(city.data);
            binding.rvArea.setVisibility(View.VISIBLE);

            mCityId = city.id;
            mCityAdapter.notifyDataSetChanged();
            mCityName = mCityAdapter.getData().get(position).name;
            // The 全部 city narrows results to the province alone, so mRegion is just the province
            // id and the label shows only the province name.
            if (TextUtils.equals(mCityAdapter.getData().get(position).name, "全部")) {
                binding.tvRegion.setText(mProvinceName);
                binding.layoutContent.setVisibility(View.GONE);

                mRegion = mProvinceId;
                page = 1;
                isClear = true;
                mPresenter.addFriends(mKeyWord, mRegion, industryId, "", page, pageSize);
            }

        });

        //区域列表设置
        mAreaAdapter = new AreaAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvArea.setLayoutManager(new LinearLayoutManager(this));
        binding.rvArea.setAdapter(mAreaAdapter);

        mAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.layoutContent.setVisibility(View.GONE);

            // An area click always ends the region choice, so it resets paging and requests right
            // away.
            mAreaId = mAreaAdapter.getData().get(position).id;

            for (AllRegion.City.DataBean dataBean : mAreaAdapter.getData()) {
                dataBean.isSelect = false;
            }
            mAreaAdapter.getData().get(position).isSelect = true;

            isClear = true;
            page = 1;

            // A real area sends all three ids, e.g. "p1,c2,a3"; the 全部 area stops at the city and
            // sends "p1,c2".
            String areaName = mAreaAdapter.getData().get(position).name;
            if (TextUtils.equals(areaName, "全部")) {
                binding.tvRegion.setText(mProvinceName + mCityName);
                mRegion = mProvinceId + "," + mCityId;
            } else {
                mRegion = mProvinceId + "," + mCityId + "," + mAreaId;
                binding.tvRegion.setText(mProvinceName + mCityName + areaName);
            }

            // page and isClear were reset above, so this response replaces the list.
            mPresenter.addFriends(mKeyWord, mRegion, industryId, "", page, pageSize);


            mAreaAdapter.notifyDataSetChanged();
        });

        //设置RecycleView样式
        binding.rvResource.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResource.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
        mIndustryOrProblemTypeAdapter = new IndustryOrProblemTypeAdapter(R.layout.item_label, new ArrayList<>());
        binding.rvResource.setAdapter(mIndustryOrProblemTypeAdapter);

        mIndustryOrProblemTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.layoutContent.setVisibility(View.GONE);

            // The inserted 全部 entry has only its name set, so selecting it sends whatever id a new
            // Classify holds.
            Classify classify = mIndustryOrProblemTypeAdapter.getData().get(position);
            for (Classify item : mIndustryOrProblemTypeAdapter.getData()) {
                item.isSelect = false;
            }

            classify.isSelect = true;
            industryId = classify.id;
            page = 1;
            isClear = true;
            binding.tvResources.setText(classify.name);
            mIndustryOrProblemTypeAdapter.notifyDataSetChanged();


            mPresenter.addFriends(mKeyWord, mRegion, industryId, "", page, pageSize);
        });


        // 地区全部信息设置
        mPresenter.allRegion();

        binding.refreshLayout.setOnLoadmoreListener(this);
        binding.flRegion.setOnClickListener(this);
        binding.flResources.setOnClickListener(this);

        // Search keeps the current region and industry filters and starts again at page 1.
        binding.tvSearch.setOnClickListener(v -> {
            mKeyWord = binding.edtSearch.getText().toString().trim();
            isClear = true;
            loadData();
        });

    }

    /**
     * Requests page 1 with the current filters. Callers set isClear so that the response replaces
     * the list.
     */
    private void loadData() {
        page = 1;
        mPresenter.addFriends(mKeyWord, mRegion, industryId, "", page, pageSize);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the request, so its response is appended; if a filter was
        // reset without a request, starts again from page 1 and the list is replaced.
        if (isClear) {
            page = 1;
        } else {
            page++;
        }
        // Uses the same filters as the last request; only the page changes.
        mPresenter.addFriends(mKeyWord, mRegion, industryId, "", page, pageSize);
    }

    /**
     * Receives presenter results by request type: a contacts page, or the region tree as a List of
     * AllRegion.
     */
    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IFindFriendsPresenter.addFriends: // 寻找人脉成功
                binding.recyclerView.setAlpha(1.0f);

                // Both spinners are stopped because the request may have come from either a
                // refresh or a load-more.
                binding.refreshLayout.finishLoadmore();
                binding.refreshLayout.finishRefresh();

                // Clearing before addData turns a new search into a replacement rather than an
                // append.
                if (isClear) {
                    mAddFriendsAdapter.getData().clear();
                    mAddFriendsAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                AddFriends addFriends = AddFriends.class.cast(object);
                mAddFriendsAdapter.addData(addFriends.user);

                if (!isFirst) {
                    ToastUtil.s(BaseApp.msg);
                }

                // The industry choices are taken once from the first response; later responses
                // leave the industry list untouched.
                if (isFirst) {
                    Classify classify = new Classify();
                    classify.name = "全部";
                    addFriends.industryList.add(0, classify);
                    mIndustryOrProblemTypeAdapter.addData(addFriends.industryList);

                    isFirst = false;

                }
                break;
            case 100000000: // 全地区信息请求

                // The tree nests province, city and area. A 全部 entry is inserted at each level so
                // that every column offers a way to stop at the level above.
                List<AllRegion> allRegionList = (List<AllRegion>) object;

                AllRegion allProvice = new AllRegion();
                allProvice.name = "全部";
                allProvice.data = new ArrayList<>();
                allRegionList.add(0, allProvice);

                // Provinces with no cities, including the inserted 全部 province, get no 全部 city.
                for (AllRegion allRegion : allRegionList) {
                    if (allRegion.data != null && !allRegion.data.isEmpty()) {
                        AllRegion.City city = new AllRegion.City();
                        city.name = "全部";
                        city.data = new ArrayList<>();

                        // Each existing city gets a 全部 area first. The 全部 city is added after this
                        // loop, so its own area list stays empty.
                        for (AllRegion.City city1 : allRegion.data) {
                            AllRegion.City.DataBean dataBean = new AllRegion.City.DataBean();
                            dataBean.name = "全部";
                            city1.data.add(0, dataBean);

                        }

                        allRegion.data.add(0, city);
                    }
                }
                mProvinceAdapter.addData(allRegionList);

                break;
            default:
                break;
        }
    }

    /**
     * Stops both spinners so the list can be pulled again after a failed request.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
        // Only a load-more leaves page above 1, so the failed page is requested again next time.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Does nothing for any request type.
     */
    @Override
    public void fail(int type, Object object) {

    }

    /**
     * 点击添加人脉进行回调，跳转验证申请页面
     */
    @Override
    public void addClick(String toMemberId) {
        // The target member id is passed under the key "id"; seeHomePage uses the same key.
        Bundle bundle = new Bundle();
        bundle.putString("id", toMemberId);
        IntentUtil.startActivityWithBundle(AddFriendsActivity.this, VerifyApplyActivity.class, bundle, false);
    }

    /**
     * 点击查看主页进行回调，跳转对方主页页面
     */
    @Override
    public void seeHomePage(String toMemberId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", toMemberId);
        IntentUtil.startActivityWithBundle(AddFriendsActivity.this, HomePageActivity.class, bundle, false);
    }

    /**
     * Toggles the region and industry panels. Tapping the tab of an open panel closes it and
     * clears that filter.
     */
    @Override
    public void onClick(View v) {
        // The overlay is shown first, and the closing branches hide it again.
        binding.layoutContent.setVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.id.fl_region:
                //地区
                if (binding.layoutRegion.getVisibility() == View.VISIBLE) {

                    binding.layoutContent.setVisibility(View.GONE);
                    binding.layoutRegion.setVisibility(View.GONE);

                    // Clearing the filter sends no request. isClear makes the next refresh or
                    // load-more restart from page 1 and replace the list.
                    isClear = true;
                    mRegion = "";
                    binding.tvRegion.setTextColor(CompatUtil.getColor(this, R.color.g323232));
                    TextViewUtil.setDrawable(binding.tvRegion, R.mipmap.friends_expand_unselect, 1);
                    binding.tvRegion.setBackgroundResource(R.drawable.drawable_for_region_unselect);
                    binding.recyclerView.setAlpha(1.0f);
                } else {
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    setTvAttr(binding.tvRegion);
                    binding.rvResource.setVisibility(View.GONE);
                    binding.layoutRegion.setVisibility(View.VISIBLE);
                    // Dims the result list behind the open panel; closing either panel restores
                    // full opacity.
                    binding.recyclerView.setAlpha(0.5f);
                }
                break;
            case R.id.fl_resources:
                //行业
                if (binding.rvResource.getVisibility() == View.VISIBLE) {
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.rvResource.setVisibility(View.GONE);


                    isClear = true;
                    industryId = "";
                    binding.tvResources.setTextColor(CompatUtil.getColor(this, R.color.g323232));
                    TextViewUtil.setDrawable(binding.tvResources, R.mipmap.friends_expand_unselect, 1);
                    binding.tvResources.setBackgroundResource(R.drawable.drawable_for_region_unselect);
                    binding.recyclerView.setAlpha(1.0f);
                } else {
                    setTvAttr(binding.tvResources);
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    binding.rvResource.setVisibility(View.VISIBLE);
                    binding.layoutRegion.setVisibility(View.GONE);
                    binding.recyclerView.setAlpha(0.5f);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets both tab labels to the unselected look, then styles only tv as selected, so at most
     * one tab looks active.
     */
    private void setTvAttr(TextView tv) {
        binding.tvRegion.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        binding.tvResources.setTextColor(CompatUtil.getColor(this, R.color.g323232));

        TextViewUtil.setDrawable(binding.tvRegion, R.mipmap.friends_expand_unselect, 1);
        TextViewUtil.setDrawable(binding.tvResources, R.mipmap.friends_expand_unselect, 1);

        binding.tvResources.setBackgroundResource(R.drawable.drawable_for_region_unselect);
        binding.tvRegion.setBackgroundResource(R.drawable.drawable_for_region_unselect);

        tv.setTextColor(CompatUtil.getColor(this, R.color.da0023));
        TextViewUtil.setDrawable(tv, R.mipmap.friends_expand_select, 1);
        tv.setBackgroundResource(R.drawable.drawable_for_region_select);
    }

    /**
     * Pull-to-refresh and the autoRefresh in initialize both land here, restarting from page 1
     * with the list replaced.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isClear = true;
        page = 1;
        loadData();
    }
}
