/*
 * Checkout screen: shows an amount passed in by the caller, lets the user pick one of three
 * payment methods, and submits either a recharge or a pledge payment through the presenter. The
 * intent supplies the mode under "type", the amount under "extra" and an id under "id". Each
 * method click sets type and marks its own image as chosen and the other two as unchosen. On
 * success the activity returns RESULT_OK with its original intent and finishes.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.config.PayType;
import com.drametor.mucktransportapp.di.component.DaggerPayMoneyComponent;
import com.drametor.mucktransportapp.mvp.contract.PayMoneyContract;
import com.drametor.mucktransportapp.mvp.presenter.PayMoneyPresenter;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class PayMoneyActivity extends BaseActivity<PayMoneyPresenter> implements PayMoneyContract.View {

    @BindView(R.id.ll_pay_allMoney)
    LinearLayout llPayAllMoney;
    @BindView(R.id.tv_pay_allMoney)
    TextView tvPayAllMoney;
    @BindView(R.id.rb_balance)
    ImageView rbBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.rb_alipay)
    ImageView rbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.rb_wechat)
    ImageView rbWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_pay_style)
    LinearLayout llPayStyle;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;

    /**
     * Selected payment method. It starts as balance, which matches the image initData marks as
     * chosen.
     */
    private int type = PayType.BALANCE;
    /**
     * Mode from the intent's "type" extra: 1 means recharge, and any other value, including the
     * default 0, means pledge payment.
     */
    private int kind;
    /**
     * Amount to pay. It is 0 when the extra is absent, and the pay button then rejects it.
     */
    private double money = 0;
    /**
     * Id sent only with a recharge; it is 0 when the extra is absent.
     */
    private int id;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayMoneyComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_money; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("收银台");
        kind = getIntent().getIntExtra("type", 0);
        money = getIntent().getDoubleExtra("extra", 0.00);
        id = getIntent().getIntExtra("id", 0);

        // UIUtils.getMoney formats the amount for display only; the unformatted double is what
        // gets submitted.
        tvPayAllMoney.setText(UIUtils.getMoney(money));
        rbBalance.setImageResource(R.mipmap.cb_big_choose);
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
    public void onSucess() {
        // Returning the original intent hands the caller back its own extras together with the OK
        // result.
        setResult(RESULT_OK, getIntent());
        finish();
    }



    @OnClick({R.id.ll_balance, R.id.ll_alipay, R.id.ll_wechat, R.id.tv_order_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_balance:
                type = PayType.BALANCE;
                rbBalance.setImageResource(R.mipmap.cb_big_choose);
                rbAlipay.setImageResource(R.mipmap.cb_big_unchoose);
                rbWechat.setImageResource(R.mipmap.cb_big_unchoose);
                break;
            case R.id.ll_alipay:
                type = PayType.ALIPAY;
                rbBalance.setImageResource(R.mipmap.cb_big_unchoose);
                rbAlipay.setImageResource(R.mipmap.cb_big_choose);
                rbWechat.setImageResource(R.mipmap.cb_big_unchoose);
                break;
            case R.id.ll_wechat:
                type = PayType.WECHAT;
                rbBalance.setImageResource(R.mipmap.cb_big_unchoose);
                rbAlipay.setImageResource(R.mipmap.cb_big_unchoose);
                rbWechat.setImageResource(R.mipmap.cb_big_choose);
                break;
            case R.id.tv_order_pay:
                // The checks run in order, first network and then a non-positive amount, and each
                // one shows a toast and returns without sending a request.
                if (!NetworkUtils.isConnected()) {
                    MyToast.show("请先连接网络！");
                    return;
                }
                if (money <= 0) {
                    MyToast.show("支付金额不能小于0");
                    return;
                }
                if (kind == 1) {
                    // The amount is sent as Java's default double text, so 50.0 becomes "50.0" and
                    // 12.5 becomes "12.5". The chosen payment method is not passed on this path.
                    mPresenter.recharge(id, money + "");
                } else {
                    // Pledge payments pass the selected method, so choosing WeChat before tapping
                    // pay sends PayType.WECHAT.
                    mPresenter.payPledge(money + "", type);
                }

                break;
        }
    }
}
