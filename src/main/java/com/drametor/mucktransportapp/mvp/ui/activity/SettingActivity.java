/*
 * Settings screen. Dagger injects its presenter, the layout id goes to the base activity, and taps
 * on three rows are dispatched by view id to open the password page, open the about page or log
 * out. Logout happens only after a confirmation, which clears stored auth state and closes the
 * page. The other methods carry out the shared view contract by showing a snackbar, starting an
 * intent or finishing.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.di.component.DaggerSettingComponent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.SettingContract;
import com.drametor.mucktransportapp.mvp.presenter.SettingPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.me.AboutActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.UpdatePasswordActivity;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * Settings, opened from the "me" page: change password, about, and logout.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the setting component from the app-wide component and this view, then injects
        // this activity, which supplies mPresenter.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The click bindings for this page require tv_update_password, tv_about and tv_logout to
        // exist in the layout returned here.
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("设置");
    }

    @OnClick({R.id.tv_update_password, R.id.tv_about, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update_password:
                UIUtils.jumpToPage(UpdatePasswordActivity.class);
                break;
            case R.id.tv_about:
                UIUtils.jumpToPage(AboutActivity.class);
                break;
            case R.id.tv_logout:
                // Clearing the stored auth state and finishing happen only in the confirm
                // callback; no callback is passed for the other button.
                ConfirmDialog.showDialog(this, "温馨提示", "确定退出登录吗？", "取消", "确定", null, dialog -> {
                    AuthManager.clear();
                    finish();
                });
                break;
        }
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
}
