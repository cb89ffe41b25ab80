/*
 * Runs the login screen: one input field holds either a password or an SMS code, depending on
 * isCode. onViewClicked checks the input before it hands phone and secret to the presenter. The
 * presenter answers through the View callbacks. codeTime and codeStatus drive the resend countdown
 * on tvGetCode, and code stores the server's code for the local check. loginResult leaves the
 * screen, and thridLogin sends a third-party account with no bound user on to registration.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.di.component.DaggerLoginComponent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.LoginContract;
import com.drametor.mucktransportapp.mvp.presenter.LoginPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Login by password or by SMS code (the code is checked here against the one the server
 * returned), or through QQ / WeChat. Register and forgot password open RegisterActivity.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;

    /**
     * Selects the login mode. loginType must run after every change so that the field, hint,
     * keyboard and toggle label all agree with it.
     */
    private boolean isCode = false;
    /**
     * Holds the last value passed to code(). It stays null until one arrives, so a code login
     * before then always fails the comparison in onViewClicked.
     */
    private String code;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("登录");
        loginType();
    }

    /**
     * Empties the field on every switch, so text typed in one mode is never submitted in the
     * other. Code mode gets a number keypad, password mode masked text.
     */
    private void loginType() {
        tvGetCode.setVisibility(isCode ? View.VISIBLE : View.GONE);
        etPassword.setText("");
        etPassword.setHint(isCode ? "请输入验证码" : "请输入密码");
        etPassword.setInputType(isCode ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        tvLoginType.setText(isCode ? "密码登录" : "验证码登录");
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login_type, R.id.tv_login, R.id.tv_register, R.id.tv_forget_password, R.id.iv_qq, R.id.iv_wechat})
    public void onViewClicked(View view) {
        // Read for every click, but only the get-code and login branches use it.
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("手机号不能为空！");
                    return;
                }
                mPresenter.code(phone);
                break;
            case R.id.tv_login_type:
                isCode = !isCode;
                loginType();
                break;
            case R.id.tv_login:
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("手机号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    MyToast.show(isCode ? "验证码不能为空！" : "密码不能为空！");
                    return;
                }
                // In code mode the typed code is compared with the stored one before any request
                // is made. A mismatch stops here with a toast, and password mode skips this check.
                if (isCode && !password.equals(code)) {
                    MyToast.show("验证码错误");
                    return;
                }
                // isCode tells the presenter which kind of secret the second argument is.
                mPresenter.login(phone, password, isCode);
                break;
            case R.id.tv_register:
                toRegister(true);
                break;
            case R.id.tv_forget_password:
                toRegister(false);
                break;
            case R.id.iv_qq:
                // The progress dialog opened here is closed by result() or hideLoading(), both of
                // which dismiss it.
                DialogUtils.showWithStatus(this);
                mPresenter.authorization(this, SHARE_MEDIA.QQ);
                break;
            case R.id.iv_wechat:
                DialogUtils.showWithStatus(this);
                mPresenter.authorization(this, SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    /**
     * The "type" flag picks the RegisterActivity flow: true comes from register, false from forgot
     * password.
     */
    private void toRegister(boolean isRegister) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isRegister);
        UIUtils.jumpToPage(RegisterActivity.class, bundle);
    }

    /**
     * Back from a registration that logged the user in: this screen is no longer needed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (AuthManager.isLogin()) finish();
    }

    @Override
    public void result() {
        DialogUtils.disMissDialog();
    }

    @Override
    public void codeStatus(boolean enable) {
        // Re-enables the button and restores its label once the countdown ends.
        tvGetCode.setEnabled(true);
        tvGetCode.setText("获取验证码");
    }

    @Override
    public void codeTime(long i) {
        tvGetCode.setEnabled(false);
        tvGetCode.setText("重新获取(" + (60 - i) + ")");
    }

    @Override
    public void code(String code) {
        this.code = code;
    }

    @Override
    public void loginResult() {
        // MainActivity is started only when it is not already in the back stack, so a login
        // reached from inside the app returns to the existing instance. This screen then always
        // finishes.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            UIUtils.jumpToPage(MainActivity.class);
        }
        finish();
    }

    /**
     * No account is bound to this QQ / WeChat id yet: registration binds it.
     */
    @Override
    public void thridLogin(Map<String, String> map, String type, String other_open_id) {
        // "type" is true, so registration opens in sign-up mode, carrying the nickname and avatar
        // from the map. A missing "name" or "iconurl" key puts null into the bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", true);
        bundle.putString("token", type);
        bundle.putString("tokenType", other_open_id);
        bundle.putString("name", map.get("name"));
        bundle.putString("img", map.get("iconurl"));
        UIUtils.jumpToPage(RegisterActivity.class, bundle);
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
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
