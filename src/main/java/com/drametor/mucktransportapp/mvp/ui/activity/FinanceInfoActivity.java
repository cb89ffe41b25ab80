/*
 * Shows the details of one finance entry passed in the "extra" parcelable. The amount, the service
 * fee and their sum fill the money rows. Order, car number, owner and driver rows are hidden when
 * their key value is empty. Tapping the order row opens OrderInfoActivity for that order.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.FinanceEntity;
import com.drametor.mucktransportapp.event.MoneyType;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrderInfoActivity;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class FinanceInfoActivity extends BaseActivity {
    @BindView(R.id.tv_info_money_type)
    MyItemTextView tvInfoMoneyType;
    @BindView(R.id.tv_info_moeny)
    MyItemTextView tvInfoMoeny;
    @BindView(R.id.tv_info_type)
    MyItemTextView tvInfoType;
    @BindView(R.id.tv_info_order)
    MyItemTextView tvInfoOrder;
    @BindView(R.id.tv_info_carNo)
    MyItemTextView tvInfoCarNo;
    @BindView(R.id.tv_car_owner)
    MyItemTextView tvCarOwner;
    @BindView(R.id.tv_car_drive)
    MyItemTextView tvCarDrive;
    FinanceEntity bean;
    @BindView(R.id.tv_service_moeny)
    MyItemTextView tvServiceMoeny;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_finance_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // bean is read straight from the intent; every line below dereferences it.
        bean = getIntent().getParcelableExtra("extra");
        setTitle("订单详细");
        // The first row's title names the money type taken from MoneyType.typeStr, and its value
        // is the amount without the service fee.
        tvInfoMoneyType.setTitle(MoneyType.typeStr(bean.getMeney_type()));
        tvInfoMoneyType.setMsg(UIUtils.getMoneys(bean.getMoney()));
        tvServiceMoeny.setMsg(UIUtils.getMoneys(bean.getService()));
        // The total row adds the amount and the service fee, so an amount of 100 with a service
        // fee of 5 shows 105 through UIUtils.getMoneys.
        tvInfoMoeny.setMsg(UIUtils.getMoneys(bean.getMoney() + bean.getService()));
        tvInfoType.setMsg(bean.getDescription());
        // Text is set even on hidden rows; only visibility depends on whether the value is empty.
        tvInfoOrder.setVisibility(TextUtils.isEmpty(bean.getOrder_number())?View.GONE:View.VISIBLE);
        tvInfoOrder.setMsg(bean.getOrder_number());
        tvInfoCarNo.setVisibility(TextUtils.isEmpty(bean.getCar_number())?View.GONE:View.VISIBLE);
        tvInfoCarNo.setMsg(bean.getCar_number());
        // Owner and driver rows are shown or hidden by the phone alone, so a name without a phone
        // stays hidden.
        tvCarOwner.setVisibility(TextUtils.isEmpty(bean.getCar_owner_phone())?View.GONE:View.VISIBLE);
        tvCarOwner.setMsg(bean.getCar_owner_name() + " " + bean.getCar_owner_phone());
        tvCarDrive.setVisibility(TextUtils.isEmpty(bean.getCar_driver_phone())?View.GONE:View.VISIBLE);
        tvCarDrive.setMsg(bean.getCar_driver_name() + " " + bean.getCar_driver_phone());
        // The order id is sent as a string under "id", with "contact" set to true.
        tvInfoOrder.setOnClickListener(v->{
            Bundle b1 = new Bundle();
            b1.putString("id", bean.getOrder_id() + "");
            b1.putBoolean("contact", true);
            UIUtils.jumpToPage(OrderInfoActivity.class, b1);
        });

    }

    /**
     * No component is built, so no presenter is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
