/*
 * Shows a recharge screen whose amount field controls how the confirm button looks. The starting
 * balance comes from the "extra" double in the launching intent. No component is built, so no
 * presenter is injected. Tapping either the balance text or the confirm button only shows the same
 * short toast saying the feature is not open.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * description 充值
 */

public class RechargeActivity extends BaseActivity {


    @BindView(R.id.et_excharge_money)
    EditText etExchargeMoney;

    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.btn_excharge)
    TextView btnExcharge;

    private double balance;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("充值");
        // Falls back to 0 when the launching intent has no "extra" value.
        balance = getIntent().getDoubleExtra("extra", 0);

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
                    // The button is dimmed to 0.37 alpha while the field is empty and returns to
                    // full opacity otherwise; it stays clickable in both states.
                    btnExcharge.setAlpha(0.37f);
                } else {
                    // An amount that starts with a dot is rewritten to "0." with the cursor at
                    // index 2, after the dot. For example, typing "." gives "0.". setText runs
                    // afterTextChanged again, but "0." does not start with a dot, so the rewrite
                    // happens only once.
                    if (s.toString().startsWith(".")) {
                        etExchargeMoney.setText("0.");
                        etExchargeMoney.setSelection(2);
                    }
                    btnExcharge.setAlpha(1f);
                }
            }
        });

    }

    @OnClick({R.id.tv_my_balance, R.id.btn_excharge})
    public void onViewClicked(View view) {
        // Both cases show the same toast; neither one reads the amount or the balance.
        switch (view.getId()) {
            case R.id.tv_my_balance:
                Toast.makeText(this,"功能暂未开放",Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_excharge:
                Toast.makeText(this,"功能暂未开放",Toast.LENGTH_SHORT).show();
                break;
        }
    }



}
