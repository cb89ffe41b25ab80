/*
 * Screen for filling in and sending an application form. The form holds a name, a map-picked
 * address with coordinates, a work period, a description, an area and one uploaded project image.
 * On start it fills the form from a locally saved draft. If an AuthStatusBean arrives in the
 * intent, it then overwrites the form with that record and locks it read-only. Address, period and
 * image come back through onActivityResult and an UploadEvent. Submit checks every field and hands
 * them to the presenter, whose onSucess clears the draft; leaving with input offers to save a
 * draft instead.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.database.dao.GoodsAuthDao;
import com.drametor.mucktransportapp.database.helper.GoodsAuthHelper;
import com.drametor.mucktransportapp.di.component.DaggerGoodsAuthComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.GoodsAuthContract;
import com.drametor.mucktransportapp.mvp.presenter.GoodsAuthPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.MapActivity;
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

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class GoodsAuthActivity extends BaseActivity<GoodsAuthPresenter> implements GoodsAuthContract.View {


    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_contact_phone)
    MyItemTextView tvContactPhone;
    @BindView(R.id.et_introduce_content)
    EditText etIntroduceContent;
    @BindView(R.id.et_area_num)
    MyItemEditText etAreaNum;
    @BindView(R.id.btn_apply_auth)
    Button btnApplyAuth;
    /**
     * Coordinates kept as strings, "0" until a draft, a record or a map pick replaces them; they
     * travel with the form to both the presenter and the draft.
     */
    private String goodsLongitude = "0";
    private String goodsLatitude = "0";
    /**
     * Ends of the period picked in TimeActivity; they are only used to build the text shown in
     * tvContactPhone.
     */
    private String startTime;
    private String endTime;
    /**
     * Storage key of the project image; empty means none chosen, which blocks submission and
     * counts as untouched in show().
     */
    private String work_img = "";

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_backs)
    RelativeLayout back;
    @BindView(R.id.iv_work_img)
    ShapeImageView ivWorkImg;
    /**
     * Taken from the "id" intent extra (0 if absent) and sent as a string with the application,
     * e.g. 0 becomes "0".
     */
    private int id = 0;
    /**
     * Non-null when the screen shows an existing record; it makes the form read-only and lets back
     * skip the draft prompt.
     */
    AuthStatusBean authStatusBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsAuthComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        setTitle("货主入驻");
        // Digits plus a decimal point are accepted, so an area such as 12.5 can be typed.
        etAreaNum.getTv_msg().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        // The second back area replaces the standard one, so its click runs show() and the draft
        // prompt rather than closing directly.
        toolbarBack.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
        // The draft is applied first and the record second, so when both exist the record's values
        // win.
        GoodsAuthDao goodsAuthDao = GoodsAuthHelper.query();
        if(goodsAuthDao!=null){
            etGoodsName.setText(goodsAuthDao.getSide_name());
            tvSelectAddress.setText(goodsAuthDao.getGoodsAddress());
            tvContactPhone.setMsg(goodsAuthDao.getWork());
            etIntroduceContent.setText(goodsAuthDao.getGoodsInfo());
            etAreaNum.setMsg(goodsAuthDao.getGoodsArea());
            goodsLatitude = goodsAuthDao.getGoodsLatitude();
            goodsLongitude = goodsAuthDao.getGoodsLongitude();
            GlideUtils.load(this, ivWorkImg, goodsAuthDao.getWorkImg(), R.mipmap.ic_add_photo);
            work_img = goodsAuthDao.getWorkImg();
        }

        authStatusBean = getIntent().getParcelableExtra("extra");
        if(authStatusBean!=null){
            etGoodsName.setText(authStatusBean.getSide_name());
            tvSelectAddress.setText(authStatusBean.getAddress());
            tvContactPhone.setMsg(authStatusBean.getDuration());
            etIntroduceContent.setText(authStatusBean.getInfo());
            etAreaNum.setMsg(authStatusBean.getArea());
            goodsLatitude = authStatusBean.getLatitude();
            goodsLongitude = authStatusBean.getLongitude();
            GlideUtils.load(this, ivWorkImg,authStatusBean.getDrawings() , R.mipmap.ic_add_photo);
            work_img = authStatusBean.getDrawings();
            // A record is view-only: the inputs and the image are disabled, and the submit button
            // is hidden.
            etGoodsName.setEnabled(false);
            tvSelectAddress.setEnabled(false);
            tvContactPhone.setEnabled(false);
            etIntroduceContent.setEnabled(false);
            etAreaNum.setEnabled(false);
            ivWorkImg.setEnabled(false);
            etAreaNum.getTv_msg().setEnabled(false);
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


    /**
     * One handler serves the clickable views. Address, period and image each open another screen,
     * and the answer arrives in onActivityResult under request codes 1001, 1006 and 1003.
     */
    @OnClick({R.id.tv_select_address, R.id.tv_contact_phone, R.id.iv_work_img,R.id.btn_apply_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_address:
                startActivityForResult(new Intent(this, MapActivity.class), 1001);
                break;
            case R.id.tv_contact_phone:
                Intent intent = new Intent(this, TimeActivity.class);
                intent.putExtra("type", true);
                startActivityForResult(intent, 1006);
                break;
            case R.id.iv_work_img:
                UIUtils.startPicker(this, 1, 1003);
                break;
            case R.id.btn_apply_auth:
                // Fields are checked in on-screen order, and the first empty one stops submission
                // with a toast. The image counts as present once work_img holds a key.
                String sideName = etGoodsName.getText().toString();
                String address = tvSelectAddress.getText().toString();
                String duration = tvContactPhone.getMsg();
                String info = etIntroduceContent.getText().toString();
                String area = etAreaNum.getMsg();
                if (TextUtils.isEmpty(sideName)){
                    MyToast.show("请填写装货地点名称");
                    return;
                }
                if (TextUtils.isEmpty(address)){
                    MyToast.show("请选择具体地址");
                    return;
                }
                if (TextUtils.isEmpty(duration)){
                    MyToast.show("请填写工期");
                    return;
                }
                if (TextUtils.isEmpty(info)){
                    MyToast.show("请填写内容");
                    return;
                }
                if (TextUtils.isEmpty(area)){
                    MyToast.show("请填写工程量大小");
                    return;
                }
                if (TextUtils.isEmpty(work_img)){
                    MyToast.show("请选择工程图片");
                    return;
                }
                // Argument order matters: area comes before duration, then the
                // image key.
                mPresenter.userGoodsApply(id + "", AuthManager.getAuth().getId() + "", AuthManager.getAuth().getPhone(), sideName, address, goodsLongitude, goodsLatitude, info, area,duration, work_img);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched by request code, and each branch runs only when data is non-null.
        if (data != null && 1001 == requestCode) {
            PoiItem extra = data.getParcelableExtra("extra");
            tvSelectAddress.setText(extra.getTitle());
            // Coordinates become strings by concatenation, e.g. longitude 116.4 gives "116.4".
            goodsLongitude = extra.getLatLonPoint().getLongitude() + "";
            goodsLatitude = extra.getLatLonPoint().getLatitude() + "";
        } else if (data != null && 1003 == requestCode) {
            // Only the first selected image is uploaded; this branch starts the upload, and
            // work_img is set in onEvent, not here.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            OssUtils.upload(this, selectList.get(0).getPath());
        }else if (data != null && 1006 == requestCode) {
            startTime = data.getStringExtra("start");
            endTime = data.getStringExtra("end");
            // Shown as start~end, e.g. "A" and "B" become "A~B"; this text is what submission and
            // the draft read as the duration.
            tvContactPhone.setMsg(startTime + "~" + endTime);
        }
    }

    /**
     * Replaces work_img with the key carried by the event and displays it; a later event
     * overwrites an earlier one.
     */
    @Subscribe
    public void onEvent(UploadEvent event) {
        work_img = event.getKey();
        GlideUtils.load(this, ivWorkImg, work_img);
    }

    /**
     * Runs after a successful submission. It returns RESULT_OK with the launching intent and
     * deletes the saved draft so the next visit starts empty, then closes.
     */
    @Override
    public void onSucess(){
        setResult(RESULT_OK,getIntent());
        GoodsAuthHelper.del();
        finish();
    }

    /**
     * Back handling: a record view closes at once, and so does an untouched form where all six
     * values, image included, are empty. Otherwise a dialog offers to leave without saving or to
     * save a draft.
     */
    private void show(){
        if(authStatusBean!=null){
            finish();
            return;
        }
        String sideName = etGoodsName.getText().toString();
        String address = tvSelectAddress.getText().toString();
        String duration = tvContactPhone.getMsg();
        String info = etIntroduceContent.getText().toString();
        String area = etAreaNum.getMsg();
        if (TextUtils.isEmpty(sideName)&&TextUtils.isEmpty(address)&&TextUtils.isEmpty(duration)&&TextUtils.isEmpty(info)&&TextUtils.isEmpty(area)&&TextUtils.isEmpty(work_img)){
            finish();
        }else {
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
     * Stores the current input, even if partly empty, as the draft that initData loads next time,
     * then closes. The DAO takes work_img before duration, the reverse of the presenter call, and
     * gets "0" where the presenter gets the intent id.
     */
    private void save(){
        String sideName = etGoodsName.getText().toString();
        String address = tvSelectAddress.getText().toString();
        String duration = tvContactPhone.getMsg();
        String info = etIntroduceContent.getText().toString();
        String area = etAreaNum.getMsg();
        GoodsAuthDao goodsAuthDao = new GoodsAuthDao("0",AuthManager.getAuth().getId()+"", AuthManager.getAuth().getPhone(), sideName, address, goodsLongitude, goodsLatitude, info, area,work_img,duration);
        GoodsAuthHelper.save(goodsAuthDao);
        finish();
    }

    /**
     * Hardware back also goes through show(); returning true consumes the key, so the default
     * handling does not close the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
