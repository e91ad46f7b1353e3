/*
 * Shows a paged list of published resources that the user can filter by resource category,
 * industry and a province/city/area region picker. Every query calls the presenter's resList with
 * the current keyword, category, region, industry, page and page size, and each answer comes back
 * through success under a type code. The shared isClear flag decides whether an arriving page
 * replaces the list or is appended to it. Invite and praise taps record their row in mPosition so
 * success can patch that row, and onResume refreshes the list after the publish screens when
 * isRefresh is set.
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
 * Serves as the presenter's callback target and as the listener for the publish dialog, the row
 * buttons, row clicks, the three filter headers and pull-to-refresh and load-more, so all these
 * events meet in the same fields.
 */
public class FindResourcesActivity extends BaseActivity<FindResourcesPresenter, ActivityFindResourcesBinding> implements IPresenter, PublishListener,
        InviteListener, OnLoadmoreListener, PraisesListener, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, OnRefreshListener, AddFriendsAndSeeListener {
    /**
     * mPage is 1-based and names the page most recently requested; every new filter, refresh or
     * replacement sets it back to 1, and load-more moves it forward by one. Each request asks for
     * mPageSize rows.
     */
    private int mPage = 1, mPageSize = 10;
    /**
     * isClear marks that the next resList result must empty the list before adding rows; success
     * resets it to false after clearing. isFirst limits the filling of the category and industry
     * panels to the first resList result, and isExit records whether the last page came back
     * empty.
     */
    private boolean isClear, isFirst = true, isExit = true;
    /**
     * 行业或问题分类
     */
    private IndustryOrProblemTypeAdapter mIndustryAdapter;
    /**
     * 所有地区适配器
     */
    private ProvinceAdapter mProvinceAdapter;
    /**
     * Holds the third level of the region picker, with the areas of the chosen city.
     */
    private AreaAdapter mAreaAdapter;

    /**
     * 关键字
     */
    private String mKeyWord;
    /**
     * 选择的资源分类
     */
    private String mCategory;
    /**
     * 地区
     */
    private String mRegion;
    /**
     * 行业
     */
    private String mIndustryId;
    /**
     * 记录当前操作行
     */
    private int mPosition;
    /**
     * Holds the second level of the region picker; the province click handler feeds it the chosen
     * province's cities.
     */
    private CityAdapter mCityAdapter;
    /**
     * The ids of the chosen city and province, which are joined into mRegion when an area or a
     * city-level 全部 is picked.
     */
    private String mCityId, mProvinceId;
    /**
     * 省
     */
    private String mProvinceName;
    /**
     * 市
     */
    private String mCityName;
    /**
     * 区
     */
    private String mAreaId;
    /**
     * 记录点击的行,从详情返回后更新该行
     */
    private int mClickPosition;
    /**
     * Backs the resource category panel; its first row is the 全部 entry that success inserts.
     */
    private IndustryOrProblemTypeAdapter mResourceCategoryAdapter;
    /**
     * Backs the main result list; success appends to its data or clears it, and the row handlers
     * patch single items in place.
     */
    private ResourcesAdapter mResourcesAdapter;
    /**
     * Set before opening the publish-edit or my-publish screen, so the list reloads once when this
     * activity resumes.
     */
    private boolean isRefresh;

    @Override
    protected int getLayoutId() {
        // Layout holding the three filter headers, the overlay panels and the refresh layout that
        // wraps the result list.
        return R.layout.activity_find_resources;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // The right toolbar icon opens the publish dialog with this activity as its listener, so
        // its choices arrive in onClickPublish and onClickMyPublish.
        return new CommonToolbar.Builder()
                .setTitle(R.string.friends_search_resources)
                .showImageRight(R.mipmap.firends_more_operate, view -> {
                    DialogUtils.createPublishResourcesDialog(getSupportFragmentManager(), this).show();
                })
                .build(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before autoRefresh starts a pull-to-refresh, so the reload runs only
        // once per return from those screens; the refresh then reaches onRefresh, which restarts
        // at page 1.
        if (isRefresh) {
            isRefresh = false;
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initialize() {
        //得到所有地区
        mPresenter.allRegion();
        //展示数据
        mPresenter.resList(null, null, null, null, mPage, mPageSize);

        // The search box only launches the search-history screen, marked with key_from as coming
        // from resources; any text already in the box goes along as search_content.
        binding.tvFind.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_from", "form_resources");
            if (!TextUtils.isEmpty(binding.tvFind.getText().toString().toString())) {
                bundle.putString("search_content", binding.tvFind.getText().toString());
            }
            IntentUtil.startActivityWithBundle(this, SearchHistoryForResourcesActivity.class, bundle, false);
        });

        // One grey paint, 2 pixels wide, is shared by the dividers of the result list, the
        // category panel and the industry panel.
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paint(paint)
                .build());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //资源列表
        mResourcesAdapter = new ResourcesAdapter(R.layout.item_resources, new ArrayList<>(), this, this, this);
        // The adapter begins empty; rows arrive only through success.
        binding.recyclerView.setAdapter(mResourcesAdapter);
        //设置列表item Click
        mResourcesAdapter.setOnItemClickListener(this);
        //设置加载更多监听
        binding.refreshLayout.setOnLoadmoreListener(this);
        //下拉刷新监听
        binding.refreshLayout.setOnRefreshListener(this);
        //资源分类列表
        binding.rvResource.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResource.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paint(paint)
                .build());
        // Category rows are single-select: picking one closes the overlay, clears every isSelect
        // flag, marks the chosen row and starts a fresh page-1 query.
        mResourceCategoryAdapter = new IndustryOrProblemTypeAdapter(R.layout.item_label, new ArrayList<>());
        binding.rvResource.setAdapter(mResourceCategoryAdapter);
        mResourceCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.layoutContent.setVisibility(View.GONE);
            for (Classify classify : mResourceCategoryAdapter.getData()) {
                classify.isSelect = false;
            }
            Classify classify = mResourceCategoryAdapter.getData().get(position);
            classify.isSelect = true;
            mResourceCategoryAdapter.notifyDataSetChanged();
            //根据资源分类进行筛选
            mCategory = classify.id;
            mPage = 1;
            isClear = true;
            //设置资源分类下拉的文本
            binding.tvResourcesCategory.setText(classify.name);
            mPresenter.resList(mKeyWord, mCategory, mRegion, mIndustryId, mPage, mPageSize);
        });
        //行业分类列表
        binding.rvIndustry.setLayoutManager(new LinearLayoutManager(FindResourcesActivity.this));
        binding.rvIndustry.addItemDecoration(new HorizontalDividerItemDecoration.Builder(FindResourcesActivity.this)
                .paint(paint)
                .build());
        // The industry panel works like the category panel, but writes its choice to mIndustryId
        // and the tvIndustry header.
        mIndustryAdapter = new IndustryOrProblemTypeAdapter(R.layout.item_label, new ArrayList<>());
        binding.rvIndustry.setAdapter(mIndustryAdapter);
        mIndustryAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.layoutContent.setVisibility(View.GONE);
            for (Classify industry : mIndustryAdapter.getData()) {
                industry.isSelect = false;
            }
            Classify industry = mIndustryAdapter.getData().get(position);
            industry.isSelect = true;
            mIndustryAdapter.notifyDataSetChanged();
            //根据行业分类进行筛选
            mIndustryId = industry.id;
            mPage = 1;
            isClear = true;
            //设置行业分类下拉的文本
            binding.tvIndustry.setText(industry.name);
            mPresenter.resList(mKeyWord, mCategory, mRegion, mIndustryId, mPage, mPageSize);
        });

        /** 地区 省的列表*/
        binding.rvCity.setVisibility(View.INVISIBLE);
        binding.rvArea.setVisibility(View.INVISIBLE);
        mProvinceAdapter = new ProvinceAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvProvince.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProvince.setAdapter(mProvinceAdapter);
        // This handler, and the city one, call adapters that are assigned further down in
        // initialize; they only run on a tap after initialize has returned, by which time both
        // fields are set.
        mProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            AllRegion allRegion = mProvinceAdapter.getData().get(position);
            for (AllRegion region : mProvinceAdapter.getData()) {
                region.isSelect = false;
            }
            allRegion.isSelect = true;
            // A province's own cities fill the city column and the area column is hidden again;
            // nothing is queried unless the province row is 全部.
            mCityAdapter.setData(allRegion.data);
            binding.rvArea.setVisibility(View.INVISIBLE);
            binding.rvCity.setVisibility(View.VISIBLE);
            //获取省的id
            mProvinceId = allRegion.id;
            mProvinceAdapter.notifyDataSetChanged();
            mProvinceName = mProvinceAdapter.getData().get(position).name;
            // The 全部 province has an empty city list, so picking it clears the region filter and
            // queries right away, because there is no deeper level to choose.
            if (TextUtils.equals(mProvinceName, "全部")) {
                binding.tvDistrict.setText("全部");
                binding.layoutContent.setVisibility(View.GONE);
                mRegion = "";
                mPage = 1;
                isClear = true;
                mPresenter.resList(mKeyWord, mCategory, mRegion, mIndustryId, mPage, mPageSize);
            }
        });

        /** 地区 市的列表*/
        mCityAdapter = new CityAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvCity.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCity.setAdapter(mCityAdapter);
        // A city tap shows its areas; for an ordinary city the query waits for an area tap.
        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            AllRegion.City city = mCityAdapter.getData().get(position);
            for (AllRegion.City region : mCityAdapter.getData()) {
                region.isSelect = false;
            }
            city.isSelect = true;
            mAreaAdapter.setData(city.data);
            binding.rvArea.setVisibility(View.VISIBLE);
            //获取市的id
            mCityId = city.id;
            mCityAdapter.notifyDataSetChanged();
            mCityName = mCityAdapter.getData().get(position).name;
            // A city-level 全部 filters by the province alone, so mRegion holds just mProvinceId.
            if (TextUtils.equals(mCityName, "全部")) {
                binding.tvDistrict.setText(mProvinceName);
                binding.layoutContent.setVisibility(View.GONE);
                mRegion = mProvinceId;
                mPage = 1;
                isClear = true;
                mPresenter.resList(mKeyWord, mCategory, mRegion, mIndustryId, mPage, mPageSize);
            }
        });
        /** 地区 区域的列表*/
        mAreaAdapter = new AreaAdapter(R.layout.item_region, new ArrayList<>());
        binding.rvArea.setLayoutManager(new LinearLayoutManager(this));
        binding.rvArea.setAdapter(mAreaAdapter);
        // Each area tap ends the region choice and always queries. mRegion grows with the depth
        // chosen; with province id 11, city id 1101 and area id 110105, an ordinary area gives
        // "11,1101,110105", while the area-level 全部 gives "11,1101".
        mAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.layoutContent.setVisibility(View.GONE);
            mAreaId = ((AllRegion.City.DataBean) mAreaAdapter.getData().get(position)).id;
            for (AllRegion.City.DataBean region : mAreaAdapter.getData()) {
                region.isSelect = false;
            }
            ((AllRegion.City.DataBean) mAreaAdapter.getData().get(position)).isSelect = true;
            mPage = 1;
            String name = ((AllRegion.City.DataBean) mAreaAdapter.getData().get(position)).name;
            if (TextUtils.equals(name, "全部")) {
                mRegion = mProvinceId + "," + mCityId;
                binding.tvDistrict.setText(mProvinceName + mCityName);
            } else {
                mRegion = mProvinceId + "," + mCityId + "," + mAreaId;
                binding.tvDistrict.setText(mProvinceName + mCityName + name);
            }
            isClear = true;
            //更改选择地区
            mPage = 1;
            isClear = true;
            mPresenter.resList(mKeyWord, mCategory, mRegion, mIndustryId, mPage, mPageSize);
            mAreaAdapter.notifyDataSetChanged();
        });
        // The three headers share onClick, which toggles their panels by view id.
        binding.flResourcesCategory.setOnClickListener(this);
        binding.flIndustry.setOnClickListener(this);
        binding.flDistrict.setOnClickListener(this);
    }

    @Override
    public void success(int type, Object object) {
        // The type code tells which presenter request this result answers; each case casts object
        // to the model that request returns.
        switch (type) {
            case IFindResourcesPresenter.resList:
                // A fresh query, a refresh or a filter change sets isClear, so the old rows go
                // before the new page is added; a plain load-more leaves it false and the page is
                // appended.
                if (isClear) {
                    mResourcesAdapter.getData().clear();
                    mResourcesAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                // Brings the list back to full opacity, since an open filter panel dims it to 0.5.
                binding.recyclerView.setAlpha(1f);
                binding.refreshLayout.finishLoadmore();
                binding.refreshLayout.finishRefresh();
                Resources resources = Resources.class.cast(object);
                // A null or empty page shows a toast and adds nothing, leaving mPage on the empty
                // page that was asked for.
                if (resources.list == null || resources.list.isEmpty()) {
                    ToastUtil.s("没有更多了哟");
                    isExit = false;
                } else {
                    isExit = true;
                    mResourcesAdapter.addData(resources.list);
                }

                // The server message is shown for every page except the first automatic load.
                if (!isFirst) {
                    ToastUtil.s(BaseApp.msg);
                }

                // Runs once. Each list gets its own 全部 Classify at its head, so the isSelect flags
                // of the category and industry panels stay apart.
                if (isFirst) {
                    Classify allResourceSelect = new Classify();
                    allResourceSelect.name = "全部";
                    Classify allIndustrySelect = new Classify();
                    allIndustrySelect.name = "全部";
                    resources.categoryList.add(0, allResourceSelect);
                    resources.industryList.add(0, allIndustrySelect);
                    mResourceCategoryAdapter.addData(resources.categoryList);
                    mIndustryAdapter.addData(resources.industryList);
                    isFirst = false;
                }
                break;
            case IFindResourcesPresenter.invited:
                ToastUtil.s(BaseApp.msg);
                // invited_num is kept as a string, so it is parsed, increased and written back;
                // "4" becomes "5". is_invited "1" marks the row as invited.
                mResourcesAdapter.getData().get(mPosition).invited_num = Integer.parseInt(mResourcesAdapter.getData().get(mPosition).invited_num) + 1 + "";
                mResourcesAdapter.getData().get(mPosition).is_invited = "1";
                mResourcesAdapter.notifyItemChanged(mPosition);
                mResourcesAdapter.notifyItemChanged(mPosition);
                break;
            case IFindResourcesPresenter.praisesResAdd:
                // Sets the praised flag and raises the count by one, so 7 becomes 8; the matching
                // cancel case below lowers it again.
                mResourcesAdapter.getData().get(mPosition).praises_me = 1;
                mResourcesAdapter.getData().get(mPosition).praises_num = mResourcesAdapter.getData().get(mPosition).praises_num + 1;
                mResourcesAdapter.notifyItemChanged(mPosition);
                break;
            case IFindResourcesPresenter.praisesResCancel:
                mResourcesAdapter.getData().get(mPosition).praises_me = 0;
                mResourcesAdapter.getData().get(mPosition).praises_num = mResourcesAdapter.getData().get(mPosition).praises_num - 1;
                mResourcesAdapter.notifyItemChanged(mPosition);
                break;
            case IFindResourcesPresenter.editRelease:
                // Both checks run, so a user who is gagged and not a student sees both toasts. The
                // edit screen opens only when both checks pass, and isRefresh makes the list
                // reload on return.
                EditRelease editRelease = EditRelease.class.cast(object);
                boolean isCan = true;
                //禁言
                if (editRelease.gag == 1) {
                    isCan = false;
                    ToastUtil.s("你已被禁言,暂时不能发布资源");
                }
                //是否是学员
                if (editRelease.student == 0) {
                    isCan = false;
                    ToastUtil.s("您还不是学员,暂时没有发布资源的权限");
                }
                if (isCan) {
                    isRefresh = true;
                    IntentUtil.startActivity(this, PublishResourcesEditActivity.class, false);
                }
                break;
            // The object under this code is cast to a list of AllRegion, and the picker's 全部
            // entries are added to it before the province column is filled.
            case 100000000:
                //得到所有地区
                List<AllRegion> allRegionList = (List<AllRegion>) object;
                //添加全部按钮
                AllRegion all = new AllRegion();
                all.name = "全部";
                all.data = new ArrayList();
                // The province-level 全部 gets an empty city list, so the loop below skips it
                // through the empty check.
                allRegionList.add(0, all);
                for (AllRegion allRegion : allRegionList) {
                    //对城市和省都进行添加全部按钮
                    if (allRegion.data == null || allRegion.data.isEmpty())
                        continue;
                    //城市
                    AllRegion.City allCity = new AllRegion.City();
                    allCity.name = "全部";
                    allCity.data = new ArrayList();
                    // Each city gets an area-level 全部 at the head of its areas. The city-level 全部
                    // is added after this loop, so its area list stays empty.
                    for (AllRegion.City city : allRegion.data) {
                        AllRegion.City.DataBean allArea = new AllRegion.City.DataBean();
                        allArea.name = "全部";
                        //城市里面添加区
                        city.data.add(0, allArea);
                    }
                    //省添加城市
                    allRegion.data.add(0, allCity);
                }
                mProvinceAdapter.addData(allRegionList);
                break;
            default:
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Stops both indicators on error so the refresh layout is not left spinning; a failed
        // load-more page is asked for again.
        if (binding.refreshLayout.isLoading()) {
            mPage--;
        }
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onClickPublish() {
        // Publishing first asks the presenter for the user's permissions; the editRelease case in
        // success decides whether the edit screen opens.
        mPresenter.editRelease();
    }

    @Override
    public void onClickMyPublish() {
        // Marks the list for a reload when the user comes back, because items may be edited or
        // removed there.
        isRefresh = true;
        IntentUtil.startActivity(this, MyPublishActivity.class, false);
    }

    @Override
    public void onClickInvite(String id, int position) {
        // mPosition holds the row of the most recent invite or praise tap, and success applies the
        // returned result to that row.
        mPresenter.invited(id);
        mPosition = position;
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page number is advanced before the next page is requested, unless the list is
        // marked to be replaced, in which case paging restarts at 1.
        mPage = isClear ? 1 : mPage + 1;
        // The same four filters as the last query are sent, so the next page continues that result
        // set; with pages 1 and 2 shown, this asks for page 3 of 10 rows.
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
        // Remembered so that notifyItemChanged can later patch this row.
        mClickPosition = position;
        Bundle bundle = new Bundle();
        bundle.putString("id", mResourcesAdapter.getData().get(position).id);
        //是否显示邀请按钮
        boolean isShow = true;
        // The invite button is hidden in the detail screen when is_me is "1".
        if (TextUtils.equals(mResourcesAdapter.getData().get(position).is_me, "1")) {
            isShow = false;
        }
        bundle.putBoolean("isShow", isShow);
        IntentUtil.startActivityWithBundle(this, ResourcesDetailActivity.class, bundle, false);
    }

    @Override
    public void onClick(View v) {
        // Any header tap first shows the overlay container, and the branch below hides it again
        // when it closes an open panel.
        binding.layoutContent.setVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.id.fl_resources_category:
                // A second tap on an open header closes its panel and clears its filter to "" with
                // isClear set, but requests nothing; the next refresh or load-more query uses the
                // cleared filter and replaces the list.
                if (binding.rvResource.getVisibility() == View.VISIBLE) {
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.rvResource.setVisibility(View.GONE);
                    isClear = true;
                    mCategory = "";
                    binding.tvResourcesCategory.setTextColor(CompatUtil.getColor(this, R.color.g323232));
                    TextViewUtil.setDrawable(binding.tvResourcesCategory, R.mipmap.friends_expand_unselect, 1);
                    binding.tvResourcesCategory.setBackgroundResource(R.drawable.drawable_for_region_unselect);
                    binding.recyclerView.setAlpha(1f);
                } else {
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    // Opening a panel highlights its header, hides the other two panels and dims
                    // the list behind the overlay.
                    setTvAttr(binding.tvResourcesCategory);
                    //隐藏地级列表
                    binding.layoutRegion.setVisibility(View.GONE);
                    //隐藏行业或问题分类列表
                    binding.rvIndustry.setVisibility(View.GONE);
                    //显示资源分类列表
                    binding.rvResource.setVisibility(View.VISIBLE);
                    binding.recyclerView.setAlpha(0.5f);
                }
                break;
            case R.id.fl_industry:
                if (binding.rvIndustry.getVisibility() == View.VISIBLE) {
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.rvIndustry.setVisibility(View.GONE);
                    isClear = true;
                    mIndustryId = "";
                    binding.tvIndustry.setTextColor(CompatUtil.getColor(this, R.color.g323232));
                    TextViewUtil.setDrawable(binding.tvIndustry, R.mipmap.friends_expand_unselect, 1);
                    binding.tvIndustry.setBackgroundResource(R.drawable.drawable_for_region_unselect);
                    binding.recyclerView.setAlpha(1f);
                } else {
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    //点击了行业分类  设置打开样式
                    setTvAttr(binding.tvIndustry);
                    //隐藏资源分类列表
                    binding.rvResource.setVisibility(View.GONE);
                    //隐藏地级列表
                    binding.layoutRegion.setVisibility(View.GONE);
                    //显示问题分类列表
                    binding.rvIndustry.setVisibility(View.VISIBLE);
                    binding.recyclerView.setAlpha(0.5f);
                }
                break;
            case R.id.fl_district:
                // The region header toggles the whole three-column picker; closing it clears
                // mRegion but leaves the chosen ids and names in place.
                if (binding.layoutRegion.getVisibility() == View.VISIBLE) {
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.layoutRegion.setVisibility(View.GONE);
                    isClear = true;
                    mRegion = "";
                    binding.tvDistrict.setTextColor(CompatUtil.getColor(this, R.color.g323232));
                    TextViewUtil.setDrawable(binding.tvDistrict, R.mipmap.friends_expand_unselect, 1);
                    binding.tvDistrict.setBackgroundResource(R.drawable.drawable_for_region_unselect);
                    binding.recyclerView.setAlpha(1f);
                } else {
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    setTvAttr(binding.tvDistrict);
                    //隐藏资源分类列表
                    binding.rvResource.setVisibility(View.GONE);
                    //隐藏问题分类列表
                    binding.rvIndustry.setVisibility(View.GONE);
                    //显示地级列表
                    binding.layoutRegion.setVisibility(View.VISIBLE);
                    binding.recyclerView.setAlpha(0.5f);
                }
                break;
            default:
                break;
        }
    }

    /**
     * All three headers are reset to the unselected colour, arrow and background before tv is
     * styled as selected, so only one header looks open at a time.
     */
    private void setTvAttr(TextView tv) {
        //将几个tv设置成未点击状态
        binding.tvResourcesCategory.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        binding.tvIndustry.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        binding.tvDistrict.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        TextViewUtil.setDrawable(binding.tvResourcesCategory, R.mipmap.friends_expand_unselect, 1);
        TextViewUtil.setDrawable(binding.tvIndustry, R.mipmap.friends_expand_unselect, 1);
        TextViewUtil.setDrawable(binding.tvDistrict, R.mipmap.friends_expand_unselect, 1);
        binding.tvResourcesCategory.setBackgroundResource(R.drawable.drawable_for_region_unselect);
        binding.tvIndustry.setBackgroundResource(R.drawable.drawable_for_region_unselect);
        binding.tvDistrict.setBackgroundResource(R.drawable.drawable_for_region_unselect);
        tv.setTextColor(CompatUtil.getColor(this, R.color.da0023));
        TextViewUtil.setDrawable(tv, R.mipmap.friends_expand_select, 1);
        tv.setBackgroundResource(R.drawable.drawable_for_region_select);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Keeps every current filter but goes back to page 1 and replaces the list with the new
        // result.
        isClear = true;
        mPage = 1;
        mPresenter.resList(mKeyWord, mCategory, mRegion, mIndustryId, mPage, mPageSize);
    }

    @Override
    public void addClick(String id) {
        // Passes the user id to the verify-apply screen to start a friend request.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(this, VerifyApplyActivity.class, bundle, false);
    }

    @Override
    public void seeHomePage(String id) {
        // Only students may open another user's home page; everyone else gets a toast.
        if (ConstantsForUser.isStudent()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            IntentUtil.startActivityWithBundle(this, HomePageActivity.class, bundle, false);
        } else {
            ToastUtil.s("学员权限您暂未开通");
        }
    }

    /**
     * 跳转到详情点赞后，回来之后更新数据
     */
    public void notifyItemChanged(String is_invited, int praises_me, int praises_num, String comment_num) {
        // Reads the row at mClickPosition, which onItemClick set, and writes back the invite flag,
        // praise flag, praise count and comment count before redrawing only that row.
        PublishResources data = mResourcesAdapter.getData().get(mClickPosition);
        data.is_invited = is_invited;
        data.praises_me = praises_me;
        data.praises_num = praises_num;
        data.comment_num = comment_num;
        mResourcesAdapter.notifyItemChanged(mClickPosition);
    }
}
