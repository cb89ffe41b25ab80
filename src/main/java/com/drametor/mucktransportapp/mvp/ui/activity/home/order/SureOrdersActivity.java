/*
 * Shows a confirm-payment screen for one task. initData reads the task, one goods entry, the
 * chosen cars and an isAgree flag from the launching Intent, fills the address, time and goods
 * views, and has allMoney total the price over the cars. The confirm button checks the network,
 * the car list and a role permission in that order, then forwards the same data, the joined car
 * ids and the shown total to PayStyleActivity. The taxRate callback adds tax to the goodsPrice
 * that allMoney stored, and any CloseEvent on the EventBus finishes the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.DriverAdapter;
import com.drametor.mucktransportapp.adapter.TaskLableAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.di.component.DaggerSureOrderComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.SureOrderContract;
import com.drametor.mucktransportapp.mvp.presenter.SureOrderPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.me.CouponActivity;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * =====================================================
 * 描    述：待确认订单
 * =====================================================
 */
public class SureOrdersActivity extends BaseActivity<SureOrderPresenter> implements SureOrderContract.View {


    @BindView(R.id.sw_invoice)
    SwitchCompat swInvoice;
    @BindView(R.id.btn_sure_agree)
    TextView btnSureAgree;
    @BindView(R.id.tv_start_addr)
    TextView tvStartAddr;
    @BindView(R.id.tv_publish_distance)
    TextView tvPublishDistance;
    @BindView(R.id.tv_loading_time)
    TextView tvLoadingTime;
    @BindView(R.id.lv_lable)
    RecyclerView lvLable;
    @BindView(R.id.lv_driver)
    RecyclerView lvDriver;
    @BindView(R.id.tv_select_coupon)
    MyItemTextView tvSelectCoupon;
    @BindView(R.id.tv_sell_money)
    TextView tvSellMoney;
    @BindView(R.id.tv_tax_money)
    TextView tvTaxMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;

    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.tv_send_money)
    TextView tvSendMoney;
    @BindView(R.id.tv_tax_send)
    TextView tvTaxSend;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.tv_money_sub)
    TextView tvMoneySub;
    /**
     * Chooses the role: true sends each car's getApplyId and needs permission "15" (the toast
     * names the disposal-party payment right); false sends getId and needs "14".
     */
    private boolean isAgree;
    AbsorptiveTaskBean absorptiveTaskBean;
    /**
     * Set only from the "type" extra; when it is null, initData asks the presenter for the user's
     * cars instead and the confirm button does nothing.
     */
    List<CarBean> callBean;
    /**
     * Untaxed total kept by allMoney for taxRate to multiply; it stays zero until allMoney has
     * run, so a tax result arriving earlier gives 0.00 tax.
     */
    private BigDecimal goodsPrice = BigDecimal.ZERO;
    private BigDecimal taxPrice = BigDecimal.ZERO;
    GoodsListBean goodsListBean;

    /**
     * Builds the component from the app component plus this view, and inject stores the presenter
     * in mPresenter, which initData and moneyType call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSureOrderComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sure_orders;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RefreshUtils.initList(lvDriver);
        // The keys "isAgree", "extra", "type" and "contact" are reused when the bundle is built
        // for PayStyleActivity, so that screen gets the values under the same names.
        isAgree = getIntent().getBooleanExtra("isAgree", false);
        absorptiveTaskBean = getIntent().getParcelableExtra("extra");
        callBean = getIntent().getParcelableArrayListExtra("type");
        goodsListBean = getIntent().getParcelableExtra("contact");
        setTitle("确认支付");
        swInvoice.setTrackResource(R.drawable.switch_shape);
        swInvoice.setChecked(false);
        // Needs the "extra" extra: absorptiveTaskBean and its money type are read with no null
        // check, so a launch without it throws here.
        tvStartAddr.setText(absorptiveTaskBean.getSite_name());
        tvLoadingTime.setText(TimeUtils.getYYMMDDHHMM(absorptiveTaskBean.getOpen_time())+"开始装车");
        tvPublishDistance.setText(TimeUtils.getYYMMDDHHMM(absorptiveTaskBean.getPublish_time()));
        RefreshUtils.initGrid(this, lvLable, 2);
        // The label list holds just the single goods entry passed in as "contact".
        List<GoodsListBean> data = new ArrayList<>();
        data.add(goodsListBean);
        TaskLableAdapter adapter = new TaskLableAdapter();
        lvLable.setAdapter(adapter);
        adapter.setNewData(data);
        // Labels are drawn red for every money type except "payment".
        adapter.setRed(!absorptiveTaskBean.getMoney_type().equals("payment"));
        if (callBean != null) {
            DriverAdapter driverAdapter = new DriverAdapter();
            lvDriver.setAdapter(driverAdapter);
            driverAdapter.setNewData(callBean);
            // Totals are computed only when the car list came with the Intent.
            allMoney();
        } else {
            mPresenter.getUserCar();
        }
        // Only these three money types get a label; any other value leaves the text from the
        // layout.
        if(absorptiveTaskBean.getMoney_type().equals("payment")){
            tvMoneyType.setText("预付货款");
        }else if(absorptiveTaskBean.getMoney_type().equals("processingFee")){
            tvMoneyType.setText("预付消纳费");
        }else if(absorptiveTaskBean.getMoney_type().equals("freight")){
            tvMoneyType.setText("预付运费");
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of showing an empty snackbar.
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


    /**
     * Both the confirm button and the coupon row are routed here and split by view id.
     */
    @OnClick({R.id.btn_sure_agree, R.id.tv_select_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure_agree:
                // The checks run in order: network, then car list, then permission; each failure
                // returns before anything is sent.
                if(!NetworkUtils.isConnected()){
                    MyToast.show("请先连接网络");
                    return;
                }
                if (callBean == null) {
                    return;
                }
                List<String> strings = new ArrayList<>();
                // The id list is built before the permission check, so on a failed check the work
                // is simply dropped.
                if (isAgree) {
                    for (CarBean carBean : callBean) {
                        strings.add("" + carBean.getApplyId());
                    }
                } else {
                    for (CarBean carBean : callBean) {
                        strings.add("" + carBean.getId());
                    }
                }
                if(isAgree){
                    if(!AuthManager.checkPermission("15")){
                        MyToast.show("暂无消纳方支付权限");
                        return;
                    }
                }else{
                    if(!AuthManager.checkPermission("14")){
                        MyToast.show("暂无车方支付权限");
                        return;
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putInt("isinvoice", 0);
                bundle.putParcelable("extra", absorptiveTaskBean);
                bundle.putString("car_id", UIUtils.getStringSplitValue(strings));
                // Sends the text as displayed, "¥" prefix included: allMoney's total, or the total
                // with tax once taxRate has run.
                bundle.putString("money", tvAllMoney.getText().toString());
                bundle.putBoolean("isAgree", isAgree);
                bundle.putParcelable("contact", goodsListBean);
                // The cast holds because callBean only ever comes from
                // getParcelableArrayListExtra, which returns an ArrayList.
                bundle.putParcelableArrayList("type", (ArrayList<? extends Parcelable>) callBean);
                bundle.putBoolean("isCon", true);
                UIUtils.jumpToPage(PayStyleActivity.class, bundle);
                break;
            case R.id.tv_select_coupon:
                // Opens the coupon list with no extras.
                UIUtils.jumpToPage(CouponActivity.class);
                break;
        }
    }

    @Override
    public void carInfo(List<CarBean> carBeans) {
    }
    /**
     * Totals price times quantity over all cars; e.g. unit "方", price "12.5" and volumes "10" and
     * "8" give 125 + 100 = 225, shown as "¥225.00", with tvMoneySub reading "¥12.5/方 x 18.0方=".
     */
    private void allMoney() {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        BigDecimal sellMoney = BigDecimal.ZERO;
        BigDecimal volumePrice = BigDecimal.ZERO;
        BigDecimal volumeNum = BigDecimal.ZERO;
        BigDecimal weightNum = BigDecimal.ZERO;
        for (CarBean bean : callBean) {
            // A unit other than 方, 吨 or 车 adds nothing, so the total stays 0.00 and tvMoneySub
            // keeps its layout text.
            if (goodsListBean.getUnit().equals("方")) {
                // Price and quantity strings are parsed as BigDecimal, so a non-numeric value
                // throws NumberFormatException.
                bigDecimal = bigDecimal.add((new BigDecimal(goodsListBean.getPrice())).multiply(new BigDecimal(bean.getVolume())));
                volumePrice = new BigDecimal(goodsListBean.getPrice());
                volumeNum = volumeNum.add(new BigDecimal(bean.getVolume()));
            } else if(goodsListBean.getUnit().equals("吨")){
                bigDecimal = bigDecimal.add((new BigDecimal(goodsListBean.getPrice())).multiply(new BigDecimal(bean.getLoad_capacity())));
                volumePrice = new BigDecimal(goodsListBean.getPrice());
                weightNum = weightNum.add(new BigDecimal(bean.getLoad_capacity()));
            }else if(goodsListBean.getUnit().equals("车")){
                // Each car counts once here, so three cars at "200" give 600.
                bigDecimal = bigDecimal.add((new BigDecimal(goodsListBean.getPrice()).multiply(BigDecimal.valueOf(1))));
                volumePrice = new BigDecimal(goodsListBean.getPrice());
            }
        }
        if (goodsListBean.getUnit().equals("方")) {
            // doubleValue prints whole numbers with a trailing ".0", e.g. 18 becomes "18.0".
            tvMoneySub.setText("¥"+volumePrice.doubleValue() + "/方 x " +volumeNum.doubleValue()+ "方=");
        }else if(goodsListBean.getUnit().equals("吨")){
            tvMoneySub.setText("¥"+volumePrice.doubleValue() + "/吨 x " +weightNum.doubleValue()+ "吨=");
        }else if(goodsListBean.getUnit().equals("车")){
            tvMoneySub.setText("¥"+volumePrice.doubleValue() + "/车 x "+ "1=车");
        }
        // Stored unrounded so the tax is computed from the exact sum; only the displayed text is
        // rounded half-up to two places.
        goodsPrice = bigDecimal;
        tvSellMoney.setText("¥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        tvAllMoney.setText("¥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }
    /**
     * Passes the task's money type straight through as the tax-rate key; any other type sends no
     * request.
     */
    private void moneyType() {
        if (absorptiveTaskBean.getMoney_type().equals("freight")) {
            mPresenter.getTaxRate("freight");
        } else if(absorptiveTaskBean.getMoney_type().equals("payment")){
            mPresenter.getTaxRate("payment");
        }else if(absorptiveTaskBean.getMoney_type().equals("processingFee")){
            mPresenter.getTaxRate("processingFee");
        }

    }

    @Override
    public void taxRate(TaxRate taxRate) {
        // Tax is rounded half-up to two places before being added; e.g. goodsPrice 225 with rate
        // "0.06" gives 13.50 and a total of ¥238.50.
        taxPrice = goodsPrice.multiply(new BigDecimal(taxRate.getValue())).setScale(2, BigDecimal.ROUND_HALF_UP);
        tvTaxMoney.setText("¥" + taxPrice.toString());
        tvAllMoney.setText("¥" + goodsPrice.add(taxPrice).toString());
    }
    @Override
    public boolean useEventBus() {
        return true;
    }
    @Subscribe
    public void onEvent(CloseEvent closeEvent){
        finish();
    }
}
