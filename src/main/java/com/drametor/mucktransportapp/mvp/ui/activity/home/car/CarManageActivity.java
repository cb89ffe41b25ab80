/*
 * Shows a paged, pull-to-refresh list of vehicles and lets the user add or edit them. initData
 * sets up the adapter and asks the presenter for page 1. The presenter answers through carList,
 * which replaces or appends rows depending on the shared pageNumber field. Refresh, onSucess,
 * CarUpdateEvent and one of the delete-dialog callbacks all reset pageNumber to 1 before calling
 * the presenter, while load-more increments it. The click flag read from the launch intent gates
 * the add button, the adapter's enable state and whether a ClicksEvent opens AddCarActivity.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.CarAdapter;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.di.component.DaggerCarManageComponent;
import com.drametor.mucktransportapp.event.CarUpdateEvent;
import com.drametor.mucktransportapp.event.ClicksEvent;
import com.drametor.mucktransportapp.event.DelBankEvent;
import com.drametor.mucktransportapp.mvp.contract.CarManageContract;
import com.drametor.mucktransportapp.mvp.presenter.CarManagePresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CarManageActivity extends BaseActivity<CarManagePresenter> implements CarManageContract.View {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lv_car)
    RecyclerView lvCar;
    @BindView(R.id.swife_car)
    SwipeRefreshLayout swifeCar;

    /**
     * Created in initData, so methods that can run before it, such as onFail and the delete
     * dialog, check it for null.
     */
    CarAdapter carAdapter;
    /**
     * Page last requested from the presenter. carList reads it to decide between replacing (1) and
     * appending (2 and above), so it must be set before each presenter call.
     */
    private int pageNumber = 1;
    /**
     * Whether the list is editable. It defaults to true and is overwritten in initData from the
     * boolean extra "extra", which also defaults to true when absent.
     */
    private boolean click = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCarManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        click = getIntent().getBooleanExtra("extra", true);
        setTitle("车辆管理");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加车辆");
        tvRight.setEnabled(click);
        RefreshUtils.initList(lvCar, 1);
        carAdapter = new CarAdapter();
        carAdapter.setEnable(click);
        RefreshUtils.noEmpty(carAdapter, lvCar);
        lvCar.setAdapter(carAdapter);
        // Loads page 1 once on start; later loads come only from the listeners below, from
        // onSucess or from events.
        mPresenter.carList(pageNumber);
        // Refresh and load-more each cancel the other's indicator: refreshing ends load-more and
        // load-more stops the refresh spinner, before the page counter is reset or advanced.
        swifeCar.setOnRefreshListener(() -> {
            carAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.carList(pageNumber);
        });
        carAdapter.setOnLoadMoreListener(() -> {
            swifeCar.setRefreshing(false);
            // Example: after page 1 is shown, the first scroll to the end requests page 2 and the
            // next one page 3.
            pageNumber++;
            mPresenter.carList(pageNumber);
        }, lvCar);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only stops the pull-to-refresh spinner. showLoading does nothing, so the spinner appears
        // only through the user's pull gesture.
        swifeCar.setRefreshing(false);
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


    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Opens AddCarActivity without a bundle, unlike the ClicksEvent path, which passes the
        // selected car. The button is disabled in initData when click is false.
        UIUtils.jumpToPage(AddCarActivity.class);
    }

    @Override
    public void carList(List<CarBean> list) {
        // Page 1 replaces all rows and disables load-more when the data does not fill the screen;
        // later pages append. An empty or null later page marks load-more as ended and returns
        // early, skipping loadMoreComplete. Example: page 3 returns 0 items, so loadMoreEnd runs
        // and the adapter stops asking for more.
        if (pageNumber == 1) {
            carAdapter.setNewData(list);
            carAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (list == null || list.size() == 0) {
                carAdapter.loadMoreEnd();
                return;
            }
            carAdapter.addData(list);
        }
        carAdapter.loadMoreComplete();
    }

    @Override
    public void onSucess() {
        // Resets paging and reloads the first page after the presenter reports success.
        pageNumber = 1;
        mPresenter.carList(pageNumber);
    }

    @Override
    public void onFail() {
        // Sets the adapter's recover flag and redraws every row. The null check covers a call
        // before initData has created the adapter.
        if (carAdapter != null) {
            carAdapter.setRecover(true);
            carAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(CarUpdateEvent event) {
        // Any posted CarUpdateEvent reloads the list from page 1, discarding appended pages.
        pageNumber = 1;
        mPresenter.carList(pageNumber);
    }

    @Subscribe
    public void onEvent(ClicksEvent event) {
        // When the list is read-only (click false) the event is ignored. Otherwise the event's
        // item is passed under "extra" to AddCarActivity.
        if (click) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", event.getItem());
            UIUtils.jumpToPage(AddCarActivity.class, bundle);
        }
    }

    @Subscribe
    public void onEvent(DelBankEvent event) {
        // The first callback reloads page 1 and sets the adapter's recover flag without deleting
        // anything. The second asks the presenter to delete using the event's id.
        ConfirmDialog.showDialog(this, "温馨提示", "您确认删除该车辆吗？"
                , "取消", "确定", dialog -> {
            pageNumber = 1;
            mPresenter.carList(pageNumber);
            if (carAdapter != null) {
                carAdapter.setRecover(true);
                carAdapter.notifyDataSetChanged();
            }
        }, dialog -> mPresenter.del(event.getId()));
    }

}
