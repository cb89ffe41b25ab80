/*
 * Shows the details of one used-car listing passed in as a Parcelable: seller, styled prices,
 * description and an image list. The boolean "type" extra decides the action area. When it is true
 * the contact row is hidden and a delete button shown; when false it is the reverse. Calling goes
 * through a CALL_PHONE permission check and a confirm dialog. Deleting confirms, then asks the
 * presenter to delete by id; onSucess, when called, posts CarDriveEvent and closes the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.ImagAdapter;
import com.drametor.mucktransportapp.bean.UsedCarBean;
import com.drametor.mucktransportapp.di.component.DaggerCarDriveInfoComponent;
import com.drametor.mucktransportapp.event.CarDriveEvent;
import com.drametor.mucktransportapp.mvp.contract.CarDriveInfoContract;
import com.drametor.mucktransportapp.mvp.presenter.CarDriveInfoPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 二手车详细
 */
public class CarDriveInfoActivity extends BaseActivity<CarDriveInfoPresenter> implements CarDriveInfoContract.View {


    @BindView(R.id.iv_used_head)
    ShapeImageView ivUsedHead;
    @BindView(R.id.tv_used_name)
    TextView tvUsedName;
    @BindView(R.id.tv_used_time)
    TextView tvUsedTime;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_car_content)
    TextView tvCarContent;
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.tv_order_reminder)
    TextView tvOrderReminder;
    @BindView(R.id.tv_publsh_time)
    TextView tvPublshTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_areas)
    TextView tvAreas;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.lv_image)
    RecyclerView lvImage;
    /**
     * Listing read from the "extra" Parcelable; it must be present, because initData dereferences
     * it immediately.
     */
    UsedCarBean usedCarBean;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * Set from the "type" extra, defaulting to false; initData uses it to choose the delete button
     * over the contact row.
     */
    private  boolean me = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car_drive_info; //这个view就是activity的最大的父布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        usedCarBean = getIntent().getParcelableExtra("extra");
        me = getIntent().getBooleanExtra("type", false);
        setTitle("详情");
        // Both price views use the same price, wrapped in fixed prefix and suffix text whose
        // character counts the span helpers depend on.
        spanNowPrice("车主售价：￥" + usedCarBean.getPrice() + "万");
        GlideUtils.load(this, ivUsedHead, usedCarBean.getUserImg());
        tvUsedName.setText(usedCarBean.getName());
        spanOldPice("￥" + usedCarBean.getPrice() + "万");
        tvCarContent.setText(usedCarBean.getTitle());
        tvPublshTime.setText(TimeUtils.getMMDDHHMM(usedCarBean.getPublish_time()));
        tvDistance.setText(usedCarBean.getMileage() + "万公里");
        tvAreas.setText(usedCarBean.getAreas());
        tvContent.setText(usedCarBean.getContent());
        // The img field is split into a list of strings by UIUtils.getListStringSplitValue and
        // handed to ImagAdapter as its data.
        List<String> img = UIUtils.getListStringSplitValue(usedCarBean.getImg());

        RefreshUtils.initList(lvImage);
        ImagAdapter imgAdapter = new ImagAdapter();
        lvImage.setAdapter(imgAdapter);
        imgAdapter.setNewData(img);

        tvOrderReminder.setOnClickListener(v -> {
            // Without CALL_PHONE a tap asks for it, and the call is made on a later tap once it is
            // granted. ACTION_CALL needs that permission.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            // Once the permission is held, a confirm dialog shows the phone number; confirming
            // places the call directly, using ACTION_CALL on a tel: URI.
            ConfirmDialog.showDialog(this, "拨打电话", usedCarBean.getPhone(), "取消", "拨打", null, dialog -> {
                String url = "tel:" + usedCarBean.getPhone();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                startActivity(intent);
            });



        });
        if(me){
            rlContact.setVisibility(View.GONE); btnDelete.setVisibility(View.VISIBLE);
        }else {
            rlContact.setVisibility(View.VISIBLE); btnDelete.setVisibility(View.GONE);
        }
        // Delete asks for confirmation, then passes the listing id to the presenter; success
        // arrives through onSucess.
        btnDelete.setOnClickListener(v -> {
            ConfirmDialog.showDialog(this, "温馨提示", "是否删除该信息", "取消", "确认", null, dialog -> {
                mPresenter.delete(usedCarBean.getId());
            });

        });

    }

    /**
     * Enlarges everything between the leading "￥" and the trailing "万". For "￥12万" (length 4) the
     * span covers indices 1 to 3, which is "12". The fixed start assumes a one-character prefix,
     * and the end assumes a one-character suffix.
     */
    private void spanOldPice(String str) {
        SpannableString ss = new SpannableString(str);
        RelativeSizeSpan ass = new RelativeSizeSpan(1.4166666f);//放大￥与万之间的价格数字
        ss.setSpan(ass, 1, str.length() - 1, 0);
        tvCarPrice.setText(ss);
    }

    /**
     * Starts the span at index 6, the length of the "车主售价：￥" prefix, and stops before the last
     * character. For "车主售价：￥8.5万" (length 10) it covers indices 6 to 9, which is "8.5". Changing
     * the prefix text means changing 6.
     */
    private void spanNowPrice(String str) {
        SpannableString ss = new SpannableString(str);
        RelativeSizeSpan ass = new RelativeSizeSpan(1.1333333f);//放大前缀之后的价格数字
        ss.setSpan(ass, 6, str.length() - 1, 0);
        tvCarMoney.setText(ss);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCarDriveInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Loading uses a status dialog from DialogUtils, which hideLoading dismisses.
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
        EventBus.getDefault().post(new CarDriveEvent());
        finish();
    }
}
