/*
 * Runs the job-application posting screen: it collects name, phone, address, driving years,
 * expected salary and an introduction, plus five document photos, and submits them through the
 * presenter. Each photo slot starts a picker with its own request code. onActivityResult stores
 * that code in requestCode and uploads the chosen file. onEvent later uses the stored code to
 * decide which key field and image view the upload result belongs to. loadAreas fills the address
 * text and the area value that is sent on submit. onSucess closes the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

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
import com.drametor.mucktransportapp.di.component.DaggerPostJobComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.PostJobContract;
import com.drametor.mucktransportapp.mvp.presenter.PostJobPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.OssUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyItemEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PostJobActivity extends BaseActivity<PostJobPresenter> implements PostJobContract.View {


    @BindView(R.id.iv_upload_drive)
    ShapeImageView ivUploadDrive;
    @BindView(R.id.iv_upload_occupational)
    ShapeImageView ivUploadOccupational;
    @BindView(R.id.iv_upload_identity)
    ShapeImageView ivUploadIdentity;
    @BindView(R.id.btn_now_post)
    Button btnNowPost;
    @BindView(R.id.tv_job_name)
    MyItemEditText tvJobName;
    @BindView(R.id.tv_job_phone)
    MyItemEditText tvJobPhone;
    @BindView(R.id.tv_job_address)
    MyItemTextView tvJobAddress;
    @BindView(R.id.tv_job_age)
    MyItemEditText tvJobAge;
    @BindView(R.id.tv_job_salary)
    MyItemEditText tvJobSalary;
    @BindView(R.id.tv_job_introduce)
    MyItemEditText tvJobIntroduce;
    @BindView(R.id.iv_upload_drive_the)
    ShapeImageView ivUploadDriveThe;
    @BindView(R.id.iv_upload_identity_the)
    ShapeImageView ivUploadIdentityThe;

    /**
     * These hold the keys from upload events for the five photo slots. Each stays null until its
     * event arrives, and submit stops with a toast while any of them is empty.
     */
    private String upload_drive, upload_drive_the, upload_occupational, upload_identity, upload_identity_the;
    /**
     * Holds the value set by loadAreas and sent to publishApplyJob as the location. The text the
     * user sees is kept separately in tvJobAddress.
     */
    private String area;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter,
        // which the address picker and submit paths call.
        DaggerPostJobComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Every id bound in this activity must exist in this layout, or binding throws.
        return R.layout.activity_post_job;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("发布应聘");
        // These input types only steer the soft keyboard: phone digits for the phone, whole
        // numbers for the age field, and, through the OR-ed flags, numbers with a decimal point
        // for salary.
        tvJobPhone.getTv_msg().setInputType(InputType.TYPE_CLASS_PHONE);
        tvJobAge.getTv_msg().setInputType(InputType.TYPE_CLASS_NUMBER);
        tvJobSalary.getTv_msg().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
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
        // A null message throws here before any snackbar is shown.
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


    // Request code of the picker whose image is being uploaded
    private int requestCode;

    @OnClick({R.id.iv_upload_drive, R.id.iv_upload_occupational, R.id.iv_upload_identity, R.id.tv_job_address, R.id.iv_upload_drive_the,R.id.iv_upload_identity_the,R.id.btn_now_post})
    public void onViewClicked(View view) {
        // Each photo slot gets its own request code: 1003 ivUploadDrive, 1004 ivUploadDriveThe,
        // 1005 ivUploadOccupational, 1006 ivUploadIdentity, 1007 ivUploadIdentityThe.
        // onActivityResult and onEvent switch on the same numbers, so all three places must change
        // together.
        switch (view.getId()) {
            case R.id.iv_upload_drive:
                UIUtils.startPicker(this, 1, 1003);
                break;
            case R.id.iv_upload_occupational:
                UIUtils.startPicker(this, 1, 1005);
                break;
            case R.id.iv_upload_identity:
                UIUtils.startPicker(this, 1, 1006);
                break;
            case R.id.iv_upload_drive_the:
                UIUtils.startPicker(this, 1, 1004);
                break;
            case R.id.iv_upload_identity_the:
                UIUtils.startPicker(this, 1, 1007);
                break;
            case R.id.tv_job_address:
                // The chosen address comes back through loadAreas, which sets both the shown text
                // and area.
                mPresenter.onAddressPicker(this);
                break;
            case R.id.btn_now_post:
                // Checks run in form order and stop at the first empty value, so only one toast
                // shows per tap. All six text fields are checked before the photo keys.
                if (TextUtils.isEmpty(tvJobName.getMsg())){
                    MyToast.show("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvJobPhone.getMsg())){
                    MyToast.show("联系方式不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvJobAddress.getMsg())){
                    MyToast.show("求职地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvJobAge.getMsg())){
                    MyToast.show("驾龄不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvJobSalary.getMsg())){
                    MyToast.show("期望薪资不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvJobIntroduce.getMsg())){
                    MyToast.show("个人介绍不能为空");
                    return;
                }
                if (TextUtils.isEmpty(upload_drive)) {
                    MyToast.show("请选择驾驶证正页");
                    return;
                }
                if (TextUtils.isEmpty(upload_drive_the)) {
                    MyToast.show("请选择驾驶证副页");
                    return;
                }
                if (TextUtils.isEmpty(upload_drive_the)) {
                    MyToast.show("请选择驾驶证副页");
                    return;
                }
                if (TextUtils.isEmpty(upload_occupational)) {
                    MyToast.show("请选择从业资格证");
                    return;
                }
                if (TextUtils.isEmpty(upload_identity)) {
                    MyToast.show("身份证正面不能为空");
                    return;
                }
                if (TextUtils.isEmpty(upload_identity_the)) {
                    MyToast.show("身份证反面不能为空");
                    return;
                }
                // getId()+"" turns the user id into a String. area, not the visible address text,
                // is sent as the location. The photo arguments are upload keys, not local file
                // paths.
                mPresenter.publishApplyJob(AuthManager.getAuth().getId()+"",  tvJobName.getMsg(), tvJobPhone.getMsg(), area, tvJobAge.getMsg(), tvJobSalary.getMsg(),
                        tvJobIntroduce.getMsg(), upload_drive, upload_drive_the, upload_occupational,upload_identity,
                        upload_identity_the);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, so that slot's previous key and image stay as they were.
        if (resultCode == RESULT_OK) {
            // Only the first selected file is uploaded.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The upload result carries no slot, so this field is the only link from the event
            // back to the slot that asked for it.
            this.requestCode = requestCode;
            // All five cases upload the same way; the code matters only later, in onEvent. Any
            // other request code uploads nothing.
            switch (requestCode) {
                case 1003:
                    OssUtils.upload(this, selectList.get(0).getPath());
                    break;
                case 1004:
                    OssUtils.upload(this, selectList.get(0).getPath());
                    break;
                case 1005:
                    OssUtils.upload(this, selectList.get(0).getPath());
                    break;
                case 1006:
                    OssUtils.upload(this, selectList.get(0).getPath());
                    break;
                case 1007:
                    OssUtils.upload(this, selectList.get(0).getPath());
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(UploadEvent event) {
        // Picks the slot by the request code last stored in onActivityResult, saves the event's
        // key and loads the image from that key. A code outside 1003 to 1007 leaves every slot
        // unchanged.
        if (requestCode == 1003) {
            upload_drive = event.getKey();
            GlideUtils.load(this, ivUploadDrive, upload_drive);
        } else if (requestCode == 1004) {
            upload_drive_the = event.getKey();
            GlideUtils.load(this, ivUploadDriveThe, upload_drive_the);
        } else if (requestCode == 1005) {
            upload_occupational = event.getKey();
            GlideUtils.load(this, ivUploadOccupational, upload_occupational);
        } else if (requestCode == 1006) {
            upload_identity = event.getKey();
            GlideUtils.load(this, ivUploadIdentity, upload_identity);
        }else if (requestCode == 1007) {
            upload_identity_the = event.getKey();
            GlideUtils.load(this, ivUploadIdentityThe, upload_identity_the);
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this activity into event-bus registration, which onEvent depends on.
        return true;
    }

    @Override
    public void loadAreas(String data, String area) {
        this.area = area;
        tvJobAddress.setMsg(data);
    }

    @Override
    public void onSucess() {
        finish();
    }
}
