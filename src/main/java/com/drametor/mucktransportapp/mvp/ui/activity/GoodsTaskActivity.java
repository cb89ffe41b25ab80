/*
 * Shows a paged list of tasks using FindRecordPresenter, its contract and the find-record layout,
 * with the adapter set by setSelect(true). initData reads the car id and the location and area,
 * requests page 1 with city, filters, coordinates and sort order, and wires refresh and load-more
 * to the same request. List pages are applied in taskList(List). A FindGoodsEvent from EventBus
 * opens a confirmation; confirming shows a progress dialog and calls remindReceive. onScuess()
 * then closes the activity, while onFail() keeps it open.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.FindGoodsAdapter;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.di.component.DaggerFindRecordComponent;
import com.drametor.mucktransportapp.event.FindGoodsEvent;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.FindRecordContract;
import com.drametor.mucktransportapp.mvp.presenter.FindRecordPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GoodsTaskActivity extends BaseActivity<FindRecordPresenter> implements FindRecordContract.View {
    @BindView(R.id.lv_find)
    RecyclerView lvFind;
    @BindView(R.id.swife_find)
    SwipeRefreshLayout swifeFind;
    FindGoodsAdapter findAdapter;
    private int pageNumber = 1;
    /**
     * type and goodsId stay empty and orderType keeps "publish_time". Every request in this class
     * sends these values unchanged.
     */
    private String type = "";
    private String goodsId = "";
    private String areas;
    /**
     * These are starting values only. initData replaces both with LocationManeger values before
     * the first request.
     */
    private double longitude = 104.232223, latitude = 30.132323;
    private String orderType = "publish_time";
    /**
     * Car id read from the "id" intent extra, or 0 when the extra is absent. It is passed to
     * remindReceive.
     */
    private int carId;// 车id

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find_record;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFindRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择任务");
        carId = getIntent().getIntExtra("id",0);
        RefreshUtils.initList(lvFind,6, R.color.c_f7f7f7);
        findAdapter = new FindGoodsAdapter();
        findAdapter.setSelect(true);
        RefreshUtils.noEmpty(findAdapter, lvFind);
        lvFind.setAdapter(findAdapter);

        // areas is read once here. Each request derives the city from it with UIUtils.getCity.
        areas = UIUtils.getPosition(this);


        latitude = Double.valueOf(LocationManeger.getLat());
        longitude = Double.valueOf(LocationManeger.getLng());


        mPresenter.taskList(
                UIUtils.getCity(areas), type, goodsId, pageNumber, longitude, latitude
                , orderType);

        swifeFind.setOnRefreshListener(() -> {
            findAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.taskList(
                    UIUtils.getCity(areas), type, goodsId, pageNumber, longitude, latitude
                    , orderType);
        });
        findAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner and requests the next page with the same filters and
            // coordinates. For example, page 2 becomes page 3.
            swifeFind.setRefreshing(false);
            pageNumber++;
            mPresenter.taskList(
                    UIUtils.getCity(areas), type, goodsId, pageNumber, longitude, latitude
                    , orderType);
        },lvFind);

    }

    @Override
    public void showLoading() {

    }

    private String typeName = "智能排序";

    @Override
    public void hideLoading() {
        // swifeFind is null once unbinding clears it, so this check prevents a
        // NullPointerException if hideLoading runs after that.
        if (null != swifeFind)
        swifeFind.setRefreshing(false);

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
        finish();
    }

    @Override
    public void taskList(List<FindGoodsBean> beans) {
        // Page 1 replaces the list and later pages are appended. A null or empty later page ends
        // load-more and returns before loadMoreComplete.
        if (pageNumber == 1) {
            findAdapter.setNewData(beans);
            findAdapter.disableLoadMoreIfNotFullPage();
        }else {
            if (beans == null || beans.size() == 0) {
                findAdapter.loadMoreEnd();
                return;
            }
            findAdapter.addData(beans);
        }
        findAdapter.loadMoreComplete();
    }

    @Override
    public void onScuess(List<FindGoodsBean> beans) {

    }

    @Override
    public void onScuess() {
        // Closes the activity once the presenter reports success.
        hideLoading();
        finish();
    }

    @Override
    public void onFail() {
        // On failure the progress dialog is dismissed and the list stays open, so the user can try
        // again.
        hideLoading();
        DialogUtils.disMissDialog();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(FindGoodsEvent event){

        // The event only opens a confirmation. The request is sent when the right button is
        // pressed, with the event's task id and carId.
        ConfirmDialog.showDialog(this, "温馨提示", "是否确定推送任务", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {

                DialogUtils.showWithStatus(GoodsTaskActivity.this);
                mPresenter.remindReceive(7,event.getTaskId(),carId);

            }
        });
    }
}
