/*
 * Edits the signed-in user's profile. initData copies the stored Auth into the form, the avatar
 * tap opens an image picker, and the save button validates the fields and hands them to the
 * presenter. A picked image is passed to OssUtils.upload. The resulting UploadEvent supplies the
 * new avatar key, which replaces img and is what a later save sends. The presenter reports back
 * through saveSucess, which closes the screen, and through showLoading and hideLoading around the
 * request.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.di.component.DaggerPersionComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.PersionContract;
import com.drametor.mucktransportapp.mvp.presenter.PersionPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.OssUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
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

/**
 * Profile editing, opened from the "me" page: avatar (picker 1001, then upload), nickname and sex.
 * The phone is shown only.
 */
public class PersionActivity extends BaseActivity<PersionPresenter> implements PersionContract.View {

    @BindView(R.id.iv_head)
    ShapeImageView ivHead;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * The avatar value sent on save. It starts as the stored image and is replaced only by an
     * UploadEvent.
     */
    private String img = "";
    /**
     * Read from Auth and sent back unchanged, since the phone is not editable here.
     */
    private String phone = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_persion;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("个人资料");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        Auth auth = AuthManager.getAuth();
        // Null values become empty strings, so the image loader and saveUser receive a string.
        img = auth.getImg() == null ? "" : auth.getImg();
        phone = auth.getPhone() == null ? "" : auth.getPhone();
        GlideUtils.load(this, ivHead, img);
        etNick.setText(auth.getName());
        tvPhone.setText(phone);
        // 1 is male and 2 female; anything else leaves both unchecked.
        if (auth.getSex() == 1) {
            rgSex.check(R.id.rb_man);
        } else if (auth.getSex() == 2) {
            rgSex.check(R.id.rb_woman);
        }
    }

    @OnClick({R.id.iv_head, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Request code 1001 is the one onActivityResult checks before reading the picked
                // media.
                UIUtils.startPicker(this, 1, 1001);
                break;
            case R.id.tv_right:
                String name = etNick.getText().toString();
                // Only the nickname is required; an unchecked sex and an untouched avatar are
                // still accepted.
                if (TextUtils.isEmpty(name)) {
                    MyToast.show("请输入昵称");
                    return;
                }
                // Maps the checked button back to the stored codes: man gives 1, woman gives 2,
                // and no choice gives 0.
                int sex = rgSex.getCheckedRadioButtonId() == R.id.rb_man ? 1 : rgSex.getCheckedRadioButtonId() == R.id.rb_woman ? 2 : 0;
                // Positional: name, phone, sex, avatar (user.name, user.phone, user.sex, user.img).
                mPresenter.saveUser(name, phone, sex, img);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is uploaded. An empty or null result does nothing and
            // keeps the old avatar.
            if (images != null && images.size() > 0) OssUtils.upload(this, images.get(0).getPath());
        }
    }

    @Subscribe
    public void onEvent(UploadEvent event) {
        // Replaces the avatar with the uploaded key and shows it at once. If save is pressed
        // before this event arrives, the previous img is sent.
        img = event.getKey();
        GlideUtils.load(this, ivHead, img);
    }

    @Override
    public void saveSucess() {
        // Closing is the only reaction; the form is not reloaded.
        finish();
    }

    @Override
    public void showLoading() {
        // Shown while the save request runs; hideLoading dismisses it.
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
