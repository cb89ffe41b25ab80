/*
 * Shows one site passed in through the intent and the tasks attached to it. initData reads the
 * site under the key "extra", fills the header views from it, asks the presenter for the site's
 * task list and installs the list adapter. The presenter answers through taskList, which replaces
 * the adapter's rows. Taps on the phone icon and the qualification row arrive in onViewClicked,
 * which reads the same siteBean, so that field must be set before either tap can be handled.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.AbsorptiveTaskAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.di.component.DaggerAbsPrakComponent;
import com.drametor.mucktransportapp.mvp.contract.AbsPrakContract;
import com.drametor.mucktransportapp.mvp.presenter.AbsPrakPresenter;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class AbsPrakActivity extends BaseActivity<AbsPrakPresenter> implements AbsPrakContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lv_abs)
    RecyclerView lvAbs;
    @BindView(R.id.banner)
    ShapeImageView banner;
    @BindView(R.id.tv_absorptive_name)
    TextView tvAbsorptiveName;
    @BindView(R.id.tv_absorptive_status)
    TextView tvAbsorptiveStatus;
    @BindView(R.id.tv_absorptive_warn)
    TextView tvAbsorptiveWarn;
    @BindView(R.id.tv_absorptive_address)
    TextView tvAbsorptiveAddress;
    @BindView(R.id.tv_absorptive_phone)
    ImageView tvAbsorptivePhone;
    @BindView(R.id.tv_aptitude)
    MyItemTextView tvAptitude;
    @BindView(R.id.tv_accept_goods)
    TextView tvAcceptGoods;
    @BindView(R.id.tv_refuse_goods)
    TextView tvRefuseGoods;

    /**
     * Created at the end of initData; taskList writes the presenter's rows into it.
     */
    AbsorptiveTaskAdapter adapter;

    /**
     * Site shown by this screen, read once in initData and read again by the click handler. It is
     * null if the intent carries no "extra" parcelable, and then initData throws at its first
     * getter call.
     */
    ConsumtiveSiteBean siteBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAbsPrakComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        siteBean = getIntent().getParcelableExtra("extra");

        lvAbs.setFocusable(false);

        UIUtils.initBar(this, ivBack);

        RefreshUtils.initList(lvAbs, 1);
        GlideUtils.load(this, banner, siteBean.getImg());
        tvAbsorptiveName.setText(siteBean.getSite_name());
        // A state of 0 selects the first text, the reds colour and the bg_red background; any
        // other value, for example 1, selects the second text with greens and bg_green. The three
        // lines test the state separately, so they must be changed together.
        tvAbsorptiveWarn.setText( siteBean.getState()==0?"注：未认证消纳场，请谨慎交易，如有问题概不负责":"已认证");
        tvAbsorptiveWarn.setTextColor(ContextCompat.getColor(this, siteBean.getState()==0? R.color.reds:
                R.color.greens));
        tvAbsorptiveWarn.setBackgroundColor(ContextCompat.getColor(this,siteBean.getState()==0? R.color.bg_red:
                R.color.bg_green));
        tvAbsorptiveAddress.setText(siteBean.getAddress());
        tvAcceptGoods.setText(siteBean.getReceive());
        tvRefuseGoods.setText(siteBean.getRefused());

        // Requests with the arguments 1 and 100 and the site's id; the answer comes back through
        // taskList, not here.
        mPresenter.siteTaskList(1,100,siteBean.getId());

        ivBack.setOnClickListener(v -> onBackPressed());


        adapter = new AbsorptiveTaskAdapter();
        lvAbs.setAdapter(adapter);

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of handing it to the snackbar.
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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_abs_prak;
    }

    /**
     * Both bound views share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.tv_absorptive_phone, R.id.tv_aptitude})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_absorptive_phone:
                // Read once, so the number shown in the dialog and the number dialled are the same
                // value.
                String phone = siteBean.getPhone();
                // Confirming calls only when CALL_PHONE is granted. Otherwise the tap asks for it,
                // and the call is made on a later tap.
                ConfirmDialog.showDialog(this, "拨打电话", phone, "取消", "拨打", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        if (ActivityCompat.checkSelfPermission(AbsPrakActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(AbsPrakActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        PhoneUtils.call(phone);
                    }
                });
                break;
            case R.id.tv_aptitude:
                // Five document values are added in a fixed order: licence, dust approval, other,
                // then the two ID card values. getStringSplitValue joins them into one string,
                // which AptitudeActivity receives under "extra", so reordering these lines changes
                // which value sits at each position.
                List<String> list = new ArrayList<>();
                list.add(siteBean.getLicense());
                list.add(siteBean.getDust_approval());
                list.add(siteBean.getOther());
                list.add(siteBean.getId_card_is());
                list.add(siteBean.getId_card_the());
                Bundle bundle = new Bundle();
                bundle.putString("extra", UIUtils.getStringSplitValue(list));
                UIUtils.jumpToPage(AptitudeActivity.class,bundle);
                break;
        }
    }

    @Override
    public void taskList(List<AbsorptiveTaskBean> absorptiveTaskBeans) {
        // Replaces all rows with the received list rather than appending; this screen does no
        // paging.
        adapter.setNewData(absorptiveTaskBeans);
    }
}
