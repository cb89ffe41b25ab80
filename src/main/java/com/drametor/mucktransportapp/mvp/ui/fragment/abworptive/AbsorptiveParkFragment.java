/*
 * Shows a paged, pull-to-refresh list of sites for the current area and lets the user narrow it by
 * area and by goods type. initData builds the list, then requests the first page and the area and
 * goods-type lookups; the presenter answers through onSucess, areas, goodsType, city and screen.
 * Every request reads the shared pageNumber, areas and receive fields, so each filter change
 * resets pageNumber to 1 before asking again. onSucess uses pageNumber to choose between replacing
 * and appending rows.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.abworptive;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.AbsorptiveParkAdapter;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.di.component.DaggerAbsorptiveParkComponent;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveParkContract;
import com.drametor.mucktransportapp.mvp.presenter.AbsorptiveParkPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AbsorptiveParkFragment extends BaseFragment<AbsorptiveParkPresenter> implements AbsorptiveParkContract.View {
    Unbinder unbinder;
    @BindView(R.id.tv_park_city)
    CheckBox tvParkCity;
    @BindView(R.id.tv_park_screen)
    CheckBox tvParkScreen;
    @BindView(R.id.lv_park)
    RecyclerView lvPark;
    @BindView(R.id.swipe_park)
    SwipeRefreshLayout swipePark;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    AbsorptiveParkAdapter adapter;
    /**
     * 1-based page of the latest request; page 1 means the reply replaces the list rather than
     * extending it.
     */
    private int pageNumber = 1;
    private List<GoodsTypeBean> goodsTypeBeanList;
    private List<AreasBean> areasBeanList;
    /**
     * Current area label; it is converted with UIUtils.getCity before being sent with every list
     * request.
     */
    private String areas;
    /**
     * Goods-name filter sent with each request; empty means no goods filter, and it returns to
     * empty when screen receives no selection.
     */
    private String receive = "";
    GoodsTypeBean goodsTypeBean;


    public static AbsorptiveParkFragment newInstance() {
        AbsorptiveParkFragment fragment = new AbsorptiveParkFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAbsorptiveParkComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_absorptive_park, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RefreshUtils.initList(lvPark, 1);
        adapter = new AbsorptiveParkAdapter();
        RefreshUtils.noEmpty(adapter, lvPark);
        lvPark.setAdapter(adapter);
        areas = UIUtils.getPosition(getActivity());
        tvParkCity.setText(areas);
        mPresenter.allSiteList(pageNumber, UIUtils.getCity(areas), receive);
        mPresenter.getAreas(areas);
        mPresenter.getGoodsType();
        // Refresh first puts load-more into its ended state with the footer hidden. It then
        // restarts from page 1 with the current area and goods filter, and the page-1 reply in
        // onSucess replaces the rows.
        swipePark.setOnRefreshListener(() -> {
            adapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.allSiteList(pageNumber, UIUtils.getCity(areas), receive);
        });
        // Loading more stops any refresh spinner and asks for the following page, e.g. page 2
        // after the first; onSucess appends that reply.
        adapter.setOnLoadMoreListener(() -> {
            swipePark.setRefreshing(false);
            ++pageNumber;
            mPresenter.allSiteList(pageNumber, UIUtils.getCity(areas), receive);
        }, lvPark);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The view fields are nulled when the bindings are cleared, so a late presenter callback
        // finds swipePark null and skips it.
        if (null != swipePark)
            swipePark.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    @Subscribe
    public void onEvent(AMapLocation aMapLocation) {
        // Only records the district; no request is sent here, so the rows stay until the next
        // refresh, page or filter change.
        tvParkCity.setText(aMapLocation.getDistrict());
        areas = aMapLocation.getDistrict();
    }

    @Override
    public void onSucess(List<ConsumtiveSiteBean> consumtiveSiteBeanList) {
        // Page 1 replaces the rows and turns load-more off when they do not fill the screen, and a
        // later page with rows is appended. A null or empty later page, e.g. page 3 returning
        // nothing, ends load-more and returns before loadMoreComplete.
        if (pageNumber == 1) {
            adapter.setNewData(consumtiveSiteBeanList);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            if (null == consumtiveSiteBeanList || consumtiveSiteBeanList.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            adapter.addData(consumtiveSiteBeanList);

        }
        adapter.loadMoreComplete();
    }

    @Override
    public void areas(List<AreasBean> list) {
        areasBeanList = list;
    }

    @Override
    public void city(AreasBean area, List<AreasBean> list) {
        // Reset to page 1 before requesting, so onSucess replaces the old area's rows instead of
        // appending to them.
        pageNumber = 1;
        tvParkCity.setChecked(false);
        areasBeanList = list;
        tvParkCity.setText(area.getAreas());
        areas = area.getAreas();
        mPresenter.allSiteList(pageNumber, UIUtils.getCity(areas), receive);
    }

    @Override
    public void screen(List<GoodsTypeBean> goodsTypeBeanList, GoodsTypeBean goodsTypeBean) {
        pageNumber = 1;
        this.goodsTypeBeanList = goodsTypeBeanList;
        this.goodsTypeBean = goodsTypeBean;
        // A null selection clears the goods filter, so the next request covers every goods type.
        if (goodsTypeBean != null)
            receive = goodsTypeBean.getGoods_name();
        else
            receive = "";
        mPresenter.allSiteList(pageNumber, UIUtils.getCity(areas), receive);
    }

    @Override
    public void goodsType(List<GoodsTypeBean> list) {
        goodsTypeBeanList = list;
    }


    @Override
    public void dismiss() {
        tvParkCity.setChecked(false);
    }

    @OnClick({R.id.ll_park_city, R.id.ll_park_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_park_city:
                // The city picker needs the area list from areas() or city(). Until that list
                // arrives with at least one entry, the tap does nothing and the toggle stays
                // unchecked.
                if (null == areasBeanList || areasBeanList.size() == 0)
                    return;
                tvParkCity.setChecked(true);
                mPresenter.sortCity(getActivity(), areasBeanList, llHeader);
                break;
            case R.id.ll_park_screen:
                tvParkScreen.setChecked(true);
                mPresenter.sortScreen(getActivity(), goodsTypeBeanList, llHeader);
                break;
        }
    }
}
