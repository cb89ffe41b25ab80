/*
 * Lets a team member choose which of the team's cars takes a goods listing. initData reads the
 * listing and the car list from the intent and gives the cars to a CarAdapter, whose selection
 * calls orderBack. orderBack checks the user's rights and the chosen car, then either opens the
 * order confirmation page for "payment" listings or, after a dialog, asks the presenter to apply.
 * The page closes when the presenter reports success through apply, or when a CloseEvent with
 * isAgree false arrives.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.CarAdapter;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.config.CarListEvent;
import com.drametor.mucktransportapp.di.component.DaggerFindGoodsInfoComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.FindGoodsInfoContract;
import com.drametor.mucktransportapp.mvp.presenter.FindGoodsInfoPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.SureOrderActivity;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Goods twin of UserCarActivity: a team member with the order right picks one of the team's cars
 * ("contact") to take the goods listing ("extra"). "payment" listings go to the confirmation page,
 * others apply at once after a dialog.
 */
public class UserCarGoodsActivity extends BaseActivity<FindGoodsInfoPresenter> implements FindGoodsInfoContract.View, CarAdapter.OnOrderListener {

    @BindView(R.id.lv_agreee)
    RecyclerView lvAgreee;
    /**
     * The listing from the "extra" extra; orderBack reads its id and money type each time a car is
     * picked.
     */
    private FindGoodsBean bean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFindGoodsInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_car;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bean = getIntent().getParcelableExtra("extra");
        List<CarBean> carBeanList = getIntent().getParcelableArrayListExtra("contact");
        setTitle("车辆列表");
        RefreshUtils.initList(lvAgreee);
        CarAdapter carAdapter = new CarAdapter();
        carAdapter.setSelect(true);
        lvAgreee.setAdapter(carAdapter);
        carAdapter.setNewData(carBeanList);
        // Registers this activity so that picking a car in the list calls orderBack with that car.
        carAdapter.setOnOrderListener(this);
    }

    @Override
    public void orderBack(CarBean carBean) {
        JurisdictionBean permission = AuthManager.getPermission();
        // The order is refused when AuthManager.isCar or isGoods is true for the position id, or
        // when isOrder returns false for the personnel ids and 6. Any one of the three refuses.
        if (AuthManager.isCar(permission.getPosition_id()) || AuthManager.isGoods(permission.getPosition_id())
                || !AuthManager.isOrder(permission.getPersonnel_ids(), 6)) {
            MyToast.show("您不是认证司机，无法接单");
            return;
        }
        // The rights check runs first, so a user without rights sees that message even when the
        // car is missing.
        if (carBean == null) {
            MyToast.show("该司机暂无车辆信息");
            return;
        }
        // Only the exact string "payment" takes the confirmation route; any other money type goes
        // to the dialog branch.
        if (bean.getMoney_type().equals("payment")) {
            List<CarBean> carBeans = new ArrayList<>();
            carBeans.add(carBean);
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", bean);
            // SureOrderActivity receives the listing under "extra" and a one-element car list
            // under "type".
            bundle.putParcelableArrayList("type", (ArrayList<? extends Parcelable>) carBeans);
            UIUtils.jumpToPage(SureOrderActivity.class, bundle);
        } else {
            ConfirmDialog.showDialog(this, "温馨提示", "是否接单？", "取消", "确定", null,
                    dialog -> mPresenter.carApplyGoods(bean.getId(), permission.getId(), carBean.getId() + ""));
        }
    }

    /**
     * Applied: the detail page closes on CarListEvent, and so does this one.
     */
    @Override
    public void apply() {
        EventBus.getDefault().post(new CarListEvent());
        finish();
    }

    /**
     * Paid through the confirmation page: close, as CarListActivity does.
     */
    @Subscribe
    public void onEvent(CloseEvent event) {
        // Only a CloseEvent with isAgree false closes this page; true leaves it open.
        if (!event.isAgree()) {
            finish();
        }
    }

    @Override
    public void carInfo(List<CarBean> list) {

    }

    @Override
    public void details(FindGoodsBean findGoodsBean) {

    }

    @Override
    public void charges(String taskId, TaxRate bean) {

    }

    @Override
    public void loadJurisdiction(JurisdictionBean bean) {

    }

    @Override
    public void charge(String carId, TaxRate bean) {

    }
}
