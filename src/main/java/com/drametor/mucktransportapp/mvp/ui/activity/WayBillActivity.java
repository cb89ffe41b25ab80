/*
 * Waybill screen whose only behaviour is setup: Dagger injects the presenter, the layout id goes
 * to the base activity and the title is set. It reads no intent extras and makes no presenter
 * calls.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.di.component.DaggerWayBillComponent;
import com.drametor.mucktransportapp.mvp.contract.WayBillContract;
import com.drametor.mucktransportapp.mvp.presenter.WayBillPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Waybill page. Only WayBillComponent refers to it; nothing in the app opens it.
 */
public class WayBillActivity extends BaseActivity<WayBillPresenter> implements WayBillContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder needs both the app component and this view before inject fills mPresenter.
        DaggerWayBillComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_way_bill;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("运单");
    }
}
