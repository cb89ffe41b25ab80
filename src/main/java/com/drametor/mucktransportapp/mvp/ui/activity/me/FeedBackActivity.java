/*
 * Lets the user write feedback, attach up to nine photos and submit them, with a header link to
 * the history list. Picked photo paths go to OssUtils.upLoad, and URLs that arrive in UploadEvent
 * are stored in photo and shown in the grid. On submit, the presenter gets the text plus those
 * URLs joined by UIUtils.getStringSplitValue. onSucess closes the screen, and showLoading and
 * hideLoading show and dismiss a progress dialog.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.AddPhotosAdapter;
import com.drametor.mucktransportapp.di.component.DaggerFeedBackComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.mvp.contract.FeedBackContract;
import com.drametor.mucktransportapp.mvp.presenter.FeedBackPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.OssUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyGridView;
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

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View, AddPhotosAdapter.OnClickAddListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.gv_post_img)
    MyGridView gvPostImg;

    /**
     * Stays null until the first UploadEvent arrives, and this class only ever adds URLs to it.
     */
    private List<String> photo;

    private AddPhotosAdapter addPhotosAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedBackComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("意见反馈");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("历史记录");
        // The header's right-hand text opens FeedListActivity to show earlier feedback.
        tvRight.setOnClickListener(view -> UIUtils.jumpToPage(FeedListActivity.class));

        // The limit of 9 here has to match the 9 in onClickAdd, where the picker's allowance is 9
        // minus the photos the adapter already holds.
        addPhotosAdapter = new AddPhotosAdapter(FeedBackActivity.this, 9, this);
        gvPostImg.setAdapter(addPhotosAdapter);
    }

    @OnClick(R.id.bt_submit)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_submit:
                // Only an empty string is rejected. Text made only of spaces passes
                // TextUtils.isEmpty and is sent as it is.
                if(TextUtils.isEmpty(editOpinion.getText().toString())){
                    MyToast.show("反馈内容不能为空！");
                    return;
                }
                // photo holds the URLs of every UploadEvent so far, or is null if no upload event
                // has arrived.
                mPresenter.feedback(editOpinion.getText().toString(), UIUtils.getStringSplitValue(photo));
                break;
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
    public void onSucess() {
        finish();
    }

    @Override
    public boolean useEventBus() {
        // Puts this screen on EventBus so that onEvent receives UploadEvent.
        return true;
    }

    @Override
    public void onClickAdd(int ii) {
        // The picker is limited to the free slots, so with 3 photos already in the grid it allows
        // 9 - 3 = 6. Request code 1001 sends the result back to onActivityResult.
        UIUtils.startPicker(FeedBackActivity.this, 9 - addPhotosAdapter.getPhotoCount(), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and any other request code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001: //图库多选

                    // A result with no Intent is skipped. Otherwise each LocalMedia adds its local
                    // path, and the whole batch is uploaded in one call.
                    if (data != null) {
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        List<String> photos = new ArrayList<>();
                        for (LocalMedia media : list) {
                            photos.add(media.getPath());
                        }
                        OssUtils.upLoad(FeedBackActivity.this, photos);
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(UploadEvent event) {
        // photo is created lazily, so a submit with no uploads passes null on to
        // getStringSplitValue.
        if (photo == null) photo = new ArrayList<>();
        photo.addAll(event.getUrl());
        // photo and the adapter get the same URLs, so what is submitted matches what the grid
        // shows.
        addPhotosAdapter.addAllData(event.getUrl());
        addPhotosAdapter.notifyDataSetChanged();
    }
}
