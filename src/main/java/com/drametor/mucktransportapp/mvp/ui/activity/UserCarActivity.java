/*
 * Lists the cars passed in by the caller and lets the user take an order with one of them, routing
 * by the user's permissions. initData reads the task, the goods and the car list from the Intent,
 * runs check() to add one entry to list for each role, and registers itself as the adapter's order
 * listener. orderBack then branches on the size of list: no entries means a direct order, one
 * means the car-side path in toIntent, and two opens a dialog to pick the role. Of the
 * AbsorptivePresenter view callbacks, apply closes the screen and all the others are empty.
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
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.di.component.DaggerAbsorptiveComponent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveContract;
import com.drametor.mucktransportapp.mvp.presenter.AbsorptivePresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostGoodsActivityActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.SureOrdersActivity;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.SelectDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class UserCarActivity extends BaseActivity<AbsorptivePresenter> implements AbsorptiveContract.View, CarAdapter.OnOrderListener {

    @BindView(R.id.lv_agreee)
    RecyclerView lvAgreee;
    AbsorptiveTaskBean bean;
    private int intentType;
    /**
     * Role entries filled by check(); orderBack picks its branch from how many there are.
     */
    List<String> list = new ArrayList<>();

    boolean isCar;
    boolean isGoods;
    boolean isOrder;
    private GoodsListBean goodsListBean;
    private List<CarBean> carBeanList;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAbsorptiveComponent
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
        intentType = getIntent().getIntExtra("id", 0);
        bean = getIntent().getParcelableExtra("extra");
        // Extras are read by key: "extra" holds the task, "type" the goods and "contact" the car
        // list that is shown.
        goodsListBean = getIntent().getParcelableExtra("type");
        carBeanList = getIntent().getParcelableArrayListExtra("contact");
        setTitle("车辆列表");
        check();
        RefreshUtils.initList(lvAgreee);
        CarAdapter carAdapter = new CarAdapter();
        carAdapter.setSelect(true);
        lvAgreee.setAdapter(carAdapter);
        carAdapter.setNewData(carBeanList);
        carAdapter.setOnOrderListener(this);
    }

    private void check() {
        JurisdictionBean permission = AuthManager.getPermission();
        isOrder = AuthManager.isOrder(permission.getPersonnel_ids(), 6);
        isGoods = AuthManager.isGoods(permission.getPosition_id());
        isCar = AuthManager.isCar(permission.getPosition_id());

        // Each role adds its entry to list, and orderBack chooses its branch by list's size. A goods
        // owner here takes orders with the team's cars, so the car entry comes with the goods one
        // and the role is chosen.
        if (isGoods) {
            list.add("货方身份");
        }
        // Worked through: a goods owner gets two entries, a car-side user without the goods role
        // gets one, and anyone else gets none.
        if (isCar || isGoods) {
            list.add("车方身份");
        }
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void carInfo(List<CarBean> carBeanList) {

    }

    @Override
    public void charge(String fee, TaxRate json) {

    }

    @Override
    public void details(AbsorptiveTaskBean bean) {

    }

    @Override
    public void loadJurisdiction(JurisdictionBean bean) {

    }

    @Override
    public void charges(String fee, TaxRate json) {

    }

    @Override
    public void apply() {
        finish();
    }

    @Override
    public void orderBack(CarBean carBean) {
        // With an empty list, isCar and isGoods are both false, so this check rejects exactly the
        // users for whom isOrder is false.
        if (list.size() == 0) {
            if (isCar || isGoods || !isOrder) {
                MyToast.show("您不是认证司机，无法接单");
                return;
            }
            // A "processingFee" task goes to SureOrdersActivity with the tapped car as a one-item
            // list. Other money types ask for confirmation, then call carApplyCon with the task
            // id, the car id as a string, the user's id and the goods id.
            if (bean.getMoney_type().equals("processingFee")) {
                List<CarBean> carBeans = new ArrayList<>();
                carBeans.add(carBean);
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("extra", bean);
                bundle1.putParcelable("contact", goodsListBean);
                // SureOrdersActivity gets the goods under "contact" and the cars under "type", the
                // reverse of the keys this screen read them from.
                bundle1.putParcelableArrayList("type", (ArrayList<? extends Parcelable>) carBeans);
                UIUtils.jumpToPage(SureOrdersActivity.class, bundle1);
            } else {
                if (carBean == null) {
                    MyToast.show("该司机暂无车辆信息");
                    return;
                }
                ConfirmDialog.showDialog(this, "温馨提示", "是否接单？", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        mPresenter.carApplyCon(bean.getId(), carBean.getId() + "", AuthManager.getPermission().getId(), goodsListBean.getGoodsId());

                    }
                });

            }

        }
        // A size of one means the user has the car role without the goods role, so toIntent takes
        // its isCar branch.
        if (list.size() == 1) {
            toIntent(carBean);
            return;
        }
        // Only goods owners have two entries; the goods side opens PostGoodsActivityActivity with
        // the task and goods, and the car side goes through toIntent.
        if (list.size() == 2) {
            SelectDialog selectDialog = new SelectDialog(this, list, "选择接单身份");
            selectDialog.setOnItemClickLisenter(s -> {
                if (s.equals("货方身份")) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra", bean);
                    bundle.putParcelable("type", goodsListBean);
                    UIUtils.jumpToPage(PostGoodsActivityActivity.class, bundle);
                } else if (s.equals("车方身份")) {
                    toIntent(carBean);
                }

            });
            selectDialog.showPopupWindow();
        }

    }

    private void toIntent(CarBean carBean) {
        // From the dialog, a goods owner without the car role skips this branch and falls through
        // to the isOrder check below.
        if (isCar) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", bean);
            bundle.putBoolean("isGoods", false);
            bundle.putParcelable("type", goodsListBean);
            // This path passes the task and goods, with isGoods set to false, and does not pass
            // the tapped carBean.
            UIUtils.jumpToPage(CarListActivity.class, bundle);

        } else if (isOrder) {
            if (carBean == null) {
                MyToast.show("该司机暂无车辆信息");
                return;
            }
            // As in orderBack, the one car is wrapped in a list and sent under "type", with the
            // goods under "contact".
            List<CarBean> carBeans = new ArrayList<>();
            carBeans.add(carBean);
            Bundle bundle1 = new Bundle();
            bundle1.putParcelable("extra", bean);
            bundle1.putParcelable("contact", goodsListBean);
            bundle1.putParcelableArrayList("type", (ArrayList<? extends Parcelable>) carBeans);
            UIUtils.jumpToPage(SureOrdersActivity.class, bundle1);
        } else {
            MyToast.show("你不是认证司机，无法接单");
        }
    }
}
