/*
 * Shows the result of a certification review, chosen by the "type" extra: 1 is approved, 2 is
 * rejected with the "contact" text as the reason, and 3 is pending with the button hidden. After a
 * rejection, the button reopens the certification form named by the "extra" key, passes the "id"
 * extra along and closes this screen. There is no presenter and nothing is injected, so all state
 * comes from the launching intent.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.mvp.ui.activity.EnterAuthActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostGoodsActivityActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.AuthActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.CarAuthActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.DriverAuthActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.GoodsAuthActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.RealNameActivity;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class AuthStatusActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tv_status_content)
    TextView tvStatusContent;
    @BindView(R.id.btn_post_goods)
    Button btnPostGoods;

    /**
     * Read once in initData. The default 0 applies none of the three layouts, and the button then
     * does nothing.
     */
    private int type;
    /**
     * key selects the form to reopen after a rejection; content is the rejection text shown for
     * type 2.
     */
    private String content, key;
    /**
     * Passed unchanged to the reopened form; it is 0 when the intent has no "id" extra.
     */
    private int id;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_auth_status;
    }

    /**
     * Left empty because this screen injects nothing.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        key = getIntent().getStringExtra("extra");
        content = getIntent().getStringExtra("contact");
        id = getIntent().getIntExtra("id", 0);
        // Any type other than 1, 2 or 3 keeps the layout's default image and texts.
        if (type == 1) {
            setTitle("审核通过");
            ivStatus.setImageResource(R.mipmap.ic_status_sucess);
            tvStatusName.setText("您的资料审核通过");
            tvStatusContent.setText("您已成为一名货主");
            btnPostGoods.setText("发布货源吧");
        } else if (type == 2) {
            setTitle("审核未通过");
            ivStatus.setImageResource(R.mipmap.ic_status_fail);
            tvStatusName.setText("您的认证信息未通过");
            tvStatusContent.setText(content);
            btnPostGoods.setText("重新认证");
        } else if (type == 3) {
            setTitle("等待审核");
            ivStatus.setImageResource(R.mipmap.ic_status_wait);
            tvStatusName.setText("信息提交中");
            tvStatusContent.setText("您的信息正在审核中，请耐心等待");
            // INVISIBLE hides the button but keeps its space in the layout.
            btnPostGoods.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.btn_post_goods)
    public void onViewClicked() {
        // When approved, goods posting opens without finishing this screen, so pressing back
        // returns here.
        if (type == 1) {
            //发布货源
            UIUtils.jumpToPage(PostGoodsActivityActivity.class);
        } else if (type == 2) {
            // key must be non-null for type 2, because equals is called on it. A key that matches
            // none of the five constants makes the tap do nothing.
            if (key.equals(AuthActivity.IS_REAL)) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                UIUtils.jumpToPage(RealNameActivity.class, bundle);
                // Finishing after the jump means pressing back from the form skips this status
                // screen.
                finish();
            } else if (key.equals(AuthActivity.IS_CAR)) {
                //车辆认证
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                UIUtils.jumpToPage(CarAuthActivity.class, bundle);
                finish();
            } else if (key.equals(AuthActivity.IS_GOODS)) {
                //货主认证
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                UIUtils.jumpToPage(GoodsAuthActivity.class, bundle);
                finish();
            } else if (key.equals(AuthActivity.IS_DRIVE)) {
                //司机认证
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                UIUtils.jumpToPage(DriverAuthActivity.class, bundle);
                finish();
            } else if (key.equals(AuthActivity.IS_CONSUMPTIVE)) {
                //消纳场认证
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                // The consumptive-site key opens EnterAuthActivity from the activity package, with
                // the same id handoff.
                UIUtils.jumpToPage(EnterAuthActivity.class, bundle);
                finish();
            }
        }
    }
}
