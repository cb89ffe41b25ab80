/*
 * Collects a used-vehicle listing (title, mileage, price, phone, description, area and photos) and
 * submits it through the presenter. Picked photos go to OssUtils.upLoad, and their URLs come back
 * as UploadEvent on the EventBus. Those URLs feed both the photo list sent with the post and the
 * grid. The area is picked through the presenter, which reports names and ids back via loadAreas.
 * onSucess closes the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.used;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.AddPhotoAdapter;
import com.drametor.mucktransportapp.di.component.DaggerPublishUsedComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.PublishUsedContract;
import com.drametor.mucktransportapp.mvp.presenter.PublishUsedPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.OssUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyGridView;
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

public class PublishUsedActivity extends BaseActivity<PublishUsedPresenter> implements PublishUsedContract.View, AddPhotoAdapter.OnClickAddListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_used_title)
    EditText etUsedTitle;
    @BindView(R.id.et_used_distance)
    EditText etUsedDistance;
    @BindView(R.id.et_used_price)
    EditText etUsedPrice;
    @BindView(R.id.et_used_phone)
    EditText etUsedPhone;
    @BindView(R.id.tv_used_area)
    MyItemTextView tvUsedArea;
    @BindView(R.id.et_used_content)
    EditText etUsedContent;
    @BindView(R.id.tv_input_count)
    TextView tvInputCount;
    @BindView(R.id.gv_post_img)
    MyGridView gvPostImg;
    /**
     * Built with 9 as its second argument, the same number the picker limit is computed from.
     */
    private AddPhotoAdapter addPhotosAdapter;
    /**
     * Area ids from loadAreas, not the display names; empty until an area is picked, which blocks
     * post.
     */
    private String area;
    /**
     * Null until the first UploadEvent arrives. Each event adds that event's URL list.
     */
    private List<String> photo;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPublishUsedComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publish_used;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("发布二手车");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        addPhotosAdapter = new AddPhotoAdapter(this, 9, this);
        gvPostImg.setAdapter(addPhotosAdapter);
        // The publish button is wired here instead of through @OnClick.
        tvRight.setOnClickListener(v -> post());
        etUsedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the description at 200 characters: pasting to 205 sets the first 200 back,
                // which runs this watcher again and, now at 200, shows 200/200 in the counter.
                if (editable.toString().length() > 200) {
                    String string = editable.toString().substring(0, 200);
                    etUsedContent.setText(string);
                } else {
                    tvInputCount.setText(editable.toString().length() + "/200");
                }
            }
        });
    }

    private void post() {
        String title = etUsedTitle.getText().toString(), distance = etUsedDistance.getText().toString(), price = etUsedPrice.getText().toString(), phone = etUsedPhone.getText().toString(), content = etUsedContent.getText().toString();
        // Checks run in form order and only the first empty field is reported; area is checked
        // last and is set only through loadAreas.
        if (TextUtils.isEmpty(title)) {
            MyToast.show("请输入内容标题");
            return;
        } else if (TextUtils.isEmpty(distance)) {
            MyToast.show("请输入里程数");
            return;
        } else if (TextUtils.isEmpty(price)) {
            MyToast.show("请输入车辆价格");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            MyToast.show("请输入联系电话");
            return;
        } else if (TextUtils.isEmpty(content)) {
            MyToast.show("请输入发布内容");
            return;
        } else if (TextUtils.isEmpty(area)) {
            MyToast.show("请输入发布地区");
            return;
        }
        // The user id comes from AuthManager, and the photo URLs are joined by
        // UIUtils.getStringSplitValue before sending.
        mPresenter.add(AuthManager.getAuth().getId(), UIUtils.getStringSplitValue(photo), title, content, phone, distance, price, area);
    }

    @OnClick(R.id.tv_used_area)
    public void onClick(View view) {
        // tv_used_area is the only view bound to this handler.
        if (view.getId() == R.id.tv_used_area) {
            mPresenter.onAddressPicker(this);
        }
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, which dismisses the same dialog through DialogUtils.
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
    public void loadAreas(String ares, String areaIds) {
        // The names are shown in the row, while the ids are what post submits.
        tvUsedArea.setMsg(ares);
        this.area = areaIds;
    }

    @Override
    public void onSucess() {
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onClickAdd(int postion) {
        // Limits the picker to the remaining slots: with getPhotoCount returning 3, 9 minus 3 lets
        // 6 more be chosen, and the result comes back on request 1001.
        UIUtils.startPicker(this, 9 - addPhotosAdapter.getPhotoCount(), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data != null) {
                // Only the local file paths of the picked media are kept and handed to the upload;
                // the grid is updated later, when upload URLs arrive.
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                List<String> path = new ArrayList<>();
                for (LocalMedia media : localMedia) {
                    path.add(media.getPath());
                }
                OssUtils.upLoad(this, path);

            }
        }
    }

    @Subscribe
    public void onEvent(UploadEvent event) {
        // Appends rather than replaces, so photos from several picker rounds build up in both the
        // list sent with post and the grid.
        if (photo == null) photo = new ArrayList<>();
        photo.addAll(event.getUrl());
        addPhotosAdapter.addAllData(event.getUrl());
        addPhotosAdapter.notifyDataSetChanged();
    }

}
