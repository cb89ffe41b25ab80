/*
 * Shows one job-seeker posting passed in the intent, and offers either a phone call or a delete
 * depending on the boolean "type" extra. initData fills the text views, gathers the non-empty
 * certificate image keys into an image list, and wires both buttons through confirmation dialogs.
 * The delete goes through the presenter, which reports back through onSucess; that method posts
 * ToEmployEvent and closes the page. The loading and message callbacks use the shared progress
 * dialog and the snackbar.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.ImagAdapter;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.di.component.DaggerToEmployComponent;
import com.drametor.mucktransportapp.event.ToEmployEvent;
import com.drametor.mucktransportapp.mvp.contract.ToEmployContract;
import com.drametor.mucktransportapp.mvp.presenter.ToEmployPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Job-seeker detail ("extra" DrivingBean). Others can call the seeker; the author ("type" true)
 * can delete the post instead.
 */
public class ToEmployActivity extends BaseActivity<ToEmployPresenter> implements ToEmployContract.View {
    @BindView(R.id.iv_employ_head)
    ShapeImageView ivEmployHead;
    @BindView(R.id.tv_employ_name)
    TextView tvEmployName;
    @BindView(R.id.tv_employ_request)
    TextView tvEmployRequest;
    @BindView(R.id.tv_employ_price)
    TextView tvEmployPrice;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.lv_image)
    RecyclerView lvImage;
    @BindView(R.id.btn_contact_employ)
    Button btnContactEmploy;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    /**
     * The posting read in initData. The button callbacks read its phone and id later, so it must
     * stay set for the life of the page.
     */
    private DrivingBean bean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerToEmployComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_to_employ;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("求职详情");
        bean = getIntent().getParcelableExtra("extra");
        // A missing "type" extra defaults to false, which shows the contact button instead of the
        // delete button.
        boolean me = getIntent().getBooleanExtra("type", false);
        tvEmployName.setText(bean.getName());
        tvEmployRequest.setText(bean.getDriving_age());
        // The salary is wrapped in a prefix and a per-month suffix; for example, 6000 shows as
        // 期望薪资：¥6000/月.
        tvEmployPrice.setText("期望薪资：¥" + bean.getSalary() + "/月");
        tvIntroduce.setText(bean.getIntro());

        // Licence and qualification photos only; the ID card photos are not shown.
        List<String> images = new ArrayList<>();
        // Null or empty keys are skipped. A posting with only getDrivers_license set yields a
        // one-item list with no blank cells.
        for (String img : new String[]{bean.getDrivers_license(), bean.getDrivers_license_the(), bean.getIndustry_qualification_certificate()}) {
            if (!TextUtils.isEmpty(img)) images.add(img);
        }
        RefreshUtils.initList(lvImage);
        ImagAdapter adapter = new ImagAdapter();
        lvImage.setAdapter(adapter);
        adapter.setNewData(images);

        // Exactly one of the two buttons is visible: when me is true only delete shows, otherwise
        // only contact shows.
        btnContactEmploy.setVisibility(me ? View.GONE : View.VISIBLE);
        btnDelete.setVisibility(me ? View.VISIBLE : View.GONE);
        btnContactEmploy.setOnClickListener(v ->
                ConfirmDialog.showDialog(this, "拨打电话", bean.getPhone(), "取消", "拨打", null, dialog -> {
                    // If CALL_PHONE is not granted, the permission is requested and this tap ends
                    // without dialling. The call is placed only on a later tap made after the
                    // grant.
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(bean.getPhone());
                }));
        btnDelete.setOnClickListener(v ->
                ConfirmDialog.showDialog(this, "温馨提示", "是否删除该信息", "取消", "确认", null, dialog -> mPresenter.delete(bean.getId())));
    }

    @Override
    public void onSucess() {
        // The event is posted before finish, so subscribers learn of the deletion as this page
        // goes away.
        EventBus.getDefault().post(new ToEmployEvent());
        finish();
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading drive the shared progress dialog around presenter requests.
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
}
