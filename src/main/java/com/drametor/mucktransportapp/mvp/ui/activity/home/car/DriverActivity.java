/*
 * Lets the user pick a driver and returns the choice to the caller. initData asks the presenter
 * for staff, and loadStaffList shows them with a TeamAdapter set to type 1. The selection arrives
 * as a ClickEvent on the event bus rather than from a list listener. The handler puts the event's
 * item into the launch intent under "extra" and finishes with RESULT_OK.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.TeamAdapter;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.di.component.DaggerDriverComponent;
import com.drametor.mucktransportapp.event.ClickEvent;
import com.drametor.mucktransportapp.mvp.contract.DriverContract;
import com.drametor.mucktransportapp.mvp.presenter.DriverPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DriverActivity extends BaseActivity<DriverPresenter> implements DriverContract.View {

    @BindView(R.id.lv_driver)
    RecyclerView lvDriver;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDriverComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_driver;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择驾驶员");
        // The list gets its adapter only when loadStaffList is called back.
        mPresenter.getDriver();
        RefreshUtils.initList(lvDriver,1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void loadStaffList(List<EmployeeBean> list) {
        // A new adapter replaces the old one on each delivery. Its type is set before setNewData,
        // so the data is shown with that type already in place.
        TeamAdapter teamAdapter=new TeamAdapter();
        lvDriver.setAdapter(teamAdapter);
        teamAdapter.setType(1);
        teamAdapter.setNewData(list);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ClickEvent event){
        Intent intent=getIntent();
        Bundle bundle=new Bundle();
        bundle.putParcelable("extra",event.getItem());
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }
}
