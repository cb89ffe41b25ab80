/*
 * Shows the payment confirmation screen for a goods order. initData reads three things from the
 * launching Intent: the order under "extra", the selected cars under "type" and the isAgree flag.
 * It fills in the order summary, lists the cars and calls allMoney to work out and show the
 * amounts. allMoney charges the order's unit price per car, scaled by volume, load capacity or one
 * car depending on the unit name. It adds a consumptive charge when the task type is 0 and the
 * consumptive task id is non-zero. The confirm button forwards the order, the car ids and the
 * displayed total to PayStyleActivity, and a CloseEvent posted on EventBus finishes the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.DriverAdapter;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.di.component.DaggerSureOrderComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.event.MoneyType;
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
 * description： 确认支付
 */
public class SureOrderActivity extends BaseActivity<SureOrderPresenter> implements SureOrderContract.View {

    @BindView(R.id.sw_invoice)
    SwitchCompat swInvoice;
    @BindView(R.id.btn_sure_agree)
    TextView btnSureAgree;
    @BindView(R.id.tv_start_addr)
    TextView tvStartAddr;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_msg)
    TextView tvGoodsMsg;
    @BindView(R.id.tv_loading_time)
    TextView tvLoadingTime;
    @BindView(R.id.tv_goods_lable)
    TextView tvGoodsLable;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_all_num)
    TextView tvCarAllNum;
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
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.tv_send_money)
    TextView tvSendMoney;
    @BindView(R.id.tv_tax_send)
    TextView tvTaxSend;
    @BindView(R.id.tv_money_sub)
    TextView tvMoneySub;
    @BindView(R.id.tv_money_subs)
    TextView tvMoneySubs;
    /**
     * Read from the Intent. When true, confirm sends each car's apply id and needs permission
     * "13"; when false it sends each car's id and needs permission "14".
     */
    private boolean isAgree;
    /**
     * The order passed under "extra". initData dereferences it with no null check, so the screen
     * must be launched with it.
     */
    FindGoodsBean findGoodsBean;
    /**
     * Cars passed under "type". When null, no list or amounts are shown and the confirm button
     * returns without doing anything.
     */
    List<CarBean> callBean;
    /**
     * Set by allMoney to the unit-price total, without the consumptive charge. It stays zero when
     * no cars were passed.
     */
    private BigDecimal goodsPrice = BigDecimal.ZERO;
    private BigDecimal taxPrice = BigDecimal.ZERO;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app component and this view, then injects the
        // presenter into this activity.
        DaggerSureOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sure_order; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RefreshUtils.initList(lvDriver);
        // These Intent keys are the same ones confirm forwards to PayStyleActivity, so both
        // screens must agree on them.
        isAgree = getIntent().getBooleanExtra("isAgree", false);
        findGoodsBean = getIntent().getParcelableExtra("extra");
        callBean = getIntent().getParcelableArrayListExtra("type");

        setTitle("确认支付");
        swInvoice.setTrackResource(R.drawable.switch_shape);
        swInvoice.setChecked(false);

        // Task type 1 shows only the outset title; any other type shows "outset→purpose".
        tvStartAddr.setText(findGoodsBean.getTask_type() == 1 ? findGoodsBean.getOutset_title() : (findGoodsBean.getOutset_title() + "→" + findGoodsBean.getPurpose_title()));
        // Distance is appended only when non-empty; for example, distance "12" adds "运距12km".
        tvGoodsName.setText("货物名称：" + findGoodsBean.getGoods_name() + " " + (TextUtils.isEmpty(findGoodsBean.getDistance()) ? "" : ("运距" + findGoodsBean.getDistance()+"km")));
        tvGoodsMsg.setText("车辆要求：" + findGoodsBean.getCar_claim());
        tvLoadingTime.setText("发货时间：" + TimeUtils.getMMDDHHMM(findGoodsBean.getStart_time()) + "~" + TimeUtils.getMMDDHHMM(findGoodsBean.getEnd_time()));
        tvGoodsLable.setText(MoneyType.typeStr(findGoodsBean.getMoney_type()) + ":");
        tvGoodsPrice.setText(findGoodsBean.getUnit_price() + "元/" + findGoodsBean.getUnit_name());

        tvCarNum.setText(findGoodsBean.getIng_car_number());
        tvCarAllNum.setText("/" + findGoodsBean.getCar_number());
        tvPublishTime.setText(TimeUtils.getYYMMDDHHMM(findGoodsBean.getPublish_time()));

        // Amounts are computed only when a car list exists, because allMoney iterates callBean.
        if (callBean != null) {
            DriverAdapter adapter = new DriverAdapter();
            lvDriver.setAdapter(adapter);
            adapter.setNewData(callBean);
            allMoney();
        }
        // Uses the same condition as allMoney: these orders show the send row and get the
        // consumptive prepay label. Other orders take their label from the money type, and an
        // unmatched money type leaves the label as laid out.
        if(findGoodsBean.getTask_type() == 0 && findGoodsBean.getConsumptive_task_id() != 0) {
            llSend.setVisibility(View.VISIBLE);
            tvMoneyType.setText("预付消纳款");
        }else  {
            if (findGoodsBean.getMoney_type().equals("payment"))
                tvMoneyType.setText("预付货款");
            else if (findGoodsBean.getMoney_type().equals("freight"))
                tvMoneyType.setText("预付运款");
            else if (findGoodsBean.getMoney_type().equals("processingFee"))
                tvMoneyType.setText("预付消纳款");
        }
    }


    @Override
    public boolean useEventBus() {
        return true; //是否使用eventbus
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it in a snackbar.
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
    public void carInfo(List<CarBean> result) {

    }


    @Override
    public void taxRate(TaxRate taxRate) {

    }


    /**
     * One handler serves both the confirm button and the coupon row, told apart by view id.
     */
    @OnClick({R.id.btn_sure_agree, R.id.tv_select_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure_agree:
                // The network check comes first, so offline taps return before any ids are built
                // or permissions are checked.
                if (!NetworkUtils.isConnected()) {
                    MyToast.show("请先连接网络");
                    return;
                }
                if (callBean == null)
                    return;
                List<String> ids = new ArrayList<>();
                // Which id goes into the list depends on isAgree; the resulting strings are joined
                // into "car_id" below.
                if (isAgree) {
                    for (CarBean bean : callBean) {
                        ids.add(bean.getApplyId() + "");
                    }
                } else {
                    for (CarBean bean : callBean) {
                        ids.add(bean.getId() + "");
                    }
                }

                // The permission code checked depends on isAgree. Without that permission the page
                // is not opened.
                if (isAgree) {
                    if(!AuthManager.checkPermission("13")){
                        MyToast.show("暂无货方支付权限");
                        return;
                    }
                }else {
                    if(!AuthManager.checkPermission("14")){
                        MyToast.show("暂无车方支付权限");
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("isinvoice", 0);
                bundle.putParcelable("extra", findGoodsBean);
                bundle.putString("car_id", UIUtils.getStringSplitValue(ids));
                // Passes the displayed text, including its "¥" prefix, for example "¥240.00". It
                // is set by allMoney, which has run because callBean is non-null here.
                bundle.putString("money", tvAllMoney.getText().toString());
                bundle.putBoolean("isAgree", isAgree);
                // The cast holds because the list came from getParcelableArrayListExtra.
                bundle.putParcelableArrayList("type", (ArrayList<CarBean>) callBean);
                UIUtils.jumpToPage(PayStyleActivity.class,bundle);
                break;
            case R.id.tv_select_coupon:
                // Opens the coupon page with no extras; no result is read back here.
                UIUtils.jumpToPage(CouponActivity.class);
                break;
        }
    }


    @Subscribe
    public void onEvent(CloseEvent event) {
        // Any CloseEvent posted while this screen is subscribed closes it.
        finish();
    }

    /**
     * Sums per-car charges for the unit name. Example with unit "方", unit price "20", car volumes
     * "3" and "5", and a consumptive goods price "10": price = 60 + 100 = 160, consumptivePrice =
     * 30 + 50 = 80. The breakdown reads "¥20.0/方 x8.0方=", sell shows "¥80.00", send "¥160.00" and
     * total "¥240.00".
     */
    private void allMoney() {

        BigDecimal price = BigDecimal.ZERO;//支付总金额
        BigDecimal consumptivePrice = BigDecimal.ZERO;//消纳支付总金额
        BigDecimal unitPriceValue =BigDecimal.ZERO; // 工程单价值
        BigDecimal SumValue = BigDecimal.ZERO; // 工程总量value
        BigDecimal SumHundredValue = BigDecimal.ZERO; // 工程吨位数
        BigDecimal consumptiveSub = BigDecimal.ZERO;
        // Each car adds to the totals only when the unit name is "方", "吨" or "车"; any other unit
        // leaves every value zero.
        for (CarBean bean : callBean) {
            if (findGoodsBean.getUnit_name().equals("方")) {//方
                price = price.add(new BigDecimal(findGoodsBean.getUnit_price()).multiply(new BigDecimal(bean.getVolume())));
                if(findGoodsBean.getTask_type() == 0 && findGoodsBean.getConsumptive_task_id() != 0){
                    // The consumptive price comes from the first goods item of each car's
                    // consumptive task. consumptiveSub keeps the price of the last car seen.
                    consumptivePrice = consumptivePrice.add(new BigDecimal(bean.getConsumptive_task().getGoods_list().getGoodsList().get(0).getPrice()).multiply(new BigDecimal(bean.getVolume())));
                    consumptiveSub = new BigDecimal(bean.getConsumptive_task().getGoods_list().getGoodsList().get(0).getPrice());
                }

                // The same order unit price is reassigned on every pass; it is kept only for the
                // breakdown text.
                unitPriceValue = new BigDecimal(findGoodsBean.getUnit_price());
                SumValue = SumValue.add(new BigDecimal(bean.getVolume()));
            } else if (findGoodsBean.getUnit_name().equals("吨")) {//吨
                price = price.add(new BigDecimal(findGoodsBean.getUnit_price()).multiply(new BigDecimal(bean.getLoad_capacity())));
                if(findGoodsBean.getTask_type() == 0 && findGoodsBean.getConsumptive_task_id() != 0){
                    consumptivePrice = consumptivePrice.add(new BigDecimal(bean.getConsumptive_task().getGoods_list().getGoodsList().get(0).getPrice()).multiply(new BigDecimal(bean.getLoad_capacity())));
                    consumptiveSub = new BigDecimal(bean.getConsumptive_task().getGoods_list().getGoodsList().get(0).getPrice());
                }
                unitPriceValue = new BigDecimal(findGoodsBean.getUnit_price());
                SumHundredValue = SumHundredValue.add(new BigDecimal(bean.getLoad_capacity()));
            } else if (findGoodsBean.getUnit_name().equals("车")) {//车
                // The per-car unit charges the unit price once for each car in the list.
                price = price.add(new BigDecimal(findGoodsBean.getUnit_price()).multiply(BigDecimal.valueOf(1)));
                if(findGoodsBean.getTask_type() == 0 && findGoodsBean.getConsumptive_task_id() != 0) {
                    consumptivePrice = consumptivePrice.add(new BigDecimal(bean.getConsumptive_task().getGoods_list().getGoodsList().get(0).getPrice()).multiply(BigDecimal.valueOf(1)));
                    consumptiveSub = new BigDecimal(bean.getConsumptive_task().getGoods_list().getGoodsList().get(0).getPrice());
                }
                unitPriceValue = new BigDecimal(findGoodsBean.getUnit_price());
            }
        }
        if (findGoodsBean.getUnit_name().equals("方")) {
            // doubleValue formatting shows whole quantities with one decimal place, for example 8
            // as "8.0".
            tvMoneySubs.setText("¥" + consumptiveSub.doubleValue() + "/方 x" + SumValue.doubleValue() + "方=");
            tvMoneySub.setText("¥" + unitPriceValue.doubleValue() + "/方 x" + SumValue.doubleValue() + "方=");
        } else if (findGoodsBean.getUnit_name().equals("吨")) {
            tvMoneySubs.setText("¥" + consumptiveSub.doubleValue() + "/吨 x" + SumHundredValue.doubleValue() + "吨=");
            tvMoneySub.setText("¥" + unitPriceValue.doubleValue() + "/吨 x" + SumHundredValue.doubleValue() + "吨=");
        } else if (findGoodsBean.getUnit_name().equals("车")) {
            tvMoneySubs.setText("¥" + consumptiveSub.doubleValue() + "/车 x1=");
            tvMoneySub.setText("¥" + unitPriceValue.doubleValue() + "/车 x1=");
        }

        goodsPrice = price;
        // For consumptive orders the sell line shows the consumptive total; otherwise it shows the
        // goods total. Amounts are rounded half-up to two places, for example 12.345 to 12.35.
        if(findGoodsBean.getTask_type() == 0 && findGoodsBean.getConsumptive_task_id() != 0){
            tvSellMoney.setText("¥" + consumptivePrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }else {
            tvSellMoney.setText("¥" + price.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
        tvSendMoney.setText("¥" + price.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        // The total adds consumptivePrice, which stays zero for orders without a consumptive task,
        // so for them it equals price.
        tvAllMoney.setText("¥" + price.add(consumptivePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * Requests the tax rate for the order's money type by passing the same string to the
     * presenter. Any other money type sends no request.
     */
    private void moneyType() {
        if (findGoodsBean.getMoney_type().equals("freight")) {
            mPresenter.getTaxRate("freight");
        } else if (findGoodsBean.getMoney_type().equals("payment")) {
            mPresenter.getTaxRate("payment");
        } else if (findGoodsBean.getMoney_type().equals("processingFee")) {
            mPresenter.getTaxRate("processingFee");
        }
    }
}
