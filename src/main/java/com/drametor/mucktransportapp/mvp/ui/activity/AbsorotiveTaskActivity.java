/*
 * Lists tasks page by page for the car id passed in the intent. initData sets up the list, reads
 * the location and loads page 1. Pull-to-refresh goes back to page 1, reaching the end of the list
 * asks for the next page, and the presenter hands each page to loadTask, which replaces or appends
 * rows depending on pageNumber. A chosen task arrives as an AbsorptvieEvent on the EventBus. After
 * the user confirms, the presenter is asked to push it, and onScuess or onFail reports back.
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
import com.drametor.mucktransportapp.adapter.AbsorptiveTaskAdapter;
import com.drametor.mucktransportapp.adapter.FindGoodsAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.di.component.DaggerAbsorotiveTaskComponent;
import com.drametor.mucktransportapp.event.AbsorptvieEvent;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.AbsorotiveTaskContract;
import com.drametor.mucktransportapp.mvp.presenter.AbsorotiveTaskPresenter;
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

public class AbsorotiveTaskActivity extends BaseActivity<AbsorotiveTaskPresenter> implements AbsorotiveTaskContract.View {
    @BindView(R.id.lv_find)
    RecyclerView lvFind;
    @BindView(R.id.swife_find)
    SwipeRefreshLayout swifeFind;

    AbsorptiveTaskAdapter adapter;
    FindGoodsAdapter findAdapter;
    /**
     * The page last requested. loadTask reads it to decide between replacing and appending, so it
     * is updated before each request.
     */
    private int pageNumber = 1;
    private String money_type = "";
    private String goodsName = "";
    private String orderType = "publish_time";
    private String typeName = "智能排序";
    private String areas;
    /**
     * Replaced in initData by LocationManeger's values, so these defaults only apply before that
     * point.
     */
    private double latitude = 30.132323;
    private double longitude = 104.232223;
    /**
     * Read from the intent key "id", with 0 when absent, and sent with each push.
     */
    private int carId;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        DaggerAbsorotiveTaskComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择任务");

        carId = getIntent().getIntExtra("id", 0);

        RefreshUtils.initList(lvFind, 6);
        adapter = new AbsorptiveTaskAdapter();
        adapter.setSelect(true);
        RefreshUtils.noEmpty(adapter, lvFind);
        lvFind.setAdapter(adapter);

        areas = UIUtils.getPosition(this);
        latitude = Double.valueOf(LocationManeger.getLat());
        longitude = Double.valueOf(LocationManeger.getLng());

        // All three requests pass the same filters and differ only in pageNumber; the city is
        // derived from areas on every call.
        mPresenter.taskList(money_type, pageNumber, goodsName, longitude, latitude, UIUtils.getCity(areas), orderType);

        swifeFind.setOnRefreshListener(() -> {
            // Ends the adapter's load-more state and resets the counter before the reload, so the
            // page-1 answer replaces the rows.
            adapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.taskList(money_type, pageNumber, goodsName, longitude, latitude, UIUtils.getCity(areas), orderType);

        });
        adapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so that a refresh and a load-more are not shown at the
            // same time.
            swifeFind.setRefreshing(false);
            pageNumber++;
            mPresenter.taskList(money_type, pageNumber, goodsName, longitude, latitude, UIUtils.getCity(areas), orderType);

        }, lvFind);

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check stops this from throwing if it runs after the view bindings were cleared.
        if (swifeFind != null)
            swifeFind.setRefreshing(false);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(AbsorptvieEvent event) {
        ConfirmDialog.showDialog(this, "温馨提示", "是否确认推送", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                DialogUtils.showWithStatus(AbsorotiveTaskActivity.this);
                // The progress dialog stays up until onScuess or onFail dismisses it.
                mPresenter.remindReceive(8, event.getTaskId(),carId);
            }
        });
    }

    @Override
    public void loadTask(List<AbsorptiveTaskBean> findOrderBeans) {
        // Example: on page 1 the list replaces all rows, and load-more is switched off if they do
        // not fill the screen. On page 3 a null or empty list ends load-more and returns before
        // loadMoreComplete, while a non-empty list is appended.
        if (pageNumber == 1) {
            adapter.setNewData(findOrderBeans);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            if (findOrderBeans == null || findOrderBeans.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            adapter.addData(findOrderBeans);
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void onScuess() {
        DialogUtils.disMissDialog();
        finish();
    }

    @Override
    public void onFail() {
        DialogUtils.disMissDialog();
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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_absorotive_task;
    }

}
