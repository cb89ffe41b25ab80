/*
 * Collects the account holder name, bank name and account number, checks that each is non-empty,
 * then asks the presenter to add the card. When the presenter answers through onSucess, the screen
 * returns RESULT_OK to its caller and closes. BankListActivity reloads its list on that result.
 * showLoading and hideLoading show and dismiss a progress dialog through DialogUtils.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.di.component.DaggerBindBackComponent;
import com.drametor.mucktransportapp.mvp.contract.BindBackContract;
import com.drametor.mucktransportapp.mvp.presenter.BindBackPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * desc   : 绑定银行卡
 */
public class BindBackActivity extends BaseActivity<BindBackPresenter> implements BindBackContract.View {


    @BindView(R.id.btn_bind_bank)
    TextView btnBindBank;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindBackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("添加银行卡");

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_back;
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


    @OnClick(R.id.btn_bind_bank)
    public void onViewClicked() {
        // The text is taken as typed with no trimming, so a field holding only spaces passes the
        // emptiness check.
        String accountName = etAccountName.getText().toString();
        String bankName = etBankName.getText().toString();
        String bankNo = etBankNo.getText().toString();
        // The checks run in the order name, bank, number and stop at the first empty field, so
        // each tap shows at most one toast.
        if (TextUtils.isEmpty(accountName)) {
            MyToast.show("开户人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            MyToast.show("开户银行不能为空");
            return;
        }
        if (TextUtils.isEmpty(bankNo)) {
            MyToast.show("账号不能为空");
            return;
        }
        // The presenter gets its arguments in the order name, bank, number, which differs from the
        // order the fields are declared.
        mPresenter.addBank(accountName, bankName, bankNo);
    }

    @Override
    public void onSucess() {
        // The launching intent is returned unchanged as the result data; the caller reacts only to
        // RESULT_OK.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }
}
