/*
 * Displays one message handed over by the launching intent, filling a title, a formatted publish
 * time and a body text view from it. Dependencies come from the Dagger component built in
 * setupActivityComponent. initData reads the extra and fills the views, and the class never calls
 * the presenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.MessageBean;
import com.drametor.mucktransportapp.di.component.DaggerMessageInfoComponent;
import com.drametor.mucktransportapp.mvp.contract.MessageInfoContract;
import com.drametor.mucktransportapp.mvp.presenter.MessageInfoPresenter;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class MessageInfoActivity extends BaseActivity<MessageInfoPresenter> implements MessageInfoContract.View {
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    /**
     * Holds the message read from the intent; it is set only in initData and read right after.
     */
    MessageBean messageBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This injection sets mPresenter on the base activity, so it has to happen before anything
        // uses the presenter.
        DaggerMessageInfoComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_info; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The caller must put a MessageBean parcelable under the key "extra"; the lines below
        // dereference it without a null check, so a missing extra throws a NullPointerException
        // there.
        messageBean = getIntent().getParcelableExtra("extra");
        setTitle("系统消息");

        tvMsgTitle.setText(messageBean.getTitle());
        // The stored publish time is shown only after TimeUtils.getYYMMDDHHMM formats it, not as
        // the raw value.
        tvMsgTime.setText(TimeUtils.getYYMMDDHHMM(messageBean.getPublish_time()));
        tvMsgContent.setText(messageBean.getContent());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected here before a snackbar is shown.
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
