/*
 * Collects a disposal site's text fields, map location, contact phone and six image keys, and
 * submits them through the presenter as either a new site or an edit of the site passed in the
 * intent extra "extra". In edit mode the form is filled from that bean; in add mode it is filled
 * from a locally saved draft, and leaving with any input offers to save that draft. Each image tap
 * opens a picker with its own request code from 1003 to 1008, the picked file is uploaded, and the
 * UploadEvent's key is stored in the field chosen by the last image request code. Submit checks
 * the fields in a fixed order and stops at the first empty one; success deletes the draft and
 * finishes with RESULT_OK.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.place;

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
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.database.helper.PlaceDao;
import com.drametor.mucktransportapp.di.component.DaggerAddPlaceComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.AddPlaceContract;
import com.drametor.mucktransportapp.mvp.presenter.AddPlacePresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.ContactPhoneActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.MapActivity;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.OssUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * ================================================
 * 添加场地
 * <p>
 * ================================================
 */
public class AddPlaceActivity extends BaseActivity<AddPlacePresenter> implements AddPlaceContract.View {
    @BindView(R.id.toolbar_backs)
    RelativeLayout back;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.et_place_name)
    EditText etPlaceName;
    @BindView(R.id.et_refued_goods)
    EditText etRefuedGoods;
    @BindView(R.id.tv_position_address)
    TextView tvPositionAddress;
    @BindView(R.id.iv_place_head)
    ShapeImageView ivPlaceHead;
    @BindView(R.id.iv_absorptive_allow)
    ShapeImageView ivAbsorptiveAllow;
    @BindView(R.id.et_goods_info)
    EditText etGoodsInfo;
    @BindView(R.id.iv_raisedust_approval)
    ShapeImageView ivRaisedustApproval;
    @BindView(R.id.iv_correlation_prove)
    ShapeImageView ivCorrelationProve;
    @BindView(R.id.iv_principal_identity_is)
    ShapeImageView ivPrincipalIdentityIs;
    @BindView(R.id.iv_principal_identity_the)
    ShapeImageView ivPrincipalIdentityThe;
    @BindView(R.id.tv_contact_phone)
    MyItemTextView tvContactPhone;
    @BindView(R.id.btn_apply_auth)
    Button btnApplyAuth;

    /**
     * Image keys start as empty strings and are set from the edit bean, the draft or an
     * UploadEvent; TextUtils.isEmpty treats both empty and null as missing in the submit and leave
     * checks.
     */
    private String place_head = "";
    private String absorptive_allow = "";
    private String raisedust_approval = "";
    private String correlation_prove = "";
    private String principal_identity_is = "";
    private String principal_identity_the = "";
    /**
     * District name taken from the picked POI's getAdName() or from the bean; submit refuses an
     * empty value, so an add without a draft needs a map pick first.
     */
    private String areas="";

    private PoiItem userSelectPoiItem;
    /**
     * Stay 0.0 until a map pick, the edit bean or a draft sets them; submit does not check them.
     */
    private double longitude;
    private double latitude;
    /**
     * Null in add mode. Once non-null, submit calls editPlace with its id instead of addPlace.
     */
    private ConsumtiveSiteBean siteBean;

    /**
     * Builds the Dagger component with this activity as the view and injects mPresenter, which
     * onViewClicked needs before any submit.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddPlaceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        siteBean = getIntent().getParcelableExtra("extra");
        // Edit mode: the form and every image key come from the passed bean, so an unchanged
        // submit resends the stored values.
        if (null != siteBean) {
            setTitle("编辑场地");
            areas=siteBean.getAreas();
            etPlaceName.setText(siteBean.getSite_name());
            tvPositionAddress.setText(siteBean.getAddress());
            tvContactPhone.setMsg(siteBean.getPhone());
            etGoodsInfo.setText(siteBean.getReceive());
            etRefuedGoods.setText(siteBean.getRefused());

            longitude = siteBean.getLongitude();
            latitude = siteBean.getLatitude();
            place_head = siteBean.getImg();
            absorptive_allow = siteBean.getLicense();
            raisedust_approval = siteBean.getDust_approval();
            correlation_prove = siteBean.getOther();
            principal_identity_is = siteBean.getId_card_is();
            principal_identity_the = siteBean.getId_card_the();

            // Edit mode uses the three-argument load, while the draft branch passes the add-photo
            // images as an extra argument.
            GlideUtils.load(this, ivPlaceHead, siteBean.getImg());
            GlideUtils.load(this, ivAbsorptiveAllow, siteBean.getLicense());
            GlideUtils.load(this, ivRaisedustApproval, siteBean.getDust_approval());
            GlideUtils.load(this, ivCorrelationProve, siteBean.getOther());
            GlideUtils.load(this, ivPrincipalIdentityIs, siteBean.getId_card_is());
            GlideUtils.load(this, ivPrincipalIdentityThe, siteBean.getId_card_the());
        }else {
            setTitle("添加场地");
            // Swaps the default back bar for the custom one whose click goes through show(), so
            // leaving add mode can offer to keep a draft.
            toolbarBack.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show();
                }
            });
            // restore a locally saved draft, if any (a local: the screen stays in add mode)
            ConsumtiveSiteBean siteBean = PlaceDao.query();

            if (null != siteBean) {
                areas=siteBean.getAreas();
                etPlaceName.setText(siteBean.getSite_name());
                tvPositionAddress.setText(siteBean.getAddress());
                tvContactPhone.setMsg(siteBean.getPhone());
                etGoodsInfo.setText(siteBean.getReceive());
                etRefuedGoods.setText(siteBean.getRefused());

                longitude = siteBean.getLongitude();
                latitude = siteBean.getLatitude();
                place_head = siteBean.getImg();
                absorptive_allow = siteBean.getLicense();
                raisedust_approval = siteBean.getDust_approval();
                correlation_prove = siteBean.getOther();
                principal_identity_is = siteBean.getId_card_is();
                principal_identity_the = siteBean.getId_card_the();

                // The place photo passes ic_add_photo, the five document images pass
                // ic_add_photo_1.
                GlideUtils.load(this, ivPlaceHead, siteBean.getImg(),R.mipmap.ic_add_photo);
                GlideUtils.load(this, ivAbsorptiveAllow, siteBean.getLicense(),R.mipmap.ic_add_photo_1);
                GlideUtils.load(this, ivRaisedustApproval, siteBean.getDust_approval(),R.mipmap.ic_add_photo_1);
                GlideUtils.load(this, ivCorrelationProve, siteBean.getOther(),R.mipmap.ic_add_photo_1);
                GlideUtils.load(this, ivPrincipalIdentityIs, siteBean.getId_card_is(),R.mipmap.ic_add_photo_1);
                GlideUtils.load(this, ivPrincipalIdentityThe, siteBean.getId_card_the(),R.mipmap.ic_add_photo_1);
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_place;
    }

    @Override
    public void showLoading() {
        DialogUtils.showWithStatus(this);
    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
    }

    /**
     * Maps each tappable view to a request code: map 1001, phone 1002, place photo 1003, license
     * 1004, dust approval 1005, other proof 1006, ID front 1007, ID back 1008; onActivityResult
     * and onEvent rely on the same numbers.
     */
    @OnClick({R.id.tv_position_address, R.id.iv_place_head, R.id.iv_absorptive_allow, R.id.iv_raisedust_approval,
            R.id.iv_correlation_prove, R.id.iv_principal_identity_is, R.id.iv_principal_identity_the, R.id.tv_contact_phone, R.id.btn_apply_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_absorptive_allow:
                // The second argument is 1 for every picker call here, and onActivityResult reads
                // only the first selected item.
                UIUtils.startPicker(this, 1, 1004);
                break;
            case R.id.iv_correlation_prove:
                UIUtils.startPicker(this, 1, 1006);
                break;
            case R.id.iv_place_head:
                UIUtils.startPicker(this, 1, 1003);
                break;
            case R.id.iv_principal_identity_is:
                UIUtils.startPicker(this, 1, 1007);
                break;
            case R.id.iv_principal_identity_the:
                UIUtils.startPicker(this, 1, 1008);
                break;
            case R.id.iv_raisedust_approval:
                UIUtils.startPicker(this, 1, 1005);
                break;
            case R.id.tv_contact_phone:
                startActivityForResult(new Intent(this, ContactPhoneActivity.class), 1002);
                break;
            case R.id.tv_position_address:
                startActivityForResult(new Intent(this, MapActivity.class), 1001);
                break;
            case R.id.btn_apply_auth:
                String place_name = etPlaceName.getText().toString();
                String place_address = tvPositionAddress.getText().toString();
                String contact_phone = tvContactPhone.getMsg();
                String goods_info = etGoodsInfo.getText().toString();
                String refued_goods = etRefuedGoods.getText().toString();
                // Checks run in a fixed order and only the first empty field is reported; for
                // example, a filled name with an empty address shows "请输入具体地址" and sends nothing.
                if (TextUtils.isEmpty(place_name)) {
                    MyToast.show("请输入消纳场名称");
                } else if (TextUtils.isEmpty(place_address)) {
                    MyToast.show("请输入具体地址");
                } else if (TextUtils.isEmpty(contact_phone)) {
                    MyToast.show("请输入联系电话");
                } else if (TextUtils.isEmpty(goods_info)) {
                    MyToast.show("请输入可接受货物");
                } else if (TextUtils.isEmpty(refued_goods)) {
                    MyToast.show("请输入拒收货物");
                } else if (TextUtils.isEmpty(place_head)) {
                    MyToast.show("请选择装厂图片");
                } else if (TextUtils.isEmpty(absorptive_allow)) {
                    MyToast.show("请选择消纳场许可证");
                } else if (TextUtils.isEmpty(raisedust_approval)) {
                    MyToast.show("请选择扬尘文批文");
                } else if (TextUtils.isEmpty(correlation_prove)) {
                    MyToast.show("请选择其他证明");
                } else if (TextUtils.isEmpty(principal_identity_is)) {
                    MyToast.show("请选择负责人身份证正面");
                } else if (TextUtils.isEmpty(principal_identity_the)) {
                    MyToast.show("请选择负责人身份证反面");
                } else if (TextUtils.isEmpty(areas)) {
                    MyToast.show("区域为空，请重新选择地址");
                } else {
                    // The field is null in add mode, including when a draft was restored, so a
                    // restored draft is still sent as a new site.
                    if (null==siteBean){
                        // Add sends 0 as the site id, edit sends the bean's id; both send the
                        // logged-in user's id from AuthManager.
                        mPresenter.addPlace(0,AuthManager.getAuth().getId(), place_name, place_address, longitude, latitude, contact_phone, goods_info, refued_goods, place_head, absorptive_allow, raisedust_approval, correlation_prove, principal_identity_is, principal_identity_the,areas);
                    }else {
                        mPresenter.editPlace(siteBean.getId(),AuthManager.getAuth().getId(), place_name, place_address, longitude, latitude, contact_phone, goods_info, refued_goods, place_head, absorptive_allow, raisedust_approval, correlation_prove, principal_identity_is, principal_identity_the,areas);
                    }
                }
                break;
        }
    }

    // request code of the last picked image, tells which image an upload event belongs to
    private int requestCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the form and the stored request code stay as
        // they were.
        if (resultCode == RESULT_OK) {
            // Stored for image results only, so a location or phone pick (1001, 1002) made while
            // an upload runs does not take the upload key away from its image.
            if (requestCode != 1001 && requestCode != 1002) {
                this.requestCode = requestCode;
            }
            switch (requestCode) {
                case 1001:
                    // The POI title becomes the shown address, its LatLonPoint gives the
                    // coordinates and its getAdName() gives the district used by the submit check.
                    userSelectPoiItem = data.getParcelableExtra("extra");
                    tvPositionAddress.setText(userSelectPoiItem.getTitle());
                    longitude = userSelectPoiItem.getLatLonPoint().getLongitude();
                    latitude = userSelectPoiItem.getLatLonPoint().getLatitude();
                    areas=userSelectPoiItem.getAdName();
                    break;
                case 1002:
                    // Only the shown text changes; submit reads the number back through getMsg().
                    tvContactPhone.setMsg(data.getStringExtra("extra"));
                    break;
                case 1003:
                    // Only the first picked item is uploaded; the upload result arrives later as
                    // an UploadEvent, not here.
                    List<LocalMedia> images1 = PictureSelector.obtainMultipleResult(data);
                    OssUtils.upload(this, images1.get(0).getPath());
                    break;
                case 1004:
                    List<LocalMedia> images2 = PictureSelector.obtainMultipleResult(data);
                    OssUtils.upload(this, images2.get(0).getPath());
                    break;
                case 1005:
                    List<LocalMedia> images3 = PictureSelector.obtainMultipleResult(data);
                    OssUtils.upload(this, images3.get(0).getPath());
                    break;
                case 1006:
                    List<LocalMedia> images4 = PictureSelector.obtainMultipleResult(data);
                    OssUtils.upload(this, images4.get(0).getPath());
                    break;
                case 1007:
                    List<LocalMedia> images5 = PictureSelector.obtainMultipleResult(data);
                    OssUtils.upload(this, images5.get(0).getPath());
                    break;
                case 1008:
                    List<LocalMedia> images6 = PictureSelector.obtainMultipleResult(data);
                    OssUtils.upload(this, images6.get(0).getPath());
                    break;
            }
        }
    }

    /**
     * The key goes to whichever image the most recent image pick targeted, so this relies on
     * requestCode still holding the code of the pick whose upload finished; an event with no image
     * pick yet (code 0) changes nothing.
     */
    @Subscribe
    public void onEvent(UploadEvent event) {
        if (requestCode == 1003) {
            place_head = event.getKey();
            GlideUtils.load(this, ivPlaceHead, place_head);
        } else if (requestCode == 1004) {
            absorptive_allow = event.getKey();
            GlideUtils.load(this, ivAbsorptiveAllow, absorptive_allow);
        } else if (requestCode == 1005) {
            raisedust_approval = event.getKey();
            GlideUtils.load(this, ivRaisedustApproval, raisedust_approval);
        } else if (requestCode == 1006) {
            correlation_prove = event.getKey();
            GlideUtils.load(this, ivCorrelationProve, correlation_prove);
        } else if (requestCode == 1007) {
            principal_identity_is = event.getKey();
            GlideUtils.load(this, ivPrincipalIdentityIs, principal_identity_is);
        } else if (requestCode == 1008) {
            principal_identity_the = event.getKey();
            GlideUtils.load(this, ivPrincipalIdentityThe, principal_identity_the);
        }
    }

    /**
     * Lets the base activity register this instance on EventBus, which onEvent needs to receive
     * UploadEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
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
     * Runs for both add and edit; it returns the launch intent with RESULT_OK and deletes the
     * local draft in both cases.
     */
    @Override
    public void onSucess() {
        setResult(RESULT_OK, getIntent());
        PlaceDao.del();
        finish();
    }

    /**
     * Finishes at once when all eleven text and image fields are empty; areas and the coordinates
     * are not checked, so a map pick alone, which also fills the address, still counts as input.
     */
    private void show() {
        String place_name = etPlaceName.getText().toString();
        String place_address = tvPositionAddress.getText().toString();
        String contact_phone = tvContactPhone.getMsg();
        String goods_info = etGoodsInfo.getText().toString();
        String refued_goods = etRefuedGoods.getText().toString();
        if (TextUtils.isEmpty(goods_info)
                && TextUtils.isEmpty(place_head)
                && TextUtils.isEmpty(correlation_prove)
                && TextUtils.isEmpty(place_address)
                && TextUtils.isEmpty(refued_goods)
                && TextUtils.isEmpty(principal_identity_the)
                && TextUtils.isEmpty(place_name)
                && TextUtils.isEmpty(absorptive_allow)
                && TextUtils.isEmpty(contact_phone)
                && TextUtils.isEmpty(principal_identity_is)
                && TextUtils.isEmpty(raisedust_approval)
        ) {
            finish();
        } else {
            // The left button ("取消") finishes without saving; the right button ("保存") saves the
            // draft and then finishes.
            ConfirmDialog.showDialog(this, "温馨提示", "是否保存数据", "取消", "保存", new ConfirmDialog.OnLeftListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    finish();
                }
            }, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    save();
                }
            });
        }
    }

    /**
     * Writes every current field, including the coordinates and district, as one bean through
     * PlaceDao.save; initData restores it on the next add-mode open.
     */
    private void save() {
        String place_name = etPlaceName.getText().toString();
        String place_address = tvPositionAddress.getText().toString();
        String contact_phone = tvContactPhone.getMsg();
        String goods_info = etGoodsInfo.getText().toString();
        String refued_goods = etRefuedGoods.getText().toString();
        PlaceDao.save(new ConsumtiveSiteBean(goods_info, place_head, correlation_prove, place_address, 0, refued_goods, latitude, areas, principal_identity_the, place_name, absorptive_allow, contact_phone, principal_identity_is, raisedust_approval, longitude));
        finish();
    }

    /**
     * Every back key press is consumed; only when the title is "添加场地" does it lead to show(), so
     * in edit mode the key has no effect.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getTitle().equals("添加场地")) {
                show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
