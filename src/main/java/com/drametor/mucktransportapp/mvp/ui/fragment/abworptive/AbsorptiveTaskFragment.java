/*
 * Shows a paged, pull-to-refresh list of tasks for the current area and lets the user filter by
 * area, by transport type and goods type, and change the sort order. Every list request is built
 * from shared fields: money_type, pageNumber, goodsName, the coordinates, the area and orderType.
 * initData reads the stored location before the first request, and the presenter then answers
 * through loadTask, areas, goodsType, city, sort and screen. Each filter or sort change resets
 * pageNumber to 1 so that loadTask replaces the rows. A location event only updates the area and
 * coordinates used by the next request.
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

import com.amap.api.location.AMapLocation;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.AbsorptiveTaskAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.bean.Sort;
import com.drametor.mucktransportapp.bean.Transport;
import com.drametor.mucktransportapp.config.SortConfig;
import com.drametor.mucktransportapp.config.TransportConfig;
import com.drametor.mucktransportapp.di.component.DaggerAbsorptiveTaskComponent;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveTaskContract;
import com.drametor.mucktransportapp.mvp.presenter.AbsorptiveTaskPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AbsorptiveTaskFragment extends BaseFragment<AbsorptiveTaskPresenter> implements AbsorptiveTaskContract.View {


    @BindView(R.id.tv_task_city)
    CheckBox tvTaskCity;
    @BindView(R.id.tv_task_screen)
    CheckBox tvTaskScreen;
    @BindView(R.id.tv_task_sort)
    CheckBox tvTaskSort;
    @BindView(R.id.lv_task)
    RecyclerView lvTask;
    @BindView(R.id.swipe_task)
    SwipeRefreshLayout swipeTask;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    AbsorptiveTaskAdapter adapter;
    private List<AreasBean> areasBeanList;
    private List<GoodsTypeBean> goodsTypeBeanList;
    private String areas;
    /**
     * Transport-type filter sent with each request; empty means no transport filter.
     */
    private String money_type = "";
    private int pageNumber = 1;
    private String goodsName = "";
    /**
     * Sort key sent as orderType; it starts at publish_time and is replaced by the chosen Sort's
     * type.
     */
    private String orderType = "publish_time";
    /**
     * Label shown on the sort toggle; sort() updates it together with orderType.
     */
    private String typeName = "智能排序";
    private Transport transport;
    private GoodsTypeBean goodsTypeBean;
    /**
     * Starting coordinates; initData overwrites them from LocationManeger before the first
     * request, and location events overwrite them later.
     */
    private double longitude = 104.232223;
    private double latitude = 30.132323;
    /**
     * Option lists for the pickers; they start from the config classes and are replaced by the
     * lists the presenter passes back.
     */
    private List<Sort> sortList = SortConfig.getSort();
    private List<Transport> transportList = TransportConfig.getTransport();

    public static AbsorptiveTaskFragment newInstance() {
        AbsorptiveTaskFragment fragment = new AbsorptiveTaskFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAbsorptiveTaskComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_absorptive_task, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RefreshUtils.initList(lvTask, 6);
        adapter = new AbsorptiveTaskAdapter();
        RefreshUtils.noEmpty(adapter, lvTask);
        lvTask.setAdapter(adapter);
        areas = UIUtils.getPosition(getActivity());
        tvTaskCity.setText(areas);
        // The coordinates are read before taskList so that the first page is requested for the
        // stored position rather than the starting values.
        latitude = Double.valueOf(LocationManeger.getLat());
        longitude = Double.valueOf(LocationManeger.getLng());
        mPresenter.getAreas(areas);
        mPresenter.taskList(money_type, pageNumber, goodsName, longitude, latitude, UIUtils.getCity(areas), orderType);
        mPresenter.getGoodsType();
        // Refresh ends load-more with the footer hidden, resets to page 1 and requests again with
        // all current filters, coordinates and sort.
        swipeTask.setOnRefreshListener(() -> {
            adapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.taskList(money_type, pageNumber, goodsName, longitude, latitude, UIUtils.getCity(areas), orderType);
        });
        // Load-more stops the refresh spinner and requests the next page, e.g. page 2 after the
        // first; loadTask appends that reply.
        adapter.setOnLoadMoreListener(() -> {
            swipeTask.setRefreshing(false);
            ++pageNumber;
            mPresenter.taskList(money_type, pageNumber, goodsName, longitude, latitude, UIUtils.getCity(areas), orderType);
        }, lvTask);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        swipeTask.setRefreshing(false);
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
    public void onEvent(AMapLocation location) {
        // Updates the area, label and coordinates only; nothing is requested, so the rows stay
        // until the next refresh, page or filter change.
        areas = location.getDistrict();
        tvTaskCity.setText(areas);
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    @Override
    public void loadTask(List<AbsorptiveTaskBean> absorptiveTaskBeans) {
        // Page 1 replaces the rows and disables load-more when they don't fill the screen, and a
        // later page with rows is appended. A null or empty later page, e.g. page 4 returning
        // nothing, ends load-more and returns before loadMoreComplete.
        if (pageNumber == 1) {
            adapter.setNewData(absorptiveTaskBeans);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            if (null == absorptiveTaskBeans || absorptiveTaskBeans.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            adapter.addData(absorptiveTaskBeans);

        }
        adapter.loadMoreComplete();
    }

    @Override
    public void areas(List<AreasBean> list) {
        areasBeanList = list;
    }

    @Override
    public void goodsType(List<GoodsTypeBean> list) {
        goodsTypeBeanList = list;
    }

    @Override
    public void city(AreasBean area, List<AreasBean> list) {
        pageNumber = 1;
        tvTaskCity.setChecked(false);
        areasBeanList = list;
        tvTaskCity.setText(area.getAreas());
        areas = area.getAreas();
        mPresenter.taskList(money_type, pageNumber, goodsName, longitude, latitude, UIUtils.getCity(areas), orderType);
    }

    @Override
    public void sort(Sort sort, List<Sort> list) {
        // The page reset comes first so the re-sorted reply replaces the rows. The toggle is
        // unchecked to end the checked state that onViewClicked set when the picker was opened.
        pageNumber = 1;
        tvTaskSort.setChecked(false);
        sortList = list;
        orderType = sort.getType();
        typeName = sort.getName();
        tvTaskSort.setText(typeName);
        mPresenter.taskList(money_type, pageNumber, goodsName, longitude, latitude, UIUtils.getCity(areas), orderType);
    }

    @Override
    public void screen(List<Transport> transportList, Transport tf, List<GoodsTypeBean> goodsTypeBeanList, GoodsTypeBean goodsTypeBean) {
        pageNumber = 1;
        this.transportList = transportList;
        this.transport = tf;
        // Each filter falls back to an empty string when its selection is null, which drops that
        // filter from the next request; e.g. a transport choice with no goods type filters by
        // money_type only.
        if (tf != null)
            money_type = tf.getType();
        else
            money_type = "";

        this.goodsTypeBeanList = goodsTypeBeanList;
        this.goodsTypeBean = goodsTypeBean;
        if (goodsTypeBean != null)
            goodsName = goodsTypeBean.getGoods_name();
        else
            goodsName = "";
        mPresenter.taskList(money_type, pageNumber, goodsName, longitude, latitude, UIUtils.getCity(areas), orderType);
    }

    @Override
    public void dismiss() {
        tvTaskSort.setChecked(false);
        tvTaskCity.setChecked(false);
    }

    @OnClick({R.id.ll_task_city, R.id.ll_task_screen, R.id.ll_task_sort})
    public void onViewClicked(View view) {
        // The city and sort pickers open only once their lists have at least one entry. The screen
        // picker always opens and receives the transport and goods-type lists as they currently
        // stand.
        switch (view.getId()) {
            case R.id.ll_task_city:
                if (null == areasBeanList || areasBeanList.size() == 0)
                    return;
                tvTaskCity.setChecked(true);
                mPresenter.sortCity(getActivity(), areasBeanList, llHeader);
                break;
            case R.id.ll_task_screen:
                tvTaskScreen.setChecked(true);
                mPresenter.sortScreen(getActivity(), transportList, goodsTypeBeanList, llHeader);
                break;
            case R.id.ll_task_sort:
                if (null == sortList || sortList.size() == 0)
                    return;
                tvTaskSort.setChecked(true);
                mPresenter.sort(getActivity(), sortList, llHeader);
                break;
        }
    }
}
