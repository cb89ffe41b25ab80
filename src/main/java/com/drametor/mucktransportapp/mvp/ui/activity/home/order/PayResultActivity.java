/*
 * Shows a payment result screen. initView supplies the activity_pay_result layout and initData
 * sets the title, while setupActivityComponent injects nothing, so the screen runs without a
 * presenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.drametor.mucktransportapp.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * <pre>
 *     desc   : 支付结果
 * </pre>
 */
public class PayResultActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is a fixed string, and no intent extra changes it.
        setTitle("支付失败");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }
}
