/*
 * Collects a contact phone number and returns it to the caller as the String "extra" with
 * RESULT_OK when the title's right button, labelled "完成", is clicked. Empty input, or any length
 * other than 11 characters, shows a toast and keeps the screen open. The characters themselves are
 * not checked, so any 11 characters pass. There is no presenter, so the component setup is empty.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.ClearEditText;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class ContactPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_contact_phone)
    ClearEditText etContactPhone;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_contact_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("联系电话");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        String phone = etContactPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MyToast.show("联系电话不能为空!");
            return;
        }
        // A 10-character entry such as "1381234567" is rejected here; only the exact length is
        // checked.
        if (phone.length()!=11){
            MyToast.show("请输入11位电话号码!");
            return;
        }
        // Reuses the launching Intent as the result, so the caller's extras come back along with
        // the phone number.
        Intent intent = getIntent();
        intent.putExtra("extra",phone);
        setResult(RESULT_OK,intent);
        finish();

    }
}
