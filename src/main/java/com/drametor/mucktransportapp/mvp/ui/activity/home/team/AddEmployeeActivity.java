/*
 * Screen for adding a team member or editing one: an EmployeeBean extra switches it to edit mode
 * and fills the form. initData asks the presenter for the permission options, and onSucess(list)
 * shows them in the adapter with the member's existing permissions checked. The position comes
 * back from PositionActivity under request 1001. The photo is picked under request 1003 and
 * uploaded through OssUtils, and an UploadEvent on the event bus then supplies the photo key. Save
 * checks the form and calls addStaff or editStaff; the presenter's success callback returns
 * RESULT_OK and closes the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.JurisdictionAdapter;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.bean.PermissionItemBean;
import com.drametor.mucktransportapp.bean.PositionBean;
import com.drametor.mucktransportapp.di.component.DaggerAddEmployeeComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.AddEmployeeContract;
import com.drametor.mucktransportapp.mvp.presenter.AddEmployeePresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.OssUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ClearEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddEmployeeActivity extends BaseActivity<AddEmployeePresenter> implements AddEmployeeContract.View {


    @BindView(R.id.et_employee_name)
    ClearEditText etEmployeeName;
    @BindView(R.id.et_employee_phone)
    EditText etEmployeePhone;
    @BindView(R.id.tv_update_phone)
    TextView tvUpdatePhone;
    @BindView(R.id.tv_employee_position)
    MyItemTextView tvEmployeePosition;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @BindView(R.id.lv_jurisdiction)
    RecyclerView lvJurisdiction;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Holds the permission items; their check flags are read back when saving.
     */
    JurisdictionAdapter adapter;

    /**
     * Null means add mode; otherwise it is the member being edited, and its id goes to editStaff.
     */
    EmployeeBean bean;
    private String photoUrl;
    /**
     * Stays 0 until a position is loaded or picked, and save refuses while it is 0.
     */
    private int position_id;
    /**
     * Read from the "type" extra, default 0, and passed to the permission list, the position
     * picker and both save calls.
     */
    private int type;
    /**
     * Taken from the edited member, or in add mode from the current AuthManager permission id.
     */
    private int p_id;
    private PositionBean positionBean;
    /**
     * The member's existing permission ids as one string; it stays null in add mode, so nothing is
     * pre-checked.
     */
    private String personnel_ids;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddEmployeeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_employee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        bean = getIntent().getParcelableExtra("extra");
        type = getIntent().getIntExtra("type", 0);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        // The adapter is attached before the request goes out. onSucess reads personnel_ids, which
        // is only set further down, so pre-checking relies on the list arriving after initData
        // returns.
        RefreshUtils.initList(lvJurisdiction, 1);
        adapter = new JurisdictionAdapter();
        lvJurisdiction.setAdapter(adapter);
        mPresenter.getPermissionList(type);
        if (bean != null) {
            this.setTitle("编辑团队成员");
            etEmployeeName.setText(bean.getName());
            etEmployeePhone.setText(bean.getPhone());
            // The phone number is locked while editing, so only the name, position, photo and
            // permissions can change.
            etEmployeePhone.setEnabled(false);
            tvEmployeePosition.setMsg(bean.getPosition_name());
            position_id = bean.getCheck_position_id();
            personnel_ids = bean.getPersonnel_ids();
            p_id = bean.getP_id();
            photoUrl = bean.getPhoto();
            GlideUtils.load(this, ivAddPhoto, bean.getPhoto());
        } else {
            this.setTitle("添加团队成员");
            p_id = AuthManager.getPermission().getId();
        }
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


    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.tv_right, R.id.tv_employee_position, R.id.iv_add_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Collects the ids of the checked permissions as strings, which
                // UIUtils.getStringSplitValue joins for the request.
                List<String> ids = new ArrayList<>();
                for (PermissionItemBean itemBean : adapter.getData()) {
                    if (itemBean.isCheck()) {
                        ids.add(itemBean.getId() + "");
                    }
                }
                String phone = etEmployeePhone.getText().toString();
                // The name argument is the displayed position text; the member's name is the typed
                // one.
                String name = tvEmployeePosition.getMsg();
                // The checks run in order, and the first one that fails shows a toast and stops
                // the save. For example, with a phone filled in but position_id still 0, only the
                // position toast appears and nothing is sent. The typed name is not checked.
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("请输入手机号");
                    return;
                }
                if (position_id == 0) {
                    MyToast.show("请选择工作岗位");
                    return;
                }
                if (TextUtils.isEmpty(photoUrl)) {
                    MyToast.show("请选择员工照片");
                    return;
                }
                if (ids.size() == 0) {
                    MyToast.show("请添加权限");
                    return;
                }
                if (bean == null) {
                    mPresenter.addStaff(etEmployeeName.getText().toString(), phone, position_id, name, photoUrl, p_id, UIUtils.getStringSplitValue(ids), type);
                } else {
                    // The member id goes first as a string, with an empty second argument; the
                    // typed name is passed last here.
                    mPresenter.editStaff(bean.getId() + "", "", phone, position_id, name, photoUrl, p_id, UIUtils.getStringSplitValue(ids), type, etEmployeeName.getText().toString());
                }
                break;
            case R.id.tv_employee_position:
                Intent intent = new Intent(this, PositionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                // The result comes back in onActivityResult under 1001.
                startActivityForResult(intent, 1001);
                break;
            case R.id.iv_add_photo:
                // The picker result arrives in onActivityResult under request code 1003.
                UIUtils.startPicker(this, 1, 1003);
                break;
        }
    }

    @Override
    public void onSucess(List<PermissionItemBean> list) {
        // Pre-check the permissions the employee already has
        List<String> strings = UIUtils.getListStringSplitValue(personnel_ids);
        for (PermissionItemBean itemBean : list) {
            for (String s : strings) {
                if ((itemBean.getId() + "").equals(s)) {
                    itemBean.setCheck(true);
                }
            }
        }
        adapter.setNewData(list);
    }

    @Override
    public void onSucess() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * The request code of the last picked photo. onEvent uses it to accept only uploads from the
     * photo picker.
     */
    private int requestCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the form as it was.
        if (resultCode == RESULT_OK) {
            // A position pick made while the photo uploads leaves the code on the photo.
            if (requestCode == 1003) {
                this.requestCode = requestCode;
            }
            switch (requestCode) {
                case 1001:
                    // PositionActivity puts the chosen PositionBean under "extra".
                    positionBean = data.getParcelableExtra("extra");
                    tvEmployeePosition.setMsg(positionBean.getRole_name());
                    position_id = positionBean.getId();
                    break;
                case 1003:
                    // Only the first selected file is uploaded; photoUrl is set later, by onEvent.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    OssUtils.upload(this, list.get(0).getPath());
                    break;
            }
        }

    }

    /**
     * Receives events because useEventBus returns true.
     */
    @Subscribe
    public void onEvent(UploadEvent event) {
        // Only take uploads started from the photo picker
        if (requestCode == 1003) {
            photoUrl = event.getKey();
            GlideUtils.load(this, ivAddPhoto, photoUrl);
        }
    }
}
