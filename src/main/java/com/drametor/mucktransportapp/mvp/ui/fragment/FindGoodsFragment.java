/*
 * Shows a paged, pull-to-refresh list of goods for an area and lets the user filter it by city,
 * sort order, and transport or goods type. initData binds the list, reads the stored position and
 * coordinates, and asks the presenter for areas, the first page and the goods types. The answers
 * come back through the View callbacks areas, taskList and goodsType. The filter callbacks city,
 * sort and screen update shared query fields and restart at page 1. Refresh and load-more reuse
 * those same fields, so each taskList request carries the current area, type, goodsId, orderType
 * and coordinates.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.FindGoodsAdapter;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.bean.Sort;
import com.drametor.mucktransportapp.bean.Transport;
import com.drametor.mucktransportapp.config.SortConfig;
import com.drametor.mucktransportapp.config.TransportConfig;
import com.drametor.mucktransportapp.di.component.DaggerFindGoodsComponent;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.FindGoodsContract;
import com.drametor.mucktransportapp.mvp.presenter.FindGoodsPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.FindRecordActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrdersActivity;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * ================================================
 * 查找货源
 * ================================================
 */
public class FindGoodsFragment extends BaseFragment<FindGoodsPresenter> implements FindGoodsContract.View {


    /**
     * Created in initData. taskList uses it without a null check, so list results can only be
     * handled after initData has run.
     */
    FindGoodsAdapter findAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_waybill)
    TextView tvWaybill;
    @BindView(R.id.tv_find_record)
    TextView tvFindRecord;
    @BindView(R.id.tv_find_city)
    CheckBox tvFindCity;
    @BindView(R.id.tv_find_sort)
    CheckBox tvFindSort;
    @BindView(R.id.tv_find_screen)
    CheckBox tvFindScreen;
    @BindView(R.id.swipe_find)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lv_find)
    RecyclerView lvFind;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    Unbinder unbinder;
    /**
     * Cached picker data. areas and goodsType fill it, city and screen replace it, and
     * onViewClicked checks it before opening a picker.
     */
    private List<AreasBean> areasBeanList;
    private List<GoodsTypeBean> goodsTypeBeanList;

    /**
     * Filters sent with every taskList request. screen sets them back to empty strings when no
     * transport or goods type is picked.
     */
    private String type = "";
    private String goodsId = "";
    /**
     * Page index starting at 1. Page 1 replaces the list and later pages append, so each filter
     * change and each refresh resets it before requesting.
     */
    private int pageNumber = 1;
    /**
     * Starting coordinates. initData replaces them before the first request, and location events
     * replace them later.
     */
    private double longitude = 104.232223;
    private double latitude = 30.132323;

    public static FindGoodsFragment newInstance() {
        FindGoodsFragment fragment = new FindGoodsFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFindGoodsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_goods, container, false);
    }

    /**
     * Sort key sent to taskList, with typeName as its label; sort() replaces both together.
     */
    private String orderType = "publish_time";
    /**
     * Area text for the query; UIUtils.getCity derives the city argument from it on every request.
     */
    private String areas;
    private String typeName = "智能排序";
    /**
     * Option lists for the sort and screen pickers, seeded from config and replaced by the lists
     * those pickers return.
     */
    private List<Sort> sortList = SortConfig.getSort();
    private List<Transport> transportList = TransportConfig.getType();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        UIUtils.initBar(getActivity(), toolbar);
        RefreshUtils.initList(lvFind, 6, R.color.c_f7f7f7);
        // The same stored position sets both the header label and the query area, so they start
        // out in step.
        tvFindCity.setText(UIUtils.getPosition(getActivity()));
        areas = UIUtils.getPosition(getActivity());
        // Set before the first request below, so page 1 is fetched with the stored coordinates
        // rather than the field defaults.
        latitude = Double.valueOf(LocationManeger.getLat());
        longitude = Double.valueOf(LocationManeger.getLng());
        findAdapter = new FindGoodsAdapter();
        RefreshUtils.noEmpty(findAdapter, lvFind);
        lvFind.setAdapter(findAdapter);

        // Three separate requests; their results arrive through the areas, taskList and goodsType
        // callbacks.
        mPresenter.getAreas(areas);
        mPresenter.taskList(UIUtils.getCity(areas), type, goodsId, pageNumber, longitude, latitude, orderType);
        mPresenter.getGoodsType();
        // Pull-to-refresh ends any load-more state and reloads page 1 with the current filters, so
        // taskList replaces the list rather than appending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
                    findAdapter.loadMoreEnd(true);
                    pageNumber = 1;
                    mPresenter.taskList(UIUtils.getCity(areas), type, goodsId, pageNumber, longitude, latitude, orderType);
                }
        );
        // Load-more stops the refresh spinner and asks for the next page. For example, after pages
        // 1 and 2, pageNumber becomes 3 and the result is appended.
        findAdapter.setOnLoadMoreListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            pageNumber++;
            mPresenter.taskList(UIUtils.getCity(areas), type, goodsId, pageNumber, longitude, latitude, orderType);
        }, lvFind);
    }

    @Override
    public void hideLoading() {
        // The field is null once the views are unbound, so a late call must not touch it.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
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
    public void showLoading() {
    }

    @Override
    public void goodsType(List<GoodsTypeBean> bean) {
        goodsTypeBeanList = bean;
    }

    @Override
    public void areas(List<AreasBean> bean) {
        areasBeanList = bean;
    }

    /**
     * Page 1 sets new data and turns off load-more if the items don't fill the screen. Later pages
     * append, and a null or empty later page calls loadMoreEnd and returns before
     * loadMoreComplete. For example, pageNumber 3 with zero items ends paging.
     */
    @Override
    public void taskList(List<FindGoodsBean> bean) {
        if (pageNumber == 1) {
            findAdapter.setNewData(bean);
            findAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (bean == null || bean.size() == 0) {
                findAdapter.loadMoreEnd();
                return;
            }
            findAdapter.addData(bean);
        }
        findAdapter.loadMoreComplete();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void city(AreasBean areasBean, List<AreasBean> bean) {
        // Unchecks the city toggle, keeps the list the picker returned, shows the chosen area and
        // reloads page 1 for it.
        pageNumber = 1;
        tvFindCity.setChecked(false);
        areasBeanList = bean;
        tvFindCity.setText(areasBean.getAreas());
        areas = areasBean.getAreas();
        mPresenter.taskList(UIUtils.getCity(areas), type, goodsId, pageNumber, longitude, latitude, orderType);
    }

    @Override
    public void sort(Sort sort, List<Sort> bean) {
        // Unchecks the sort toggle, stores the chosen key and its label, and reloads page 1 with
        // the new order.
        pageNumber = 1;
        tvFindSort.setChecked(false);
        sortList = bean;
        orderType = sort.getType();
        typeName = sort.getName();
        tvFindSort.setText(typeName);
        mPresenter.taskList(UIUtils.getCity(areas), type, goodsId, pageNumber, longitude, latitude, orderType);

    }

    @Override
    public void screen(List<Transport> bean, Transport transport, List<GoodsTypeBean> bean2, GoodsTypeBean typeBean) {
        // A null transport or goods type clears that filter to an empty string. The goods id is
        // sent as text, so id 12 becomes "12".
        pageNumber = 1;
        transportList = bean;
        if (transport != null)
            type = transport.getType();
        else type = "";
        goodsTypeBeanList = bean2;

        if (typeBean != null)
            goodsId = typeBean.getId() + "";
        else
            goodsId = "";

        mPresenter.taskList(UIUtils.getCity(areas), type, goodsId, pageNumber, longitude, latitude, orderType);
    }

    @Override
    public void dismiss() {
        // Resets the sort and city toggles when a picker closes; the screen toggle is not touched
        // here.
        tvFindSort.setChecked(false);
        tvFindCity.setChecked(false);
    }

    /**
     * Receives locations from EventBus, which useEventBus enables. It updates the label and
     * coordinates but not areas, and starts no request, so the next query pairs the old area name
     * with the new coordinates.
     */
    @Subscribe
    public void onEvent(AMapLocation aMapLocation) {
        tvFindCity.setText(aMapLocation.getDistrict());
        longitude = aMapLocation.getLongitude();
        latitude = aMapLocation.getLatitude();
    }

    /**
     * One handler for all header clicks, chosen by view id. City and sort return early, with the
     * toggle left unchecked, when their option list is null or empty. Screen opens even if its
     * lists are null. Waybill opens OrdersActivity with "type" set to 1.
     */
    @OnClick({R.id.ll_find_city, R.id.ll_find_sort, R.id.ll_find_screen, R.id.tv_waybill, R.id.tv_find_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_waybill:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                UIUtils.jumpToPage(OrdersActivity.class, bundle);
                break;
            case R.id.tv_find_record:
                UIUtils.jumpToPage(FindRecordActivity.class);
                break;
            case R.id.ll_find_city:
                if (areasBeanList == null || areasBeanList.size() == 0) return;
                tvFindCity.setChecked(true);
                mPresenter.sortCity(getActivity(), areasBeanList, llHeader);
                break;
            case R.id.ll_find_sort:
                if (sortList == null || sortList.size() == 0) return;
                tvFindSort.setChecked(true);
                mPresenter.sort(getActivity(), sortList, llHeader);
                break;
            case R.id.ll_find_screen:
                tvFindScreen.setChecked(true);
                mPresenter.sortScreen(getActivity(), transportList, goodsTypeBeanList, llHeader);
                break;
        }
    }
}
