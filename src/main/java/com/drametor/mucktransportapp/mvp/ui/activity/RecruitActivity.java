/*
 * Shows one recruitment posting taken from the launching Intent and lets the viewer either phone
 * the employer or, when the screen is opened for the poster's own entry, delete it. initData reads
 * the bean and the "type" flag, fills the views bound by RecruitActivity_ViewBinding, and wires
 * both buttons. The delete path calls the presenter stored by setupActivityComponent, and the
 * presenter reports back through onSucess, which broadcasts the deletion and closes the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.TagAdapter;
import com.drametor.mucktransportapp.bean.RecruitMentBean;
import com.drametor.mucktransportapp.di.component.DaggerRecruitComponent;
import com.drametor.mucktransportapp.event.RecruitDeleteEvent;
import com.drametor.mucktransportapp.mvp.contract.RecruitContract;
import com.drametor.mucktransportapp.mvp.presenter.RecruitPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.tag.FlowTagLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecruitActivity extends BaseActivity<RecruitPresenter> implements RecruitContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tag_recruit)
    FlowTagLayout tagRecruit;
    @BindView(R.id.tv_recruit_price)
    TextView tvRecruitPrice;
    @BindView(R.id.tv_recruit_address)
    TextView tvRecruitAddress;
    @BindView(R.id.tv_recruit_time)
    TextView tvRecruitTime;
    @BindView(R.id.tv_position_des)
    TextView tvPositionDes;
    @BindView(R.id.tv_company_introduce)
    TextView tvCompanyIntroduce;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.btn_contact_employ)
    Button btnContactEmploy;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    /**
     * True when the screen shows the poster's own posting. It is read from the "type" extra and
     * defaults to false, which shows the contact button instead of delete.
     */
    private boolean me = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRecruitComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recruit; //这个view不能为空
    }
    /**
     * The posting shown here. It is set once in initData and read later by both click listeners,
     * so every action applies to the posting the screen was opened with.
     */
    RecruitMentBean bean;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The Intent must carry a parcelable under "extra". If it is absent this is null, and the
        // first dereference below throws.
        bean = getIntent().getParcelableExtra("extra");
        me = getIntent().getBooleanExtra("type", false);
        setTitle("招聘详情");
        // The label string is split by UIUtils, and each resulting string becomes one tag in the
        // flow layout.
        final List<String> strings = UIUtils.getListStringSplitValue(bean.getLabel());
        final TagAdapter adapter = new TagAdapter(strings, this);
        tagRecruit.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tvTitle.setText(bean.getPosition_name());
        // The compensation is shown with a per-month suffix, so "5000" is displayed as "5000/月".
        tvRecruitPrice.setText(bean.getCompensation() + "/月");
        tvRecruitAddress.setText(bean.getAreas());
        tvRecruitTime.setText(TimeUtils.getMMDD(bean.getPublish_time()));
        tvPositionDes.setText(bean.getJob_description());
        tvCompanyIntroduce.setText(bean.getCompany_intro());
        tvWorkAddress.setText(bean.getAddress());
        // Without CALL_PHONE, a tap only requests the permission with request code 1 and returns.
        // The confirm dialog therefore opens only on a tap made while the permission is held.
        btnContactEmploy.setOnClickListener(v -> {
            if (ActivityCompat.checkSelfPermission(RecruitActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(RecruitActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            ConfirmDialog.showDialog(RecruitActivity.this, "拨打电话", bean.getContact_phone(), "取消", "拨打", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {

                    // The permission is checked again at confirm time because it can change while
                    // the dialog is open, and PhoneUtils.call needs it to place the call.
                    if (ActivityCompat.checkSelfPermission(RecruitActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(RecruitActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(bean.getContact_phone());
                }
            });

        });

        // Exactly one action button is visible: the poster sees delete and everyone else sees
        // contact.
        if (me) {
            btnContactEmploy.setVisibility(View.GONE);
            btn_delete.setVisibility(View.VISIBLE);
        } else {
            btnContactEmploy.setVisibility(View.VISIBLE);
            btn_delete.setVisibility(View.GONE);
        }
        btn_delete.setOnClickListener(v -> {
            ConfirmDialog.showDialog(this, "温馨提示", "是否删除该信息", "取消", "确认", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    // Deletes by recruit id through the presenter. The screen stays open until the
                    // presenter calls onSucess.
                    mPresenter.delete(bean.getRecruit_id());
                }
            });
        });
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
        // Throws at once on a null message instead of passing it on to the snackbar.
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
     * Runs after a successful delete. It posts a RecruitDeleteEvent for any subscribers and then
     * closes this screen.
     */
    @Override
    public void onSucess() {
        EventBus.getDefault().post(new RecruitDeleteEvent());
        finish();
    }

    /**
     * This screen shows a single posting from its Intent, so list results are ignored.
     */
    @Override
    public void onLoadRecruit(List<RecruitMentBean> list) {

    }
}
