/*
 * Collects a job posting from a form of labelled input rows and hands it to the presenter for
 * publishing. setupActivityComponent injects the presenter, and initData sets the title and the
 * keyboards for the price and phone rows. The label row opens LableActivity under request code
 * 1001, and onActivityResult writes the returned "type" extra into that row. The area row asks the
 * presenter for an address picker, and loadAreas is the view callback that fills that row. The
 * post button checks the rows in a fixed order, stops at the first empty one with a toast, and
 * otherwise sends the values with the id from AuthManager.getAuth().
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.di.component.DaggerPostRecruitComponent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.PostRecruitContract;
import com.drametor.mucktransportapp.mvp.presenter.PostRecruitPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.home.LableActivity;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.widget.MyItemEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * description 发布招聘
 */

public class PostRecruitActivity extends BaseActivity<PostRecruitPresenter> implements PostRecruitContract.View {

    @BindView(R.id.tv_position_name)
    MyItemEditText tvPositionName;
    @BindView(R.id.tv_job_lable)
    MyItemTextView tvJobLable;
    @BindView(R.id.tv_postion_price)
    MyItemEditText tvPostionPrice;
    @BindView(R.id.tv_company_introduce)
    MyItemEditText tvCompanyIntroduce;
    @BindView(R.id.tv_position_introduce)
    MyItemEditText tvPositionIntroduce;
    @BindView(R.id.tv_contact_name)
    MyItemEditText tvContactName;
    @BindView(R.id.tv_contact_phone)
    MyItemEditText tvContactPhone;
    @BindView(R.id.tv_areas)
    MyItemTextView tvAreas;
    @BindView(R.id.tv_address)
    MyItemEditText tvAddress;
    @BindView(R.id.btn_now_post)
    Button btnNowPost;
    /**
     * area holds the second argument given to loadAreas and is the value that gets published,
     * while the area row shows only the first argument; lable keeps the label text returned by the
     * picker.
     */
    private String lable, area;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide graph and this view, then injects it; mPresenter
        // is set by this step, so the click handlers below depend on it having run.
        DaggerPostRecruitComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_post_recruit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("发布招聘");

        // The price row gets a numeric keyboard that allows a decimal point, and the phone row
        // gets a phone keypad; both values are still read back as strings.
        tvPostionPrice.getTv_msg().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvContactPhone.getTv_msg().setInputType(InputType.TYPE_CLASS_PHONE);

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


    /**
     * Shared handler for the three clickable views; the binding class routes their debounced
     * clicks here, and the view id picks the branch.
     */
    @OnClick({R.id.tv_job_lable, R.id.tv_areas, R.id.btn_now_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_job_lable:
                Intent mIntent = new Intent(this, LableActivity.class);
                // Request code 1001 is matched in onActivityResult to read the chosen label back.
                startActivityForResult(mIntent, 1001);
                break;
            case R.id.tv_areas:
                // The presenter runs the picker; the area row is filled through loadAreas, not by
                // a return value here.
                mPresenter.onAddressPicker(this);
                break;
            case R.id.btn_now_post:
                // The checks run top to bottom and return at the first empty field, so each tap
                // shows at most one toast. For example, with a name but no label, the label
                // message shows and nothing is sent.
                if (TextUtils.isEmpty(tvPositionName.getMsg())) {
                    MyToast.show("职位名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvJobLable.getMsg())) {
                    MyToast.show("职位标签不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvPostionPrice.getMsg())) {
                    MyToast.show("职位价格不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvCompanyIntroduce.getMsg())) {
                    MyToast.show("单位介绍不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvPositionIntroduce.getMsg())) {
                    MyToast.show("职位描述不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvContactPhone.getMsg())) {
                    MyToast.show("联系人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvContactPhone.getMsg())) {
                    MyToast.show("联系人电话不能为空");
                    return;
                }
                // The area row is checked by its displayed text, while the value published is the
                // area field set in loadAreas.
                if (TextUtils.isEmpty(tvAreas.getMsg())) {
                    MyToast.show("区域选择不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getMsg())) {
                    MyToast.show("详细地址不能为空");
                    return;
                }

                // Argument order is the user id turned into a string by concatenation, then name,
                // label, price, company description, position description, phone, area, address,
                // and contact name last; it must match the presenter's parameter order.
                mPresenter.recruitmenPublish(AuthManager.getAuth().getId() + "", tvPositionName.getMsg(),
                        tvJobLable.getMsg(), tvPostionPrice.getMsg(),
                        tvCompanyIntroduce.getMsg(), tvPositionIntroduce.getMsg(),
                        tvContactPhone.getMsg(), area, tvAddress.getMsg(), tvContactName.getMsg());
                break;

        }
    }

    @Override
    public void loadAreas(String province, String areas) {
        // Keeps areas for the publish call and shows only province in the row.
        this.area = areas;
        tvAreas.setMsg(province);
    }

    @Override
    public void onSucess() {
        // Closes the screen without setting a result.
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and request code 1001 must match, so a cancelled picker leaves the label
        // row unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            lable = data.getStringExtra("type");
            tvJobLable.setMsg(lable);
        }
    }
}
