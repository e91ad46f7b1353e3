/*
 * Shows the results of a keyword resource search as a paged, pull-to-refresh list that three
 * drop-down filters can narrow: resource category, industry, and a province/city/area picker.
 * Every list request goes through the presenter's resList with the keyword plus the current
 * mCategory, mRegion and mIndustryId. Each answer arrives in success, where isClear decides
 * whether the new rows replace or extend those shown. The first list answer also supplies the
 * category and industry options, while allRegion supplies the region tree. Row actions record a
 * row index, which the later success branch or notifyItemChanged uses to patch that row in place.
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
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.common.widget.dialog.listener.PublishListener;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityFindResourcesBinding;
import com.rj.sdhs.ui.common.adapter.AreaAdapter;
import com.rj.sdhs.ui.common.adapter.CityAdapter;
import com.rj.sdhs.ui.common.adapter.IndustryOrProblemTypeAdapter;
import com.rj.sdhs.ui.common.adapter.ProvinceAdapter;
import com.rj.sdhs.ui.common.model.AllRegion;
import com.rj.sdhs.ui.friends.adapter.ResourcesAdapter;
import com.rj.sdhs.ui.friends.listener.AddFriendsAndSeeListener;
import com.rj.sdhs.ui.friends.listener.PraisesListener;
import com.rj.sdhs.ui.friends.model.EditRelease;
import com.rj.sdhs.ui.friends.model.PublishResources;
import com.rj.sdhs.ui.friends.model.Resources;
import com.rj.sdhs.ui.friends.presenter.IFindResourcesPresenter;
import com.rj.sdhs.ui.friends.presenter.impl.FindResourcesPresenter;
import com.rj.sdhs.ui.main.listener.InviteListener;
import com.rj.sdhs.ui.userinfo.model.Classify;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找资源--关键字查找
 */

public class FindResourcesActivityNew extends BaseActivity<FindResourcesPresenter, ActivityFindResourcesBinding>
        implements IPresenter, PublishListener, InviteListener, OnLoadmoreListener, PraisesListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnRefreshListener, AddFriendsAndSeeListener {

    /**
     * Holds every page received so far; load-more appends to it and a replacement (isClear)
     * empties it first.
     */
    private ResourcesAdapter mResourcesAdapter;
    /**
     * Index of the row whose invite or praise request was last sent; the invited, praisesResAdd
     * and praisesResCancel branches of success update this row.
     */
    private int mPosition;

    /**
     * Page last requested. Every filter change and refresh resets it to 1, load-more steps it up,
     * and showError steps it back when a load-more fails.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Set just before leaving for the publish screens; onResume consumes it and resets it.
     */
    private boolean isRefresh;
    /**
     * Replaced in initialize by the intent extra "result" and sent unchanged with every request.
     */
    private String mKeyWord = "";
    /**
     * When true, the next resList success clears the shown rows before adding the new ones, then
     * resets the flag; onLoadmore also restarts at page 1 while it is set.
     */
    private boolean isClear;
    /**
     * The same adapter type serves both option lists; success puts a "全部" entry at the head of
     * each, and that entry sets only a name.
     */
    private IndustryOrProblemTypeAdapter mResourceCategoryAdapter,mIndustryAdapter;
    /**
     * Chosen category id: null until a category is picked, set to "" when the category panel is
     * closed.
     */
    private String mCategory;
    /**
     * Chosen industry id, with the same null-then-"" lifecycle as mCategory.
     */
    private String mIndustryId;
    private CityAdapter mCityAdapter;
    private AreaAdapter mAreaAdapter;
    private ProvinceAdapter mProvinceAdapter;
    /**
     * Region filter in one of four forms: "" for everything, a province id, "province,city", or
     * "province,city,area".
     */
    private String mRegion;
    /**
     * Row last opened in the detail screen; notifyItemChanged writes returned values back into
     * this row.
     */
    private int mClickPosition;
    /**
     * Ensures the category and industry option lists are filled from the first successful resList
     * answer only.
     */
    private boolean isFirst = true;
    /**
     * The ids and names picked in the province and city columns are kept here so that later clicks
     * in deeper columns can build mRegion and the district label.
     */
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    private String mProvinceName;
    private String mCityName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_resources;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // The right icon opens the publish dialog with this activity as its listener, so the
        // dialog's choices return through onClickPublish and onClickMyPublish.
        return new CommonToolbar.Builder()
                .setTitle(R.string.friends_search_resources)
                .showImageRight(R.mipmap.firends_more_operate, v -> {
                    DialogUtils.createPublishResourcesDialog(getSupportFragmentManager(), this).show();
                })
                .build(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before opening the publish screens, so returning from them reloads the list from
        // page 1 with the current filters.
        if (isRefresh) {
            isRefresh = false;
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initialize() {
        // The keyword comes from the launching intent; it is shown in the search box and used for
        // every query.
        mKeyWord = getIntent().getStringExtra("result");

        binding.tvFind.setText(mKeyWord);
        // The region tree and the first page are requested together; the first page has no
        // filters, and its answer also provides the filter options.
        mPresenter.allRegion();
        mPresenter.resList(mKeyWord, null,null, null, mPage, mPageSize);
        // Tapping the search text opens the history screen, prefilled with the current text only
        // when it is non-empty.
        binding.tvFind.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_from", "form_resources");
            if (!TextUtils.isEmpty(binding.tvFind.getText().toString())) {
                bundle.putString("search_content", binding.tvFind.getText().toString());
            }
            bundle.putBoolean("close", true);
            IntentUtil.startActivityWithBundle(this, SearchHistoryForResourcesActivity.class, bundle, false);
        });
        // One grey paint with stroke width 2 is shared by the dividers of the result list and of
        // both option lists.
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2);
        binding.recyclerView
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                        .paint(paint)
                        .build());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mResourcesAdapter = new ResourcesAdapter(R.layout.item_resources, new ArrayList<>(), this, this, this);
        binding.recyclerView.setAdapter(mResourcesAdapter);
        mResourcesAdapter.setOnItemClickListener(this);
        binding.refreshLayout.setOnLoadmoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);

        binding.rvResource.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResource
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                        .paint(paint)
                        .build());
        mResourceCategoryAdapter = new IndustryOrProblemTypeAdapter(R.layout.item_label, new ArrayList<>());
        binding.rvResource.setAdapter(mResourceCategoryAdapter);
        // Category choice is single-select. It closes the panel, restarts at page 1 and sets
        // isClear so the answer replaces the rows, while keeping the other two filters.
        mResourceCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.layoutContent.setVisibility(View.GONE);
            for (Classify data : mResourceCategoryAdapter.getData()) {
                data.isSelect = false;
            }
            Classify data = mResourceCategoryAdapter.getData().get(position);
            data.isSelect= true;
            mResourceCategoryAdapter.notifyDataSetChanged();
            mCategory = data.id;
            mPage = 1;
            isClear = true;
            binding.tvResourcesCategory.setText(data.name);
            mPresenter.resList(mKeyWord,mCategory,mRegion,mIndustryId,mPage,mPageSize);
        });


        binding.rvIndustry.setLayoutManager(new LinearLayoutManager(this));
        binding.rvIndustry
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                        .paint(paint)
                        .build());
        mIndustryAdapter = new IndustryOrProblemTypeAdapter(R.layout.item_label, new ArrayList<>());
        binding.rvIndustry.setAdapter(mIndustryAdapter);
        // Industry choice mirrors the category handler: it selects one entry only, restarts at
        // page 1 and replaces the rows.
        mIndustryAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.layoutContent.setVisibility(View.GONE);
            for (Classify data : mIndustryAdapter.getData()) {
                data.isSelect = false;
            }
            Classify data = mIndustryAdapter.getData().get(position);
            data.isSelect= true;
            mIndustryAdapter.notifyDataSetChanged();
            mIndustryId = data.id;
            mPage = 1;
            isClear = true;
            binding.tvIndustry.setText(data.name);
            mPresenter.resList(mKeyWord,mCategory,mRegion,mIndustryId,mPage,mPageSize);
        });
        // INVISIBLE rather than GONE keeps the city and area columns' space in the layout until a
        // province or city is picked.
        binding.rvCity.setVisibility(View.INVISIBLE);
        binding.rvArea.setVisibility(View.INVISIBLE);
        mProvinceAdapter = new ProvinceAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvProvince.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProvince.setAdapter(mProvinceAdapter);
        // Picking a province marks it alone as selected, fills the city column with its cities and
        // hides the area column left from an earlier pick.
        mProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            AllRegion region = mProvinceAdapter.getData().get(position);
            for (AllRegion allRegion : mProvinceAdapter.getData()) {
                allRegion.isSelect =false;
            }
            region.isSelect  = true;
            mCityAdapter.setData(region.data);
            binding.rvArea.setVisibility(View.INVISIBLE);
            binding.rvCity.setVisibility(View.VISIBLE);
            mProvinceId = region.id;
            mProvinceAdapter.notifyDataSetChanged();
            mProvinceName = mProvinceAdapter.getData().get(position).name;
            // Only the "全部" province reloads at once, clearing the region filter; any other
            // province just opens its cities and waits for a deeper choice.
            if (TextUtils.equals(mProvinceName,"全部")){
                binding.tvDistrict.setText("全部");
                binding.layoutContent.setVisibility(View.GONE);
                mRegion = "";
                mPage = 1;
                isClear = true;
                mPresenter.resList(mKeyWord, mCategory, mRegion, mIndustryId, mPage, mPageSize);
            }
        });
        mCityAdapter = new CityAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvCity.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCity.setAdapter(mCityAdapter);
        // Picking a city fills and shows the area column with that city's areas.
        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {

            AllRegion.City region = mCityAdapter.getData().get(position);
            for (AllRegion.City allRegion : mCityAdapter.getData()) {
                allRegion.isSelect =false;
            }
            region.isSelect  = true;
            mAreaAdapter.setData(region.data);
            binding.rvArea.setVisibility(View.VISIBLE);
            mCityId = region.id;
            mCityAdapter.notifyDataSetChanged();
            mCityName = mCityAdapter.getData().get(position).name;
            // The "全部" city filters by the whole province, so mRegion is the province id alone and
            // the label shows the province name.
            if (TextUtils.equals(mCityName,"全部")){
                binding.tvDistrict.setText(mProvinceName);
                binding.layoutContent.setVisibility(View.GONE);
                mRegion = mProvinceId;
                mPage = 1;
                isClear = true;
                mPresenter.resList(mKeyWord, mCategory, mRegion, mIndustryId, mPage, mPageSize);
            }
        });
        mAreaAdapter = new AreaAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvArea.setLayoutManager(new LinearLayoutManager(this));
        binding.rvArea.setAdapter(mAreaAdapter);
        // An area pick always ends the region choice. It closes the panel, builds mRegion from the
        // stored province and city ids and reloads from page 1.
        mAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.layoutContent.setVisibility(View.GONE);
            mAreaId = mAreaAdapter.getData().get(position).id;
            for(AllRegion.City.DataBean bean : mAreaAdapter.getData()){
                bean.isSelect = false;
            }
            mAreaAdapter.getData().get(position).isSelect = true;
            mPage = 1;
            String dis = mAreaAdapter.getData().get(position).name;
            // Example: province id "11", city id "1101" and area id "110105" give
            // "11,1101,110105". Choosing "全部" instead gives "11,1101", and the label joins only
            // the province and city names.
            if (TextUtils.equals(dis,"全部")){
                mRegion = mProvinceId + "," + mCityId;
                binding.tvDistrict.setText(mProvinceName + mCityName);
            }else {
                mRegion = mProvinceId + "," + mCityId + "," + mAreaId;
                binding.tvDistrict.setText(mProvinceName + mCityName + dis);
            }
            isClear = true;
            mPage = 1;
            isClear = true;
            mPresenter.resList(mKeyWord, mCategory, mRegion, mIndustryId, mPage, mPageSize);
            mAreaAdapter.notifyDataSetChanged();
        });

        binding.flResourcesCategory.setOnClickListener(this);
        binding.flIndustry.setOnClickListener(this);
        binding.flDistrict.setOnClickListener(this);
    }


    @Override
    public void success(int type, Object object) {
        // Dispatches on the request type that the presenter reports.
        switch (type) {
            case IFindResourcesPresenter.resList:
                // Clearing here, and not when the filter changes, keeps the old rows visible until
                // the new page arrives.
                if (isClear) {
                    mResourcesAdapter.getData().clear();
                    mResourcesAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                // Restores the list to full opacity, since it is dimmed to 0.5 while a filter
                // panel is open.
                binding.recyclerView.setAlpha(1.0f);
                binding.refreshLayout.finishLoadmore();
                binding.refreshLayout.finishRefresh();
                Resources resources = (Resources) Resources.class.cast(object);
                // An empty page leaves the existing rows in place and shows two toasts, the fixed
                // text and BaseApp.msg.
                if (resources.list == null || resources.list.isEmpty()) {
                    ToastUtil.s("没有更多了哟");
                    ToastUtil.s(BaseApp.msg);
                } else {
                    mResourcesAdapter.addData(resources.list);

                }
                // Option lists are built once. Later answers' categoryList and industryList are
                // ignored, so they do not pile up on each reload.
                if (isFirst){
                    Classify all = new Classify();
                    all.name = "全部";
                    resources.categoryList.add(0, all);
                    Classify allIndustry = new Classify();
                    allIndustry.name = "全部";
                    resources.industryList.add(0,allIndustry);
                    mResourceCategoryAdapter.addData(resources.categoryList);
                    mIndustryAdapter.addData(resources.industryList);
                    isFirst = false;
                }
                break;
            // Gate for publishing. Both checks run, so a user who fails both sees both toasts; the
            // edit screen opens only when neither fails, with isRefresh set first so the list
            // reloads on return.
            case IFindResourcesPresenter.editRelease:
                EditRelease editRelease = (EditRelease) EditRelease.class.cast(object);
                boolean isShow = true;
                if (editRelease.gag == 1) {
                    ToastUtil.s("你已被禁言,暂时不能发布资源");
                    isShow = false;
                }
                if (editRelease.student == 0) {
                    ToastUtil.s("您还不是学员,暂时没有发布资源的权限");
                    isShow = false;
                }
                if (isShow) {
                    isRefresh = true;
                    IntentUtil.startActivity(this, PublishResourcesEditActivity.class, false);
                }
                break;
            case IFindResourcesPresenter.invited:
                ToastUtil.s(BaseApp.msg);
                // invited_num is kept as text, so it is parsed, incremented and written back. For
                // example, "4" becomes "5", and the row is marked as invited.
                mResourcesAdapter.getData().get(mPosition).invited_num = (Integer.parseInt(mResourcesAdapter.getData().get(mPosition).invited_num) + 1) + "";
                mResourcesAdapter.getData().get(mPosition).is_invited = "1";
                mResourcesAdapter.notifyItemChanged(mPosition);
                mResourcesAdapter.notifyItemChanged(mPosition);
                break;
            case IFindResourcesPresenter.praisesResAdd:
                // The praise flag and count are changed locally to match the successful request;
                // they are not reloaded.
                mResourcesAdapter.getData().get(mPosition).praises_me = 1;
                mResourcesAdapter.getData().get(mPosition).praises_num = mResourcesAdapter.getData().get(mPosition).praises_num + 1;
                mResourcesAdapter.notifyItemChanged(mPosition);
                break;
            case IFindResourcesPresenter.praisesResCancel:
                mResourcesAdapter.getData().get(mPosition).praises_me = 0;
                mResourcesAdapter.getData().get(mPosition).praises_num = mResourcesAdapter.getData().get(mPosition).praises_num - 1;
                mResourcesAdapter.notifyItemChanged(mPosition);
                break;
            // This branch treats the result as the full region tree, a list of AllRegion.
            case 100000000:
                List<AllRegion> regionList = (List<AllRegion>) object;
                // A "全部" province with an empty city list goes first, so picking it shows an empty
                // city column and clears the region filter.
                AllRegion allProvice = new AllRegion();
                allProvice.name = "全部";
                allProvice.data = new ArrayList<>();
                regionList.add(0,allProvice);
                // Provinces without cities are skipped, including the one just added. For every
                // other province, each city's area list and then the province's city list get a
                // "全部" entry at the head. For example, cities [A, B] become [全部, A, B], and A's
                // areas [x, y] become [全部, x, y].
                for (AllRegion region : regionList) {
                    if (region.data == null || region.data.isEmpty())continue;
                    AllRegion.City city = new AllRegion.City();
                    city.name = "全部";
                    city.data = new ArrayList<>();
                    for (AllRegion.City city1 : region.data) {
                        AllRegion.City.DataBean dataBean = new AllRegion.City.DataBean();
                        dataBean.name = "全部";
                        city1.data.add(0, dataBean);
                    }
                    region.data.add(0,city);
                }
                mProvinceAdapter.addData(regionList);
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }


    /**
     * A failed load-more undoes its page increment. For example, if page 3 fails, mPage goes back
     * to 2, so the next pull asks for 3 again. Both indicators are then stopped.
     */
    @Override
    public void showError(Throwable t) {
        super.showError(t);
        if (binding.refreshLayout.isLoading()) {
            mPage--;
        }
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Only asks the server whether publishing is allowed; the navigation itself happens in the
     * editRelease branch of success.
     */
    @Override
    public void onClickPublish() {
        mPresenter.editRelease();
    }

    @Override
    public void onClickMyPublish() {
        // Marked first so that returning from the user's own publications reloads the list in
        // onResume.
        isRefresh = true;
        IntentUtil.startActivity(this, MyPublishActivity.class, false);
    }

    @Override
    public void onClickInvite(String id, int position) {
        mPresenter.invited(id);
        mPosition = position;
    }

    /**
     * Example: with page 3 shown, the next pull asks for page 4. After a filter panel is closed,
     * which sets isClear, it asks for page 1 and replaces the rows.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The next page is appended to the rows already shown, unless the list is marked to be
        // replaced, in which case paging restarts at 1.
        mPage = isClear ? 1 : mPage + 1;
        mPresenter.resList(mKeyWord, mCategory, mRegion, mIndustryId, mPage, mPageSize);
    }

    @Override
    public void onClickPraises(String id, int position) {
        mPresenter.praisesResAdd(id);
        mPosition = position;
    }

    @Override
    public void onClickPraisesCancel(String id, int position) {
        mPresenter.praisesCancel(id);
        mPosition = position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mClickPosition = position;
        Bundle bundle = new Bundle();
        bundle.putString("id", mResourcesAdapter.getData().get(position).id);
        boolean isShow = false;
        // isShow is true for every row except those whose is_me is exactly "1", so null also
        // counts as someone else's resource.
        if (!TextUtils.equals(mResourcesAdapter.getData().get(position).is_me, "1")) {
            isShow = true;
        }
        bundle.putBoolean("isShow", isShow);
        IntentUtil.startActivityWithBundle(this, ResourcesDetailActivity.class, bundle, false);
    }

    @Override
    public void onClick(View v) {
        binding.layoutContent.setVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.id.fl_resources_category:
                // Closing an open panel clears that filter and sets isClear but sends no request;
                // the next refresh or load-more fetches page 1 without the filter.
                if (binding.rvResource.getVisibility() == View.VISIBLE) {
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.rvResource.setVisibility(View.GONE);
                    isClear = true;
                    mCategory = "";
                    binding.tvResourcesCategory.setTextColor(CompatUtil.getColor(this, R.color.g323232));
                    TextViewUtil.setDrawable(binding.tvResourcesCategory, R.mipmap.friends_expand_unselect, 1);
                    binding.tvResourcesCategory.setBackgroundResource(R.drawable.drawable_for_region_unselect);
                    binding.recyclerView.setAlpha(1.0f);
                } else {
                    // Opening a panel highlights its tab, hides the other two panels and dims the
                    // results underneath.
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    setTvAttr(binding.tvResourcesCategory);
                    binding.layoutRegion.setVisibility(View.GONE);
                    binding.rvIndustry.setVisibility(View.GONE);
                    binding.rvResource.setVisibility(View.VISIBLE);
                    binding.recyclerView.setAlpha(0.5f);
                }
                break;
            case R.id.fl_industry:
                if (binding.rvIndustry.getVisibility() == View.VISIBLE){
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.rvIndustry.setVisibility(View.GONE);
                    isClear = true;
                    mIndustryId = "";
                    binding.tvIndustry.setTextColor(CompatUtil.getColor(this,R.color.g323232));
                    TextViewUtil.setDrawable(binding.tvIndustry,R.mipmap.friends_expand_unselect,1);
                    binding.tvIndustry.setBackgroundResource(R.drawable.drawable_for_region_unselect);
                    binding.recyclerView.setAlpha(1.0f);
                }else {
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    setTvAttr(binding.tvIndustry);
                    binding.rvResource.setVisibility(View.GONE);
                    binding.layoutRegion.setVisibility(View.GONE);
                    binding.rvIndustry.setVisibility(View.VISIBLE);
                    binding.recyclerView.setAlpha(0.5f);
                }
                break;
            case R.id.fl_district:
                if (binding.layoutRegion.getVisibility() == View.VISIBLE) {
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.layoutRegion.setVisibility(View.GONE);
                    isClear = true;
                    mRegion = "";
                    binding.tvDistrict.setTextColor(CompatUtil.getColor(this, R.color.g323232));
                    TextViewUtil.setDrawable(binding.tvDistrict, R.mipmap.friends_expand_unselect, 1);
                    binding.tvDistrict.setBackgroundResource(R.drawable.drawable_for_region_unselect);
                    binding.recyclerView.setAlpha(1.0f);
                } else {
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    setTvAttr(binding.tvDistrict);
                    binding.rvResource.setVisibility(View.GONE);
                    binding.rvIndustry.setVisibility(View.GONE);
                    binding.layoutRegion.setVisibility(View.VISIBLE);
                    binding.recyclerView.setAlpha(0.5f);
                }
                break;
        }
    }

    /**
     * Resets all three filter tabs to the unselected colour, arrow and background, then gives only
     * the passed tab the selected style, so exactly one tab looks active.
     */
    private void setTvAttr(TextView tv) {
        binding.tvResourcesCategory.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        binding.tvIndustry.setTextColor(CompatUtil.getColor(this,R.color.g323232));
        binding.tvDistrict.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        TextViewUtil.setDrawable(binding.tvResourcesCategory, R.mipmap.friends_expand_unselect, 1);
        TextViewUtil.setDrawable(binding.tvIndustry,R.mipmap.friends_expand_unselect,1);
        TextViewUtil.setDrawable(binding.tvDistrict, R.mipmap.friends_expand_unselect, 1);
        binding.tvResourcesCategory.setBackgroundResource(R.drawable.drawable_for_region_unselect);
        binding.tvIndustry.setBackgroundResource(R.drawable.drawable_for_region_unselect);
        binding.tvDistrict.setBackgroundResource(R.drawable.drawable_for_region_unselect);
        tv.setTextColor(CompatUtil.getColor(this, R.color.da0023));
        TextViewUtil.setDrawable(tv, R.mipmap.friends_expand_select, 1);
        tv.setBackgroundResource(R.drawable.drawable_for_region_select);
    }

    /**
     * Refresh keeps all current filters and reloads page 1, replacing the rows when the answer
     * arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isClear = true;
        mPage = 1;

        mPresenter.resList(mKeyWord,mCategory,mRegion,mIndustryId,mPage,mPageSize);
    }

    @Override
    public void addClick(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(this, VerifyApplyActivity.class, bundle, false);
    }

    /**
     * Non-students get a toast and stay on this screen; only students are sent to the home page
     * for that id.
     */
    @Override
    public void seeHomePage(String id) {
        if (!ConstantsForUser.isStudent()) {
            ToastUtil.s("学员权限您暂未开通");
            return;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            IntentUtil.startActivityWithBundle(this, HomePageActivity.class, bundle, false);
        }
    }

    /**
     * Writes the invite, praise and comment values into the row at mClickPosition, so it relies on
     * onItemClick having set that index for the row that was opened, then redraws only that row.
     */
    public void notifyItemChanged(String is_invited,int praises_me,int praises_num, String comment_num) {
        PublishResources publishResources = mResourcesAdapter.getData().get(mClickPosition);
        publishResources.is_invited = is_invited;
        publishResources.praises_me = praises_me;
        publishResources.praises_num = praises_num;
        publishResources.comment_num = comment_num;
        mResourcesAdapter.notifyItemChanged(mClickPosition);
    }
}
