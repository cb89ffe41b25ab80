/*
 * A form screen for registering a spoil-disposal venue: the user enters its details, picks an
 * address on a map and a work period, and attaches three document images, then submits through the
 * presenter. initData fills the form from a locally stored draft first, then from an
 * AuthStatusBean extra if one is present; that extra also locks every input and hides the submit
 * button. Each picked image is uploaded through OssUtils, and its key arrives later as an
 * UploadEvent, which is matched to an image slot by the stored requestCode. Leaving by the back
 * key or the toolbar goes through show(), which may offer to save a draft, and a successful
 * submission deletes that draft.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.database.dao.EnterAuthDao;
import com.drametor.mucktransportapp.database.helper.EnterAuthHelper;
import com.drametor.mucktransportapp.di.component.DaggerEnterAuthComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.EnterAuthContract;
import com.drametor.mucktransportapp.mvp.presenter.EnterAuthPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.home.publish.TimeActivity;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.OssUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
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

public class EnterAuthActivity extends BaseActivity<EnterAuthPresenter> implements EnterAuthContract.View {

    @BindView(R.id.tv_goods_address)
    EditText tvGoodsAddress;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_work)
    MyItemTextView etWork;
    @BindView(R.id.et_enter)
    MyItemEditText etEnter;
    @BindView(R.id.et_site)
    EditText etSite;
    @BindView(R.id.iv_absorptive_allow)
    ShapeImageView ivAbsorptiveAllow;
    @BindView(R.id.iv_raisedust_approval)
    ShapeImageView ivRaisedustApproval;
    @BindView(R.id.iv_village_committee)
    ShapeImageView ivVillageCommittee;
    @BindView(R.id.btn_apply_auth)
    Button btnApplyAuth;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_backs)
    RelativeLayout back;

    /**
     * Upload keys of the three document images. An empty string means no image has been chosen
     * yet, and both the submit checks and show() test for exactly that.
     */
    private String absorptive_allow = "";
    private String raisedust_approval = "";
    private String village_committee = "";
    /**
     * Filled only from the TimeActivity result, where they are joined as "start~end" into the work
     * field.
     */
    private String startTime;
    private String endTime;

    /**
     * The place picked on the map; its coordinates are copied into conLatitude and conLongitude as
     * text.
     */
    private PoiItem userSelectPoiItem;
    /**
     * Request code of the last picked image. onEvent uses it to decide which image an upload key
     * belongs to.
     */
    private int requestCode;
    /**
     * Non-null only when an existing application is passed in; the screen is then read-only and
     * back simply finishes.
     */
    AuthStatusBean authStatusBean;

    /**
     * Coordinates kept as strings in the form the presenter and draft take; they stay "0" until a
     * draft, the extra or a map pick sets them.
     */
    private String conLongitude = "0";
    private String conLatitude = "0";
    /**
     * Sent as the first argument of consumptiveApply; 0 when the intent carries no "id" extra.
     */
    private int id = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, and injection sets mPresenter
        // through EnterAuthActivity_MembersInjector.
        DaggerEnterAuthComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource holding every view bound in EnterAuthActivity_ViewBinding.
        return R.layout.activity_enter_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        setTitle("消纳场主入驻");
        etEnter.getTv_msg().setInputType(8194);
        // Swaps the usual toolbar back area for toolbar_backs so that a tap runs show() instead of
        // closing the screen at once.
        toolbarBack.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
        // A stored draft is applied first; the extra block below runs after it, so when both exist
        // the extra's values overwrite the draft's.
        EnterAuthDao dao = EnterAuthHelper.query();
        if (dao != null) {
            tvGoodsAddress.setText(dao.getVenue_name());
            tvSelectAddress.setText(dao.getConAddress());
            etWork.setMsg(dao.getWork());
            etEnter.setMsg(dao.getEnter());
            etSite.setText(dao.getConInfo());
            absorptive_allow = dao.getConLicense();
            GlideUtils.load(this, ivAbsorptiveAllow, absorptive_allow,R.mipmap.ic_add_photo_1);
            raisedust_approval = dao.getConApproval();
            GlideUtils.load(this, ivRaisedustApproval, raisedust_approval,R.mipmap.ic_add_photo_1);
            village_committee = dao.getConProve();
            GlideUtils.load(this, ivVillageCommittee, village_committee,R.mipmap.ic_add_photo_1);
            conLatitude = dao.getConLatitude();
            conLongitude = dao.getConLongitude();
        }

       // Present when an already submitted application is being viewed.
       authStatusBean = getIntent().getParcelableExtra("extra");

        if (authStatusBean != null) {
            tvGoodsAddress.setText(authStatusBean.getVenue_name());
            tvSelectAddress.setText(authStatusBean.getAddress());
            etWork.setMsg(authStatusBean.getDuration());
            etEnter.setMsg(authStatusBean.getAccount());
            etSite.setText(authStatusBean.getInfo());
            absorptive_allow = authStatusBean.getLicense();
            GlideUtils.load(this, ivAbsorptiveAllow, absorptive_allow,R.mipmap.ic_add_photo_1);
            raisedust_approval = authStatusBean.getApproval();
            GlideUtils.load(this, ivRaisedustApproval, raisedust_approval,R.mipmap.ic_add_photo_1);
            village_committee = authStatusBean.getProve();
            GlideUtils.load(this, ivVillageCommittee, village_committee,R.mipmap.ic_add_photo_1);
            conLatitude=authStatusBean.getLatitude();
            conLongitude=authStatusBean.getLongitude();

            // Read-only mode: disabled views do not deliver clicks, so none of the pickers in
            // onViewClicked can be started.
            tvGoodsAddress.setEnabled(false);
            tvSelectAddress.setEnabled(false);
            etWork.setEnabled(false);
            etEnter.getTv_msg().setEnabled(false);
            etSite.setEnabled(false);
            ivAbsorptiveAllow.setEnabled(false);
            ivRaisedustApproval.setEnabled(false);
            ivVillageCommittee.setEnabled(false);
            btnApplyAuth.setVisibility(View.GONE);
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

    @OnClick({R.id.tv_select_address, R.id.et_work, R.id.iv_absorptive_allow, R.id.iv_raisedust_approval, R.id.iv_village_committee,R.id.btn_apply_auth})
    public void onViewClicked(View view) {
        // Request codes: 1001 map, 1006 time range, 1003 to 1005 one image picker for each
        // document slot; onActivityResult branches on these same numbers.
        switch (view.getId()) {
            case R.id.tv_select_address:
                startActivityForResult(new Intent(this, MapActivity.class), 1001);
                break;
            case R.id.et_work:
                Intent intent = new Intent(this, TimeActivity.class);
                intent.putExtra("type", true);
                startActivityForResult(intent, 1006);
                break;
            case R.id.iv_absorptive_allow:
                UIUtils.startPicker(this, 1, 1003);
                break;
            case R.id.iv_raisedust_approval:
                UIUtils.startPicker(this, 1, 1004);
                break;
            case R.id.iv_village_committee:
                UIUtils.startPicker(this, 1, 1005);
                break;

            // Checks run in order and stop at the first empty value with a toast;
            // village_committee is not checked and may be sent empty.
            case R.id.btn_apply_auth:
                String venueName = tvGoodsAddress.getText().toString();
                String address = tvSelectAddress.getText().toString();
                String work = etWork.getMsg();
                String enter = etEnter.getMsg();
                String siteInfo = etSite.getText().toString();

                if (TextUtils.isEmpty(venueName)) {
                    MyToast.show("请填写地点名称");
                    return;
                } else if (TextUtils.isEmpty(address)) {
                    MyToast.show("请选择具体地址");
                    return;
                } else if (TextUtils.isEmpty(work)) {
                    MyToast.show("请填写工期");
                    return;
                } else if (TextUtils.isEmpty(enter)) {
                    MyToast.show("请填写工程量大小");
                    return;
                } else if (TextUtils.isEmpty(siteInfo)) {
                    MyToast.show("请填写场地信息");
                    return;
                } else if (TextUtils.isEmpty(absorptive_allow)) {
                    MyToast.show("请选择消纳许可证");
                    return;
                } else if (TextUtils.isEmpty(raisedust_approval)) {
                    MyToast.show("请选择扬尘办批文");
                    return;
                }
                // Numbers become strings by concatenation, so id 0 is sent as "0"; the user id and
                // phone come from AuthManager.getAuth(). On success the presenter calls back
                // onSucess.
                mPresenter.consumptiveApply(id + "",AuthManager.getAuth().getId() + "", AuthManager.getAuth().getPhone(), venueName, address, conLongitude, conLatitude, siteInfo, absorptive_allow, raisedust_approval, village_committee);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and leave every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Stored for image results only, so a map or time pick (1001, 1006) made while an
            // upload runs does not take the upload key away from its image.
            if (requestCode != 1001 && requestCode != 1006) {
                this.requestCode = requestCode;
            }
            switch (requestCode) {
                case 1001:
                    // The map screen returns a PoiItem under "extra"; its double coordinates
                    // become text, for example 30.5 becomes "30.5".
                    userSelectPoiItem = data.getParcelableExtra("extra");
                    conLatitude = userSelectPoiItem.getLatLonPoint().getLatitude() + "";
                    conLongitude = userSelectPoiItem.getLatLonPoint().getLongitude() + "";
                    tvSelectAddress.setText(userSelectPoiItem.getTitle());
                    break;

                case 1003:
                    // Only the first picked file is uploaded; its key is applied later by onEvent,
                    // not here.
                    OssUtils.upload(this, result.get(0).getPath());
                    break;
                case 1004:
                    OssUtils.upload(this, result.get(0).getPath());
                    break;
                case 1005:
                    OssUtils.upload(this, result.get(0).getPath());
                    break;
                case 1006:
                    startTime = data.getStringExtra("start");
                    endTime = data.getStringExtra("end");
                    // For start "A" and end "B" the field shows "A~B".
                    etWork.setMsg(startTime + "~" + endTime);
                    break;
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    // The uploaded key goes to the image whose picker produced the last result
    @Subscribe
    public void onEvent(UploadEvent event) {
        // Example: after a pick with code 1005, the next upload key is stored in village_committee
        // and shown in ivVillageCommittee.
        if (requestCode==1003){
            absorptive_allow=event.getKey();
            GlideUtils.load(this, ivAbsorptiveAllow, absorptive_allow);
        }else if (requestCode==1004){
            raisedust_approval=event.getKey();
            GlideUtils.load(this, ivRaisedustApproval, raisedust_approval);
        }else if (requestCode==1005){
            village_committee=event.getKey();
            GlideUtils.load(this, ivVillageCommittee, village_committee);
        }
    }

    @Override
    public void onSucess() {
        // Returns RESULT_OK with the launching intent to the caller, and deletes the draft so the
        // next visit starts with an empty form.
        setResult(Activity.RESULT_OK,getIntent());
        EnterAuthHelper.del();
        finish();
    }

    /**
     * Three outcomes: a read-only view finishes at once, an entirely empty form finishes at once,
     * and anything else asks whether to save.
     */
    private void show() {
        if (authStatusBean!=null){
            finish();
        }else {
            String venueName = tvGoodsAddress.getText().toString();
            String address = tvSelectAddress.getText().toString();
            String work = etWork.getMsg();
            String enter = etEnter.getMsg();
            String siteInfo = etSite.getText().toString();

            // All eight values, including the three image keys, must be empty to skip the prompt.
            if (TextUtils.isEmpty(venueName) && TextUtils.isEmpty(address) && TextUtils.isEmpty(work) && TextUtils.isEmpty(enter) && TextUtils.isEmpty(siteInfo) && TextUtils.isEmpty(absorptive_allow) && TextUtils.isEmpty(raisedust_approval) && TextUtils.isEmpty(village_committee)) {
                finish();
            } else {
                // The left button discards the input and finishes; the right one saves a draft
                // through save().
                ConfirmDialog.showDialog(this, "温馨提示", "是否保存数据", "取消", "保存", new ConfirmDialog.OnLeftListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        EnterAuthActivity.this.finish();
                    }
                }, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        EnterAuthActivity.this.save();
                    }
                });
            }
        }
    }

    private void save() {
        String venueName = tvGoodsAddress.getText().toString();
        String address = tvSelectAddress.getText().toString();
        String work = etWork.getMsg();
        String enter = etEnter.getMsg();
        String siteInfo = etSite.getText().toString();
        // The draft takes "0" as its id and, unlike consumptiveApply, also keeps the work and
        // enter texts, which initData restores.
        EnterAuthHelper.save(new EnterAuthDao("0",AuthManager.getAuth().getId() + "", AuthManager.getAuth().getPhone(), venueName, address, conLongitude, conLatitude, siteInfo, absorptive_allow, raisedust_approval, village_committee, work, enter));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through show(); returning true consumes it so the default
        // finish does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
