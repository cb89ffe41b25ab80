/*
 * Shows one of two money screens, chosen by the "type" intent extra: "WDQB" shows the account
 * balance with recharge, withdraw and detail actions, and "YJGL" shows the paid deposit with a
 * refund action. initData sets up the views for the mode and asks the presenter for data. The
 * presenter answers through save or cashPledge, and both store the amount in balance and draw it
 * with spanStr. The click handlers read balance and type, so they act on whatever the last
 * presenter reply stored. A successful result from a child screen with request code 1001 fetches
 * the data again for the current mode.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.app.MyApplication;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.PledgeBean;
import com.drametor.mucktransportapp.di.component.DaggerBalanceComponent;
import com.drametor.mucktransportapp.mvp.contract.BalanceContract;
import com.drametor.mucktransportapp.mvp.presenter.BalancePresenter;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class BalanceActivity extends BaseActivity<BalancePresenter> implements BalanceContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_recharge)
    MyItemTextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    MyItemTextView tvWithdraw;
    @BindView(R.id.tv_pledge)
    MyItemTextView tvPledge;

    /**
     * 类型 WDQB  YJGL
     */
    private String type;
    /**
     * Holds the last amount the presenter delivered: the account balance in WDQB mode, or the
     * user's paid deposit in YJGL mode. It starts at 0, so withdraw and refund are blocked until
     * data arrives.
     */
    private double balance = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBalanceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every later branch in this class compares against this extra, so the launching screen
        // must supply it.
        type = getIntent().getStringExtra("type");
        toolbarTitle.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        // Each mode shows only its own action rows and sets its own label and right-hand title
        // text. A type matching neither value leaves the layout defaults and makes no request.
        if (type.equals("WDQB")) {
            tvLable.setText("账户金额");
            tvRecharge.setVisibility(View.VISIBLE);
            tvWithdraw.setVisibility(View.VISIBLE);
            tvRight.setText("明细");
            tvAccountBalance.setVisibility(View.GONE);
            tvAccountBalance.setAlpha((float)0.54);
            tvLable.setAlpha((float) 0.54);
            // The reply arrives in save, which stores the account balance.
            mPresenter.getUserMessage();
        } else if (type.equals("YJGL")) {
            tvLable.setText("我的押金");
            tvPledge.setVisibility(View.VISIBLE);
            tvRight.setText("押金说明");
            tvLable.setAlpha((float)1);
            tvAccountBalance.setVisibility(View.GONE);
            // The reply arrives in the cashPledge view method below, which may also prompt for an
            // unpaid deposit.
            mPresenter.cashPledge();
        }


    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance;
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


    @OnClick({R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_pledge, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
             // In WDQB mode this opens the detail list. Any other type opens H5Activity with a
             // title and an instructions URL built on MyApplication.baseUrl().
             if (type.equals("WDQB")) {
                 UIUtils.jumpToPage(ParticularsActivity.class);
             }else {
                 Bundle bundle = new Bundle();
                 bundle.putString("extra" , "押金说明");
                 bundle.putString("contact" , MyApplication.baseUrl() + "app/home/deposit_instructions");
                 UIUtils.jumpToPage(H5Activity.class,bundle);
             }

                break;
            case R.id.tv_recharge:
                // Passes the current balance as "extra" and uses request code 1003.
                // onActivityResult handles only 1001, so returning from recharge does not reload.
                if (type.equals("WDQB")) {
                    Intent intent = new Intent(this, RechargeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("extra" , balance);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1003);
                }
                break;
            case R.id.tv_withdraw:
                // With a zero or negative balance only a toast appears. Otherwise WithdrawActivity
                // gets the balance and reports back under code 1001, which triggers a reload.
                if (balance <= 0) {
                    MyToast.show("暂无可提现金额");
                } else {
                    Intent intent = new Intent(this, WithdrawActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("extra", balance);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1001);
                }


                break;
            case R.id.tv_pledge:
                // Nothing happens when no deposit has been paid. Otherwise a confirmation dialog
                // is shown with no cancel action, and confirming asks the presenter to return the
                // money.
                if (balance <= 0) {
                    return;
                }
                ConfirmDialog.showDialog(this, "温馨提示", "您确定退还押金吗", "取消", "确定",
                        null, customDialog -> {
                            mPresenter.returnMoney();
                        });
                break;
        }
    }

    /**
     * Formats balance with UIUtils.getMoney. The span start, money.length() - (money.length() -
     * 1), always works out to 1. For a 6-character string the span covers indices 1 to 6, so only
     * the first character keeps its normal size.
     */
    private void spanStr() {
        String money = UIUtils.getMoney(balance);

        // enlarge everything after the first character
        SpannableString sp = new SpannableString(money);
        RelativeSizeSpan rs = new RelativeSizeSpan(2.1333334f);
        sp.setSpan(rs, money.length() - (money.length() -1 ), money.length(), 0);
        tvBalance.setText(sp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child screen leaves the shown amount as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 1001 is shared by WithdrawActivity and PayMoneyActivity, so the reload
                // picks the request that matches the current mode.
                case 1001:
                    if (type.equals("WDQB")) {
                    mPresenter.getUserMessage();
                    }else if (type.equals("YJGL")){
                        mPresenter.cashPledge();
                    }

            }
        }
    }

    @Override
    public void cashPledge(PledgeBean s) {
        // balance is set before the check, so spanStr shows the paid amount even while the payment
        // prompt is open.
        balance = s.getUser_pledge_money();
        // The prompt shows the shortfall, cash pledge money minus user pledge money; for 500
        // required and 200 paid it shows 300. Declining closes this screen. Accepting opens
        // PayMoneyActivity with that shortfall under code 1001, so a successful payment runs
        // cashPledge again.
        if (s.getIs_cash_pledge() == 0) {
            //未缴纳押金
            ConfirmDialog.showDialog(this, "温馨提示", "您还需缴纳押金" + (s.getCash_pledge_money() - s.getUser_pledge_money()), "暂不", "交押金",
                    customDialog -> {
                        finish();
                    }, customDialog -> {
                        Intent intent = new Intent(this, PayMoneyActivity.class);
                        intent.putExtra("extra" ,  s.getCash_pledge_money() - s.getUser_pledge_money());
                        startActivityForResult(intent , 1001);
                    });
        }
        spanStr();
    }

    @Override
    public void save(Auth result) {
        // In WDQB mode the shown amount is the account balance from the user record.
        balance = result.getAccount_balance();
        spanStr();
    }

    @Override
    public void returnMoney() {
        // The screen closes when the presenter reports the refund through this callback; the
        // amount is not refreshed first.
        finish();
    }
}
