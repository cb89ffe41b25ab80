/*
 * Shows one task, fetched by the "id" extra, and lets the user take its order. The screen shows
 * the task's site, time window and remarks, a grid of goods types with the chosen type's price,
 * and two service charge rates. initData sends the presenter requests, and the results come back
 * through the view callbacks. details stores the bean and the goods selection. loadJurisdiction
 * sets the role flags and, for a non-car role that may order, asks for the user's cars, which
 * arrive in carInfo. charge and charges fill in the two rates. onClick then uses the bean,
 * goodsListBean, isCar and carBean left by those callbacks to choose the next screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.TypeSelectAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.di.component.DaggerAbsorptiveComponent;
import com.drametor.mucktransportapp.event.MoneyType;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveContract;
import com.drametor.mucktransportapp.mvp.presenter.AbsorptivePresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：消纳详情
 */
public class AbsorptiveActivity extends BaseActivity<AbsorptivePresenter> implements AbsorptiveContract.View {
    @BindView(R.id.tv_absorptive_name)
    TextView tvAbsorptiveName;
    @BindView(R.id.tv_absorptive_address)
    TextView tvAbsorptiveAddress;
    @BindView(R.id.tv_goods_name)
    MyItemTextView tvGoodsName;
    @BindView(R.id.tv_absorptive_money)
    TextView tvAbsorptiveMoney;
    @BindView(R.id.tv_service_old_present)
    TextView tvServiceOldPresent;
    @BindView(R.id.tv_service_new_present)
    TextView tvServiceNewPresent;
    @BindView(R.id.tv_order_reminder)
    TextView tvOrderReminder;
    @BindView(R.id.tag_goods)
    RecyclerView tagGoods;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Goods entry selected in the grid. details sets it to entry 0, a tap in the grid replaces it,
     * and onClick passes it on as the "type" extra.
     */
    private GoodsListBean goodsListBean;
    /**
     * Price and unit of the selected goods entry, read by setWayColor. They keep these defaults
     * until details runs.
     */
    private String price = "0";
    private String unit = "";
    List<String> list = new ArrayList<>();
    /**
     * Keys for the two service charge requests sent in initData.
     */
    private String service = "service";
    private String old_service = "old_service";
    List<GoodsListBean> listBeans;
    int id;
    AbsorptiveTaskBean bean;
    /**
     * Role flags set by loadJurisdiction. They stay false until it runs, so an earlier tap takes
     * the non-car path and stops at the empty car check.
     */
    boolean isOrder, isGoods, isCar;
    /**
     * Vehicles delivered by carInfo. They are requested only for a non-car role with order
     * permission, and the list must be non-empty before UserCarActivity opens.
     */
    List<CarBean> carBean;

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
        return R.layout.activity_absorptive;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("消纳详情");
        RefreshUtils.initGrid(this, tagGoods, 4);
        // If the "id" extra is missing, the id falls back to 0, and 0 is still sent to
        // taskDetails.
        id = getIntent().getIntExtra("id", 0);
        mPresenter.taskDetails(id);
        mPresenter.getJurisdiction();
        mPresenter.serviceCharge(old_service);
        mPresenter.serviceCharges(service);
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Builds "label：¥price/unit", colours everything after the first "：" with c_f11718, and
     * shrinks the one character after the label to 60%. Example: for a two-character label, price
     * "35" and unit u, the text is "AB：¥35/u". The colour span covers index 3 to the end, and the
     * size span covers index 3 to 4, which is just the "¥". It needs bean to be set, so it runs
     * only after details.
     */
    public void setWayColor() {
        String text = MoneyType.typeStr(bean.getMoney_type()) + "：¥" + price + "/" + unit;
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_f11718)),
                text.indexOf("：") + 1, text.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(0.6f), MoneyType.typeStr(bean.getMoney_type()).length() + 1,
                MoneyType.typeStr(bean.getMoney_type()).length() + 2, 0);
        tvAbsorptiveMoney.setText(spannableString);
    }

    @OnClick({R.id.tv_order_reminder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_reminder://立即接单
                if (!NetworkUtils.isConnected()) {
                    MyToast.show("请先连接网络！");
                    return;
                }
                // details may not have run yet. Without the bean there is no end time to check and
                // no task to pass on.
                if (bean == null) return;
                // The end time is checked again here because the button state set in details can
                // go stale while the screen stays open.
                if (System.currentTimeMillis() > TimeUtils.getYYMMDDHHMMSSLByString(bean.getEnd_time())) {
                    ToastUtils.showShort("当前消纳任务已过期");
                    return;
                }
                // A car role goes to CarListActivity with isGoods set to false. Any other role
                // needs its own cars from carInfo and goes to UserCarActivity with that list under
                // "contact".
                if (isCar) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra", bean);
                    bundle.putBoolean("isGoods", false);
                    bundle.putParcelable("type", goodsListBean);
                    UIUtils.jumpToPage(CarListActivity.class, bundle);
                } else {
                    if (carBean == null || carBean.size() == 0) {
                        MyToast.show("暂无车辆信息");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra", bean);
                    bundle.putParcelable("type", goodsListBean);
                    bundle.putInt("id", 1);
                    bundle.putParcelableArrayList("contact", (ArrayList<? extends Parcelable>) carBean);
                    UIUtils.jumpToPage(UserCarActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void loadJurisdiction(JurisdictionBean bean) {
        if (bean == null) return;
        AuthManager.savePermission(bean);
        // Each flag is recomputed from the response. "车方身份" is appended to list every time the
        // response marks a car role.
        isOrder = AuthManager.isOrder(bean.getPersonnel_ids(), 6);
        isGoods = AuthManager.isGoods(bean.getPosition_id());
        isCar = AuthManager.isCar(bean.getPosition_id());
        if (isCar) list.add("车方身份");
        // The car list is fetched only for a non-car role with order permission. onClick then
        // needs that list.
        if (!isCar && isOrder) {
            mPresenter.getUserCar();
        }
    }

    @Override
    public void details(AbsorptiveTaskBean bean) {
        if (bean == null) return;
        this.bean = bean;
        tvAbsorptiveName.setText(bean.getSite_name());
        tvAbsorptiveAddress.setText(bean.getAddress());
        tvGoodsName.setMsg(TimeUtils.getMMDDHHMM(bean.getOpen_time()) + "~" + TimeUtils.getMMDDHHMM(bean.getEnd_time()));
        // The order button is enabled only while the end time is not yet past and status is not 2.
        // Otherwise it turns grey and is disabled.
        if (TimeUtils.getYYMMDDHHMMSSLByString(bean.getEnd_time()) >= System.currentTimeMillis() && bean.getStatus() != 2) {
            tvOrderReminder.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow));
            tvOrderReminder.setEnabled(true);
        } else {
            tvOrderReminder.setBackgroundColor(ContextCompat.getColor(this, R.color.c_c0c0c0));
            tvOrderReminder.setEnabled(false);
        }
        tv_remark.setText(bean.getRemarks());
        // Expects at least one goods entry. Entry 0 becomes the default selection: its price and
        // unit are shown, and it is marked checked before the adapter receives the list.
        listBeans = bean.getGoods_list().getGoodsList();
        goodsListBean = bean.getGoods_list().getGoodsList().get(0);
        price = listBeans.get(0).getPrice();
        unit = listBeans.get(0).getUnit();
        listBeans.get(0).setCheck(true);
        setWayColor();
        TypeSelectAdapter adapter = new TypeSelectAdapter();
        tagGoods.setAdapter(adapter);
        adapter.setNewData(listBeans);
        // A tap makes the tapped entry the selection, redraws the price line, and leaves exactly
        // one entry checked. Handing the same list back to the adapter makes it redraw the check
        // marks.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            goodsListBean = listBeans.get(i);
            price = listBeans.get(i).getPrice();
            unit = listBeans.get(i).getUnit();
            setWayColor();
            for (int j = 0; j < listBeans.size(); j++) {
                if (j == i)
                    listBeans.get(j).setCheck(true);
                else
                    listBeans.get(j).setCheck(false);
            }
            adapter1.setNewData(listBeans);
        });
    }

    @Override
    public void charge(String s, TaxRate taxRate) {
        // A null rate shows "0%". Otherwise the value is multiplied by 100, so a value of 0.5
        // shows as "50.0%".
        if (taxRate == null) tvServiceOldPresent.setText("0%");
        else tvServiceOldPresent.setText(Double.valueOf(taxRate.getValue()) * 100d + "%");
        // The strike-through marks this rate as the old one, beside the new rate set in charges.
        tvServiceOldPresent.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void charges(String s, TaxRate taxRate) {
        if (taxRate == null) tvServiceNewPresent.setText("0%");
        else
            tvServiceNewPresent.setText(Double.valueOf(taxRate.getValue()) * 100d + "%");
    }

    @Override
    public void apply() {

        finish();
    }

    @Override
    public void carInfo(List<CarBean> carBean) {
        // Only stores the list. onClick reads it when the order button is tapped.
        this.carBean = carBean;
    }
}
