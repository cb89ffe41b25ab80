/*
 * Shows the user's own used-car list as a paged, pull-to-refresh RecyclerView fed by
 * UsedCarPresenter. initData builds the adapter and asks for page 1. After that, the swipe gesture
 * resets to page 1, scrolling to the end asks for the next page, and a CarDriveEvent from EventBus
 * reloads page 1. Each request goes through mPresenter.usedCarList, and its rows come back in
 * loadUsed, which reads the shared pageNumber to decide whether to replace or append.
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
import com.drametor.mucktransportapp.adapter.UsedCarAdapter;
import com.drametor.mucktransportapp.bean.UsedCarBean;
import com.drametor.mucktransportapp.di.component.DaggerUsedCarComponent;
import com.drametor.mucktransportapp.event.CarDriveEvent;
import com.drametor.mucktransportapp.mvp.contract.UsedCarContract;
import com.drametor.mucktransportapp.mvp.presenter.UsedCarPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class UsedCarActivity extends BaseActivity<UsedCarPresenter> implements UsedCarContract.View {

    @BindView(R.id.lv_used_car)
    RecyclerView lvUsedCar;
    @BindView(R.id.swipe_used_car)
    SwipeRefreshLayout swipeUsedCar;

    UsedCarAdapter usedCarAdapter;
    /**
     * Page last requested, starting at 1; loadUsed treats 1 as "replace the list" and any other
     * value as "append".
     */
    private int pageNumber = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUsedCarComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_used_car;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle("二手车管理");

        RefreshUtils.initList(lvUsedCar);

        usedCarAdapter=new UsedCarAdapter();
        RefreshUtils.noEmpty(usedCarAdapter,lvUsedCar);
        usedCarAdapter.setMe(true);
        lvUsedCar.setAdapter(usedCarAdapter);
        mPresenter.usedCarList(pageNumber);
        // Load-more is ended before the reset so its footer is not active while page 1 is
        // reloaded; loadUsed then replaces the list.
        swipeUsedCar.setOnRefreshListener(() -> {
            usedCarAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.usedCarList(pageNumber);
        });

        usedCarAdapter.setOnLoadMoreListener(() -> {
            // A load-more stops the pull spinner and moves on one page; for example, after pages 1
            // and 2 have loaded, this requests page 3.
            swipeUsedCar.setRefreshing(false);
            pageNumber++;
            mPresenter.usedCarList(pageNumber);
        }, lvUsedCar);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // showLoading does nothing, so the only spinner is the one the swipe gesture starts, and
        // this stops it.
        swipeUsedCar.setRefreshing(false);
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
    public void loadUsed(List<UsedCarBean> usedCarBeanList) {
        // Page 1 replaces the data whatever comes back; disableLoadMoreIfNotFullPage then turns
        // load-more off when the rows don't fill the list.
        if (pageNumber == 1) {
            usedCarAdapter.setNewData(usedCarBeanList);
            usedCarAdapter.disableLoadMoreIfNotFullPage();
        } else {

            // A null or empty later page marks the end of the data and returns before
            // loadMoreComplete, so the rows already shown stay as they are.
            if (usedCarBeanList==null||usedCarBeanList.size() == 0) {
                usedCarAdapter.loadMoreEnd();
                return;
            }
            usedCarAdapter.addData(usedCarBeanList);
        }
        usedCarAdapter.loadMoreComplete();
    }
    @Subscribe
    public void onEvent(CarDriveEvent event){
        // A CarDriveEvent restarts from page 1, so loadUsed replaces the whole list instead of
        // appending to it.
        pageNumber = 1;
        mPresenter.usedCarList(pageNumber);
    }

    @Override
    public boolean useEventBus() {
        // Returning true asks BaseActivity to register this screen on EventBus, which onEvent
        // needs in order to be called.
        return true;
    }
}
