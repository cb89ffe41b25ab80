/*
 * Collects an oil-card application. The address row opens the presenter's area picker, and
 * loadAreas puts the picked text into the address field. The commit button checks the form before
 * passing it to the presenter together with the signed-in user's id. When onSucess is called, the
 * screen returns RESULT_OK to its caller and closes.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.di.component.DaggerApplyOilCardComponent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.ApplyOilCardContract;
import com.drametor.mucktransportapp.mvp.presenter.ApplyOilCardPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class ApplyOilCardActivity extends BaseActivity<ApplyOilCardPresenter> implements ApplyOilCardContract.View {

    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rg_oil_type)
    RadioGroup rgOilType;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Last text received by loadAreas; commit reads the displayed tvAddress text rather than this
     * field.
     */
    private String areas;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_oil_card;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerApplyOilCardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Nothing is loaded at start, so the form begins with its layout values.
        setTitle("申请油卡");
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

    @OnClick({R.id.tv_address, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                mPresenter.onAddressPicker(this);
                break;
            case R.id.tv_commit:
                String receiver = etAccountName.getText().toString();
                String phone = etPhone.getText().toString();
                String address = tvAddress.getText().toString();
                String detail = etDetailAddress.getText().toString();
                // Checks run in form order and stop at the first empty field, each with its own
                // toast. TextUtils.isEmpty only tests for zero length, so a value made of spaces
                // passes, and the phone format is not checked.
                if (TextUtils.isEmpty(receiver)) {
                    MyToast.show("请填写收件人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("请填写联系方式");
                    return;
                }
                // The address text is set through the picker, normally by loadAreas.
                if (TextUtils.isEmpty(address)) {
                    MyToast.show("请选择收件地址");
                    return;
                }

                if (TextUtils.isEmpty(detail)) {
                    MyToast.show("请填写详细地址");
                    return;
                }

                // Oil type is 0 when rb_1 is checked and 1 otherwise. That covers rb_2 and also
                // the case where no button is checked, when the id is -1.
                mPresenter.addOilCard(receiver, phone, address, detail, AuthManager.getAuth().getId(), rgOilType.getCheckedRadioButtonId() == R.id.rb_1 ? 0 : 1);
                break;
        }
    }

    @Override
    public void loadAreas(String p) {
        areas = p;
        // The picked text is kept in areas and also on screen, and commit reads it back from the
        // TextView.
        tvAddress.setText(areas);
    }

    @Override
    public void onSucess() {
        MyToast.show("添加成功！");
        // Sends the incoming intent back as result data with RESULT_OK, so a caller that started
        // this screen for a result can react to the new card.
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
