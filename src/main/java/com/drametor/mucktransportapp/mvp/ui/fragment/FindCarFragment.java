/*
 * Shows a paged, pull-to-refresh list of cars filtered by area, vehicle type and coordinates, with
 * the presenter running the searches and calling back into the view methods here. initData loads
 * the current area, requests the area and car-type lists, and starts the first page search.
 * Refresh, load-more and the two pickers each reset or advance pageNumber and call searchCar again
 * with the current filter fields. loadCar reads pageNumber to decide whether results replace or
 * extend the list, so pageNumber must be set before each search is issued.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.drametor.mucktransportapp.adapter.FindCarAdapter;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.CarTypeBean;
import com.drametor.mucktransportapp.di.component.DaggerFindCarComponent;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.FindCarContract;
import com.drametor.mucktransportapp.mvp.presenter.FindCarPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FindCarFragment extends BaseFragment<FindCarPresenter> implements FindCarContract.View {

    /**
     * The header checkboxes show whether a picker is open: each is checked when its picker opens,
     * and the city box is unchecked again by dismiss and city.
     */
    @BindView(R.id.tv_find_city)
    CheckBox tvFindCar;
    @BindView(R.id.tv_find_screen)
    CheckBox tvFindScreen;
    @BindView(R.id.lv_find_car)
    RecyclerView lvFindCar;
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_find_car)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    /**
     * loadCar treats page 1 as a fresh result set and any higher page as one to append.
     */
    private int pageNumber = 1;//需要搜索的页数
    private String areas;//需要搜索的地区
    /**
     * Starting coordinates, replaced in initData by the location manager's values and later by
     * each location event.
     */
    private double longitude = 104.232223;//经度
    private double latitude = 30.132323;//纬度
    /**
     * These filter strings are passed to searchCar as they are; carType resets typeId to empty
     * when no type is chosen.
     */
    private String typeId = "";//车辆id
    private String carLong = "";//车辆 牵引头上的长
    private String carWidth = "";//车辆 牵引头上的宽
    private String carHigh = "";//车辆 牵引头上的高
    private String volume = "";//车辆 斗的最大容量
    private List<AreasBean> areasBeanList;
    private List<CarTypeBean> carTypeBeanList;

    public static FindCarFragment newInstance() {
        FindCarFragment fragment = new FindCarFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFindCarComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_find_car, viewGroup, false);
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    FindCarAdapter findAdapter;

    /**
     * Returning true opts this fragment into event delivery, which onEvent depends on to receive
     * location updates.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        UIUtils.initBar(getActivity(), toolbar);
        RefreshUtils.initList(lvFindCar, 1);
        areas = UIUtils.getPosition(getActivity());
        tvFindCar.setText(areas);
        mPresenter.getAreas(areas);
        mPresenter.getCarType();
        latitude = Double.valueOf(LocationManeger.getLat());
        longitude = Double.valueOf(LocationManeger.getLng());
        findAdapter = new FindCarAdapter();
        RefreshUtils.noEmpty(findAdapter, lvFindCar);
        lvFindCar.setAdapter(findAdapter);
        // The search uses the area converted by UIUtils.getCity, while the checkbox shows the raw
        // area text.
        mPresenter.searchCar(pageNumber, UIUtils.getCity(areas), typeId, carLong, carWidth, carHigh, volume, longitude, latitude);
        // A refresh ends any pending load-more and restarts at page 1, so loadCar replaces the
        // list instead of appending to it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            findAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.searchCar(pageNumber, UIUtils.getCity(areas), typeId, carLong, carWidth, carHigh, volume, longitude, latitude);
        });
        // Load-more stops the refresh spinner first and then advances the page; for example, after
        // page 1 the next scroll to the end requests page 2, and loadCar appends the result.
        findAdapter.setOnLoadMoreListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            pageNumber++;
            mPresenter.searchCar(pageNumber, UIUtils.getCity(areas), typeId, carLong, carWidth, carHigh, volume, longitude, latitude);
        }, lvFindCar);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String s) {
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Subscribe
    public void onEvent(AMapLocation aMapLocation) {
        // Only records the new district and coordinates; no search runs here, so they take effect
        // on the next refresh, page load or filter change.
        tvFindCar.setText(aMapLocation.getDistrict());
        areas = aMapLocation.getDistrict();
        longitude = aMapLocation.getLongitude();
        latitude = aMapLocation.getLatitude();
    }

    @Override
    public void loadCar(List<CarBean> carBeanList) {
        // Page 1 replaces the list and turns off load-more when the results do not fill the
        // screen. A later page that comes back null or empty marks the end of the list and returns
        // before loadMoreComplete.
        if (pageNumber == 1) {
            findAdapter.setNewData(carBeanList);
            findAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (carBeanList == null || carBeanList.size() == 0) {
                findAdapter.loadMoreEnd();
                return;
            }
            findAdapter.addData(carBeanList);
        }
        findAdapter.loadMoreComplete();
    }

    @Override
    public void areas(List<AreasBean> list) {
        areasBeanList = list;
    }

    @Override
    public void city(AreasBean areasBean, List<AreasBean> list) {
        // Choosing a city restarts from page 1, unchecks the city box and searches immediately
        // with the new area.
        pageNumber = 1;
        tvFindCar.setChecked(false);
        areasBeanList = list;
        tvFindCar.setText(areasBean.getAreas());
        areas = areasBean.getAreas();
        mPresenter.searchCar(pageNumber, UIUtils.getCity(areas), typeId, carLong, carWidth, carHigh, volume, longitude, latitude);
    }

    @Override
    public void dismiss() {
        tvFindCar.setChecked(false);
    }

    @Override
    public void carTypeList(List<CarTypeBean> list) {
        carTypeBeanList = list;
    }

    @Override
    public void carType(List<CarTypeBean> list, CarTypeBean carTypeBean) {
        pageNumber = 1;
        carTypeBeanList = list;
        if (carTypeBean != null) {
            // The numeric id is turned into a string for searchCar; a null type clears the filter
            // to an empty string.
            typeId = carTypeBean.getId() + "";
        } else {
            typeId = "";
        }
        mPresenter.searchCar(pageNumber, UIUtils.getCity(areas), typeId, carLong, carWidth, carHigh, volume, longitude, latitude);
    }

    @OnClick({R.id.ll_find_city, R.id.ll_find_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_find_city:
                // The city picker opens only after areas has delivered a non-empty list from
                // getAreas; until then the tap is ignored and the checkbox stays unchecked.
                if (areasBeanList == null || areasBeanList.size() == 0) {
                    return;
                }
                tvFindCar.setChecked(true);
                mPresenter.sortCity(getActivity(), areasBeanList, llHeader);
                break;
            case R.id.ll_find_screen:
                tvFindScreen.setChecked(true);
                mPresenter.sortScreen(getActivity(), carTypeBeanList, llHeader);
                break;
        }
    }
}
