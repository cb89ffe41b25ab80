/*
 * Serves both sign-up and password reset. The "type" extra chooses the mode, which changes the
 * title, the submit label and whether the login link shows. Tapping the get-code button sends the
 * phone number to the presenter. The presenter then drives the button through codeTime and
 * codeStatus and hands back the expected code through code(String). Submitting checks the inputs
 * against that stored code and passes them, together with the token, tokenType, name and img
 * extras, to the presenter. registerResult then closes the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.di.component.DaggerRegisterComponent;
import com.drametor.mucktransportapp.mvp.contract.RegisterContract;
import com.drametor.mucktransportapp.mvp.presenter.RegisterPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * True means sign-up and false means password reset. It is read from the "type" extra and
     * defaults to sign-up.
     */
    private boolean isRegister = true;
    private String token = "";
    private String tokenType = "";
    private String name = "";
    private String img = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register; //这个view不能为空
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null for a missing extra, so these four fields may be null rather
        // than empty when they reach register.
        token = getIntent().getStringExtra("token");
        tokenType = getIntent().getStringExtra("tokenType");
        name = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.c_ffffff));
        isRegister = getIntent().getBooleanExtra("type", true);
        setTitle(isRegister ? "注册" : "忘记密码");
        tvRight.setVisibility(isRegister ? View.VISIBLE : View.GONE);
        // The login link is visible only in sign-up mode, and tapping it just closes this screen.
        tvRight.setText("登录");
        tvRegister.setText(isRegister ? "注册" : "确定");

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

    String phone;
    /**
     * The expected verification code stored by code(String). It stays null until the presenter
     * supplies it.
     */
    private String code;

    @OnClick({R.id.tv_get_code, R.id.tv_register, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                phone = etUsername.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("手机号不能为空！");
                    return;
                }
                // The mode is passed along so the presenter can request a code for either sign-up
                // or reset.
                mPresenter.code(phone, isRegister);
                break;
            case R.id.tv_register:
                phone = etUsername.getText().toString();
                // This local variable shadows the field: "code" is the typed value and "this.code"
                // is the stored expected one.
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                String surePassword = etSurePassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("手机号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    MyToast.show("验证码不能为空！");
                    return;
                }
                // The typed code must equal the stored one. If no code was ever received,
                // this.code is null, equals returns false, and the error message is shown.
                if (!code.equals(this.code)) {
                    MyToast.show("验证码错误");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    MyToast.show("密码不能为空！");
                    return;
                }
                // Only the first password is checked for emptiness. The confirmation must match it
                // exactly, so an empty confirmation is rejected by this step.
                if (!surePassword.equals(password)) {
                    MyToast.show("两次输入密码不一致");
                    return;
                }
                // Validation passed in this order: phone, code, code match, password,
                // confirmation. The presenter receives the extras unchanged.
                mPresenter.register(phone, code, password, token, tokenType, name, img, isRegister);
                break;
            case R.id.tv_right:
                finish();
                break;
        }
    }

    @Override
    public void codeTime(long sec) {
        // Disables the button and shows 60 minus sec in the label, so sec = 15 shows "验证(45)".
        tvGetCode.setEnabled(false);
        tvGetCode.setText("验证(" + (60 - sec) + ")");
        tvGetCode.setBackgroundResource(R.drawable.white_shape_grey_18);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.c_999999));
    }

    /**
     * Restores the enabled look and the label whatever the value of sucess.
     */
    @Override
    public void codeStatus(boolean sucess) {
        tvGetCode.setBackgroundResource(R.drawable.white_stoken_yellow_18);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        tvGetCode.setEnabled(true);
        tvGetCode.setText("验证");
    }

    @Override
    public void registerResult(boolean sucess) {
        // Success opens MainActivity before closing. Failure only closes this screen.
        if (sucess) {
            UIUtils.jumpToPage(MainActivity.class);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void code(String code) {
        // Stores the expected code that the submit check compares against.
        this.code = code;
    }
}
