/*
 * Shows a paged list of people who can be added as contacts, filtered by a search keyword taken
 * from the launching intent, by a province/city/district region and by an industry. initialize
 * wires three cascading region columns and an industry list. Each selection resets the page to 1,
 * sets isClear and requests page 1, while pull-to-refresh and load-more reuse whatever keyword,
 * region and industry are current. Results come back through success, which first empties the list
 * when isClear is set and then appends. The region tree arrives once from allRegion, and the
 * industry list is taken only from the first friends result.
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
 * 添加朋友  新着
 */
public class AddFriendsActivityNew extends BaseActivity<FindFriendsPresenter, ActivityAddFriendsBinding>
        implements IPresenter, OnLoadmoreListener, AddFriendsAndSeeListener, View.OnClickListener, OnRefreshListener {
    /**
     * 1-based page number; onRefresh and every filter click reset it to 1, onLoadmore advances it,
     * and showError steps it back when it is above 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Replaced in initialize by the "result" intent extra, which is null when the extra is absent;
     * it is passed unchanged to every request.
     */
    private String mKeyWord = "";
    /**
     * Comma-joined ids, e.g. "12" (city "全部"), "12,34" (district "全部") or "12,34,56"; set to "" by
     * an industry pick or by closing the region panel, and null before any region choice.
     */
    private String mRegion;
    private String industryId;
    /**
     * True until the first friends result arrives; that result fills the industry list, and the
     * toast is skipped for it.
     */
    private boolean isFirst = true;
    private AddFriendsAdapter mAddFriendsAdapter;
    /**
     * Tells success to empty the list before appending; it is set by refresh and by filter changes
     * and cleared after the next successful result.
     */
    private boolean isClear;
    private IndustryOrProblemTypeAdapter mIndustryOrProblemTypeAdapter;
    private AreaAdapter mAreaAdapter;
    private CityAdapter mCityAdapter;
    private ProvinceAdapter mProvinceAdapter;
    /**
     * Last chosen province, city and district ids, which the city and district handlers join into
     * mRegion.
     */
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friends;
    }


    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("添加人脉")
                .build(this);
    }

    @Override
    protected void initialize() {
        mKeyWord = getIntent().getStringExtra("result");
        binding.tvSearch.setText(mKeyWord);
        // The editable field is hidden; tvSearch shows the keyword and opens the search screen
        // instead (see the listener below).
        binding.edtSearch.setVisibility(View.GONE);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //创建笔
        Paint paint = new Paint();
        //设置颜色
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2f);
        binding.recyclerView
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                        .paint(paint)
                        .build());
        mAddFriendsAdapter = new AddFriendsAdapter(R.layout.item_find_friends, new ArrayList<>());
        binding.recyclerView.setAdapter(mAddFriendsAdapter);
        mAddFriendsAdapter.setListener(this);
        // Triggers onRefresh through the listener registered above, which loads page 1 with the
        // current keyword.
        binding.refreshLayout.autoRefresh();


        // The city and district columns stay hidden until a province, then a city, is tapped.
        binding.rvCity.setVisibility(View.INVISIBLE);
        binding.rvArea.setVisibility(View.INVISIBLE);
        //省
        mProvinceAdapter = new ProvinceAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvProvince.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProvince.setAdapter(mProvinceAdapter);
        // Marks only the tapped province as selected, shows its cities and hides the district
        // column so the previous city's districts do not stay visible; no request is sent at this
        // level.
        mProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            AllRegion allRegion = ((AllRegion) mProvinceAdapter.getData().get(position));
            for (AllRegion allRegion1 : mProvinceAdapter.getData()) {
                allRegion1.isSelect = false;
            }
            allRegion.isSelect = true;
            mCityAdapter.setData(allRegion.data);
            binding.rvArea.setVisibility(View.INVISIBLE);
            binding.rvCity.setVisibility(View.VISIBLE);
            mProvinceId = allRegion.id;
            mProvinceAdapter.notifyDataSetChanged();
        });

        //市
        mCityAdapter = new CityAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvCity.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCity.setAdapter(mCityAdapter);
        // Selects the tapped city and shows its districts; only the "全部" entry built in success
        // sends a request here, filtering by province alone while keeping the current industryId.
        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            AllRegion.City cityBean = ((AllRegion.City) mCityAdapter.getData().get(position));
            for (AllRegion.City cityBean1 : mCityAdapter.getData()) {
                cityBean1.isSelect = false;
            }
            cityBean.isSelect = true;
            mAreaAdapter.setData(cityBean.data);
            binding.rvArea.setVisibility(View.VISIBLE);
            mCityId = cityBean.id;

            mCityAdapter.notifyDataSetChanged();
            if (TextUtils.equals(mCityAdapter.getData().get(position).name, "全部")) {
                binding.layoutContent.setVisibility(View.GONE);
                mRegion = mProvinceId;
                page = 1;
                isClear = true;
                mPresenter.addFriends(mKeyWord, mRegion, industryId, "", page, pageSize);
            }
        });

        //区
        mAreaAdapter = new AreaAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvArea.setLayoutManager(new LinearLayoutManager(this));
        binding.rvArea.setAdapter(mAreaAdapter);
        // Picking a district clears the industry filter and requests page 1 for the chosen region.
        mAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.layoutContent.setVisibility(View.GONE);
            mAreaId = mAreaAdapter.getData().get(position).id;
            for (AllRegion.City.DataBean dataBean : mAreaAdapter.getData()) {
                dataBean.isSelect = false;
            }
            mAreaAdapter.getData().get(position).isSelect = true;
            mRegion = mProvinceId + "," + mCityId + "," + mAreaId;
            isClear = true;
            industryId = "";
            page = 1;
            // The "全部" district narrows the region to province and city only, e.g. "12,34" instead
            // of "12,34,56".
            if (TextUtils.equals(mAreaAdapter.getData().get(position).name, "全部")) {
                mRegion = mProvinceId + "," + mCityId;
            } else {
                mRegion = mProvinceId + "," + mCityId + "," + mAreaId;
            }
            // The industry argument is "" to match the reset of industryId above, so a region pick
            // never combines with an industry.
            mPresenter.addFriends(mKeyWord, mRegion, "", "", page, pageSize);
            mAreaAdapter.notifyDataSetChanged();
        });


        binding.rvResource.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        binding.rvResource
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                        .paint(paint)
                        .build());
        mIndustryOrProblemTypeAdapter = new IndustryOrProblemTypeAdapter(R.layout.item_label, new ArrayList<>());
        binding.rvResource.setAdapter(mIndustryOrProblemTypeAdapter);
        // Picking an industry clears mRegion, so the industry and region filters replace each
        // other rather than combine.
        mIndustryOrProblemTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.layoutContent.setVisibility(View.GONE);
            Classify industry = mIndustryOrProblemTypeAdapter.getData().get(position);

            for (Classify item : mIndustryOrProblemTypeAdapter.getData()) {
                item.isSelect = false;
            }
            industry.isSelect = true;
            mRegion = "";
            industryId = industry.id;
            page = 1;
            isClear = true;
            // The header tab now shows the chosen industry's name instead of its default label.
            binding.tvResources.setText(industry.name);

            mIndustryOrProblemTypeAdapter.notifyDataSetChanged();
            mPresenter.addFriends(mKeyWord, mRegion, industryId, "", page, pageSize);
        });

        //获取所有区域
        mPresenter.allRegion();
        binding.refreshLayout.setOnLoadmoreListener(this);
        binding.tvRegion.setOnClickListener(this);
        binding.tvResources.setOnClickListener(this);
        // Opens the search screen, passing the current keyword only when it is non-empty.
        binding.tvSearch.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_from", "form_add_friends");
            if (!TextUtils.isEmpty(binding.tvSearch.getText().toString())) {
                bundle.putString("search_content", binding.tvSearch.getText().toString());
            }
            bundle.putBoolean("close", true);
            IntentUtil.startActivityWithBundle(this, SearchHistoryForFriendActivity.class, bundle, false);
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Moves to the next page before requesting, so the results are appended; if a filter was
        // reset without a request, starts again from page 1 and the list is replaced.
        if (isClear) {
            page = 1;
        } else {
            page++;
        }
        // Uses the same filters as the last request; if this page fails, showError rolls page
        // back.
        mPresenter.addFriends(mKeyWord, mRegion, industryId, "", page, pageSize);
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            // 所有区域
            case 100000000:
                // Inserts a "全部" entry with no id at the head of each province's city list and of
                // each city's district list, changing the received lists in place, so picking it
                // filters by the level above. Every province and city must carry a non-null data
                // list, or the add calls throw.
                List<AllRegion> allRegionList = (List<AllRegion>) object;
                for (AllRegion allRegion : allRegionList) {
                    AllRegion.City cityBean1 = new AllRegion.City();
                    cityBean1.name = "全部";
                    cityBean1.data = new ArrayList<>();

                    for (AllRegion.City cityBean : allRegion.data) {
                        AllRegion.City.DataBean areaBean = new AllRegion.City.DataBean();
                        areaBean.name = "全部";
                        cityBean.data.add(0, areaBean);
                    }
                    allRegion.data.add(0, cityBean1);
                }
                mProvinceAdapter.addData(allRegionList);
                break;
            // 添加朋友列表
            case IFindFriendsPresenter.addFriends:
                // Restores the opacity that an open filter panel lowers to 0.5, and stops both
                // indicators because either a refresh or a load-more may have started this
                // request.
                binding.recyclerView.setAlpha(1);
                binding.refreshLayout.finishLoadmore();
                binding.refreshLayout.finishRefresh();
                // The list is emptied here rather than at click time, so the old rows stay visible
                // until the new page arrives.
                if (isClear) {
                    mAddFriendsAdapter.getData().clear();
                    mAddFriendsAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                AddFriends findFriends = ((AddFriends) AddFriends.class.cast(object));
                // A missing user list is treated as empty so addData still receives a list.
                if (findFriends.user == null) {
                    findFriends.user = new ArrayList<>();
                }
                mAddFriendsAdapter.addData(findFriends.user);
                // Every result after the first shows BaseApp.msg as a toast.
                if (!isFirst) {
                    ToastUtil.s(BaseApp.msg);
                }

                // Only the first result fills the industry list, with a "全部" entry prepended;
                // industryList must be non-null then, and later results' lists are ignored.
                if (isFirst) {
                    //添加分类/行业/首添
                    Classify industryBeanAll = new Classify();
                    industryBeanAll.name = "全部";
                    findFriends.industryList.add(0, industryBeanAll);
                    mIndustryOrProblemTypeAdapter.addData(findFriends.industryList);
                    isFirst = false;
                }
                break;
        }
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Undoes the increment made by onLoadmore so the next load-more asks for the same page
        // again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void fail(int type, Object object) {

    }


    @Override
    public void addClick(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(this, VerifyApplyActivity.class, bundle, false);
    }

    @Override
    public void seeHomePage(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(this, HomePageActivity.class, bundle, false);
    }

    @Override
    public void onClick(View view) {
        // Shown first, then hidden again by either closing branch.
        binding.layoutContent.setVisibility(View.VISIBLE);
        switch (view.getId()) {
            case R.id.tv_resources:
                if (binding.rvResource.getVisibility() == View.VISIBLE) {
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.rvResource.setVisibility(View.GONE);
                    isClear = true;
                    industryId = "";
                    binding.tvResources.setTextColor(CompatUtil.getColor(this, R.color.g323232));
                    TextViewUtil.setDrawable(binding.tvResources, R.mipmap.friends_expand_unselect, 1);
                    binding.tvResources.setBackgroundResource(R.drawable.drawable_for_region_unselect);
                    binding.recyclerView.setAlpha(1);
                } else {
                    setTvAttr(binding.tvResources);
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    binding.rvResource.setVisibility(View.VISIBLE);
                    binding.layoutRegion.setVisibility(View.GONE);
                    binding.recyclerView.setAlpha(0.5f);
                }
                break;
            case R.id.tv_region:
                if (binding.layoutRegion.getVisibility() == View.VISIBLE) {
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.layoutRegion.setVisibility(View.GONE);
                    isClear = true;
                    mRegion = "";
                    binding.tvRegion.setTextColor(CompatUtil.getColor(this, R.color.g323232));
                    TextViewUtil.setDrawable(binding.tvRegion, R.mipmap.friends_expand_unselect, 1);
                    binding.tvRegion.setBackgroundResource(R.drawable.drawable_for_region_unselect);
                    binding.recyclerView.setAlpha(1);
                } else {
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    setTvAttr(binding.tvRegion);
                    binding.rvResource.setVisibility(View.GONE);
                    binding.layoutRegion.setVisibility(View.VISIBLE);
                    binding.recyclerView.setAlpha(0.5f);
                }
                break;
        }
    }

    /**
     * Resets both header tabs to the unselected colour, icon and background, then highlights the
     * given one, so only one tab looks active.
     */
    private void setTvAttr(TextView textView) {
        binding.tvRegion.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        binding.tvResources.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        TextViewUtil.setDrawable(binding.tvRegion, R.mipmap.friends_expand_unselect, 1);
        TextViewUtil.setDrawable(binding.tvResources, R.mipmap.friends_expand_unselect, 1);
        binding.tvResources.setBackgroundResource(R.drawable.drawable_for_region_unselect);
        binding.tvRegion.setBackgroundResource(R.drawable.drawable_for_region_unselect);
        textView.setTextColor(CompatUtil.getColor(this, R.color.da0023));
        TextViewUtil.setDrawable(textView, R.mipmap.friends_expand_select, 1);
        textView.setBackgroundResource(R.drawable.drawable_for_region_select);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isClear = true;
        page = 1;
        mPresenter.addFriends(mKeyWord, mRegion, industryId, "", page, pageSize);
    }
}
