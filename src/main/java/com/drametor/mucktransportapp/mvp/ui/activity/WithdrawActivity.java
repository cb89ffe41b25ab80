/*
 * Runs the screen for withdrawing money to a bank card. initData reads the balance from the
 * launching intent, asks the presenter for the user's cards and the service-charge rate, and
 * watches the amount field. The presenter answers through bank() and serviceCharge(), which fill
 * bankBean and the rate string value. The text watcher and the click handler both read these
 * fields, so until the rate arrives every fee is computed with "0". Choosing another card goes
 * through BankListActivity under request code 1001, and a successful withdrawal hands RESULT_OK
 * back to the caller and closes the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.BankBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.di.component.DaggerWithdrawComponent;
import com.drametor.mucktransportapp.mvp.contract.WithdrawContract;
import com.drametor.mucktransportapp.mvp.presenter.WithdrawPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View {
    @BindView(R.id.iv_account_icon)
    ImageView ivAccountIcon;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_account_no)
    TextView tvAccountNo;
    @BindView(R.id.select_account)
    RelativeLayout selectAccount;
    @BindView(R.id.et_excharge_money)
    EditText etExchargeMoney;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.btn_withdraw)
    TextView btnWithdraw;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    /**
     * Read once from the intent's "extra" double, and 0 when the extra is absent.
     */
    private Double balance;
    private BankBean bankBean;

    /**
     * Rate as a decimal string; it is parsed again on every use, and starts at "0" so fees stay
     * zero until the presenter reports a rate.
     */
    private String value = "0";
    /**
     * Fee from the last run of the text watcher (rate times typed amount), which the withdraw
     * click reuses in its balance check.
     */
    private Double serviceCharge = 0.0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("提现至银行卡");
        balance = getIntent().getDoubleExtra("extra", 0);
        mPresenter.bank();
        mPresenter.serviceCharge();
        etExchargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    // Only the alpha changes, so the button still takes clicks and onViewClicked
                    // must repeat the empty check.
                    btnWithdraw.setAlpha(0.37f);
                    tvServiceCharge.setVisibility(View.GONE);
                } else {
                    if (s.toString().startsWith(".")) {
                        // Rewriting the text re-enters this watcher with "0.", which parses as
                        // 0.0, so the fee then becomes zero instead of throwing on a bare dot.
                        etExchargeMoney.setText("0.");
                        etExchargeMoney.setSelection(2);
                        tvServiceCharge.setVisibility(View.GONE);
                        return;
                    }
                    btnWithdraw.setAlpha(1f);
                    if (!TextUtils.isEmpty(value)) {
                        tvServiceCharge.setVisibility(View.VISIBLE);
                        // Example: rate "0.006" and amount "100" give a fee of 0.6, stored here
                        // and shown below.
                        serviceCharge = Double.valueOf(value) * Double.valueOf(s.toString());
                        tvServiceCharge.setText(String.format("服务费：%s", UIUtils.getMoneys(Double.valueOf(value) * Double.valueOf(s.toString()))));
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        DialogUtils.showWithStatus(this);
    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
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

    @OnClick({R.id.select_account, R.id.tv_all_withdraw, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_account:
                startActivityForResult(new Intent(this, BankListActivity.class), 1001);
                break;
            case R.id.tv_all_withdraw:
                // Fills in the balance minus its fee share: balance 200 and rate "0.01" give
                // "198.0". Setting the text fires the watcher, which sets the fee to 1.98, so the
                // later check 198 > 200 - 1.98 passes.
                etExchargeMoney.setText(balance * (1 - Double.valueOf(value)) + "");
                break;
            case R.id.btn_withdraw:
                // Stays null when bank() got no cards and none was picked from the list.
                if (bankBean == null) {
                    MyToast.show("请先添加银行卡");
                    return;
                }
                String money = etExchargeMoney.getText().toString();
                // The empty and leading-dot tests run before Double.valueOf so those inputs never
                // reach the parser.
                if (TextUtils.isEmpty(money) || money.startsWith(".") || Double.valueOf(money) <= 0) {
                    MyToast.show("请输入提现金额");
                    return;
                }
                // The amount plus its fee must fit in the balance, using the fee the watcher
                // computed for the current text.
                if (Double.valueOf(money) > (balance - serviceCharge)) {
                    MyToast.show("请输入正确的提现金额");
                    return;
                }
                // The amount is sent as the raw text the user typed, not the parsed number.
                mPresenter.withdraw(bankBean.getId(), money);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the current card unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            bankBean = data.getParcelableExtra("extra");
            if (bankBean != null) {
                tvAccountType.setText(bankBean.getBank_name());
                String card_no = bankBean.getBank_card();
                // Masks all but the first and last four digits: "6222000011112222" shows as "6222
                // **** **** 2222". Numbers under 8 characters are shown whole.
                tvAccountNo.setText(card_no.length() >= 8 ? card_no.substring(0, 4) + " **** **** " + card_no.substring(card_no.length() - 4, card_no.length()) : card_no);
            }
        }
    }

    @Override
    public void bank(List<BankBean> bankBeans) {
        if (bankBeans == null || bankBeans.size() == 0) return;
        // The first card in the list becomes the default target until the user picks another.
        bankBean = bankBeans.get(0);
        tvAccountType.setText(bankBean.getBank_name());
        String card_no = bankBean.getBank_card();
        tvAccountNo.setText(card_no.length() >= 8 ? card_no.substring(0, 4) + " **** **** " + card_no.substring(card_no.length() - 4, card_no.length()) : card_no);
    }

    @Override
    public void onSucess() {
        MyToast.show("提现申请提交成功");
        // Hands back the same intent that started this screen, so the caller can react to the
        // result code.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void serviceCharge(TaxRate taxRate) {
        value = taxRate.getValue();
    }
}
