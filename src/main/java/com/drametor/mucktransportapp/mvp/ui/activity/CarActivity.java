/*
 * Shows one vehicle's details and lets the viewer either push a task to the vehicle's owner or
 * answer an employment application. initData reads a CarBean, a FindGoodsBean and an isAgree flag
 * from the launching intent. It fills most views straight from the CarBean and asks the presenter
 * for owner details, which arrive in onSucess(CarInfoBean); that callback fills the owner rows and
 * arms the contact button. The refuse and agree controls either call the presenter or open
 * SureOrderActivity. The screen closes on onSucess(int) or on a CloseEvent whose isAgree is true.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.CertificateAdapter;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.CarInfoBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.di.component.DaggerCarComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.CarContract;
import com.drametor.mucktransportapp.mvp.presenter.CarPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.SureOrderActivity;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.SelectDialog;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarActivity extends BaseActivity<CarPresenter> implements CarContract.View {


    @BindView(R.id.lv_certificate)
    RecyclerView lvCertificate;
    @BindView(R.id.iv_cover_img)
    ImageView ivCoverImg;
    @BindView(R.id.tv_truck_no)
    MyItemTextView tvTruckNo;
    @BindView(R.id.tv_truck_type)
    MyItemTextView tvTruckType;
    @BindView(R.id.tv_size_title)
    TextView tvSizeTitle;
    @BindView(R.id.tv_car_length)
    TextView tvCarLength;
    @BindView(R.id.tv_car_width)
    TextView tvCarWidth;
    @BindView(R.id.tv_car_height)
    TextView tvCarHeight;
    @BindView(R.id.tv_truck_weight)
    MyItemTextView tvTruckWeight;
    @BindView(R.id.tv_truck_company)
    MyItemTextView tvTruckCompany;
    @BindView(R.id.tv_truck_price)
    MyItemTextView tvTruckPrice;
    @BindView(R.id.tv_driver_head)
    ShapeImageView tvDriverHead;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_contact_car_owner)
    Button tvContactCarOwner;
    @BindView(R.id.tv_car_volume)
    TextView tvCarVolume;
    @BindView(R.id.tv_car_length_title)
    TextView tvCarLengthTitle;
    @BindView(R.id.tv_car_width_title)
    TextView tvCarWidthTitle;
    @BindView(R.id.tv_car_height_title)
    TextView tvCarHeightTitle;
    @BindView(R.id.tv_car_owner_name)
    TextView tvCarOwnerName;
    @BindView(R.id.tv_car_owner_count)
    TextView tvCarOwnerCount;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;

    /**
     * Read from the "extra" key; initData dereferences it at once, so the launching intent must
     * carry it.
     */
    CarBean carBean;
    /**
     * True when the screen is opened to answer an application: the agree/refuse row is shown
     * instead of the contact row.
     */
    private boolean isAgree = false;
    /**
     * Read once in initData; the contact button's listener reads its position and personnel ids at
     * click time.
     */
    JurisdictionBean permission;
    /**
     * Only the agree branch of onClick reads this; its money type chooses between a direct
     * confirmation and the order screen.
     */
    private FindGoodsBean findGoodsBean;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a per-screen component bound to this view and injects the presenter used by
        // initData and onClick.
        DaggerCarComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("车辆信息");
        isAgree = getIntent().getBooleanExtra("isAgree", false);
        RefreshUtils.initGrid(this, lvCertificate, 4);
        findGoodsBean = getIntent().getParcelableExtra("type");
        carBean = getIntent().getParcelableExtra("extra");
        // The details request is sent before the local fields are filled. The owner name and
        // vehicle count come only from its result; everything else on screen comes from the
        // passed-in CarBean.
        mPresenter.carDetails(carBean.getId());
        GlideUtils.load(this, ivCoverImg, carBean.getCover_img());
        tvTruckNo.setMsg(carBean.getCar_number());
        tvTruckType.setMsg(carBean.getType_name());
        // Values are shown as received, each with a fixed unit suffix. The price row joins the two
        // freight bounds with a tilde, so 8 and 12 give "8~12" followed by the per-kilometre
        // suffix.
        tvCarLength.setText(carBean.getCar_long() + "米");
        tvCarWidth.setText(carBean.getCar_width() + "米");
        tvCarHeight.setText(carBean.getCar_high() + "米");
        tvCarVolume.setText(carBean.getVolume() + "方");
        tvTruckWeight.setMsg(carBean.getLoad_capacity() + "吨");
        tvTruckCompany.setMsg(carBean.getCompany_name());
        tvTruckPrice.setMsg(carBean.getFreight_price() + "~" + carBean.getFreight_price_end() + "元/公里");
        GlideUtils.load(this, tvDriverHead, carBean.getDriver_user_staff_photo());
        tvDriverName.setText(carBean.getDriver_user_staff_name());

        // The six certificate labels are fixed and always listed in this order, regardless of the
        // car's data.
        List<String> list = new ArrayList<>();
        list.add("行驶证");
        list.add("运输证");
        list.add("渣运证");
        list.add("保险卡");
        list.add("驾驶证");
        list.add("职业资格证");
        CertificateAdapter adapter = new CertificateAdapter();
        lvCertificate.setAdapter(adapter);
        adapter.setNewData(list);

        permission = AuthManager.getPermission();
        // With no permission, both rows keep their layout visibility. Otherwise isAgree picks the
        // visible row, and the contact button is relabelled when its row is shown.
        if (permission != null)
            if (isAgree) {
                llAgree.setVisibility(View.VISIBLE);
                llContact.setVisibility(View.GONE);
            } else {
                llAgree.setVisibility(View.GONE);
                llContact.setVisibility(View.VISIBLE);
                tvContactCarOwner.setText("推送任务");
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
    public void onSucess(CarInfoBean infoBean) {
        // The contact button gets its listener only here, once the owner details have arrived.
        tvCarOwnerName.setText(infoBean.getUserStaff().getName());
        tvCarOwnerCount.setText("已注册" + infoBean.getCount().getCount() + "辆渣土车");
        tvContactCarOwner.setOnClickListener(v -> {
            // The user may go on only if at least one check passes: an absorptive or goods
            // position, or isOrder true for 1, 2 or 9 on the personnel ids. Otherwise only a toast
            // is shown.
            if (!AuthManager.isAbsorptive(permission.getPosition_id()) && !AuthManager.isGoods(permission.getPosition_id()) &&
                    !AuthManager.isOrder(permission.getPersonnel_ids(), 1) &&
                    !AuthManager.isOrder(permission.getPersonnel_ids(), 2) &&
                    !AuthManager.isOrder(permission.getPersonnel_ids(), 9)) {
                MyToast.show("您不是货方或消纳方，请先去认证");
            } else {
                // The goods-task option is offered only for a goods position or isOrder(..., 1),
                // while the other option is always added. For example, a user who passes only
                // through isOrder(..., 2) sees a single choice.
                List<String> items = new ArrayList<>();
                if (AuthManager.isGoods(permission.getPosition_id()) || AuthManager.isOrder(permission.getPersonnel_ids(), 1)) {
                    items.add("货方任务");
                }
                items.add("消纳方任务");
                SelectDialog dialog = new SelectDialog(this, items, "选择接单类型");
                // The chosen label string decides the target screen, and both screens receive just
                // the car id under "id".
                dialog.setOnItemClickLisenter(s -> {
                    if (s.equals("货方任务")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", carBean.getId());
                        UIUtils.jumpToPage(GoodsTaskActivity.class, bundle);
                    } else if (s.equals("消纳方任务")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", carBean.getId());
                        UIUtils.jumpToPage(AbsorotiveTaskActivity.class, bundle);
                    }
                });
                dialog.showPopupWindow();
            }
        });
    }

    @Override
    public void onSucess(int isSuccess) {
        // Any integer result counts as success. A CloseEvent built with true is posted before this
        // screen finishes, so other subscribers can close as well.
        EventBus.getDefault().post(new CloseEvent(true));
        finish();
    }

    @OnClick({R.id.tv_refaued_employ, R.id.tv_agree_employ})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refaued_employ:
                // After confirmation, refusing sends decision 1 for the application id; agreeing
                // with the "payment" type sends 0.
                ConfirmDialog.showDialog(this, "温馨提示", "是否拒绝", "取消", "确定", null, dialog -> mPresenter.isAgree(carBean.getApplyId(), 1));
                break;
            case R.id.tv_agree_employ:
                // "payment" answers directly. "freight" or "processingFee" opens SureOrderActivity
                // with the goods bean, a one-car list and isAgree set. Any other value does
                // nothing.
                if (findGoodsBean.getMoney_type().equals("payment")) {
                    ConfirmDialog.showDialog(this, "温馨提示", "是否同意", "取消", "确定", null, dialog -> mPresenter.isAgree(carBean.getApplyId(), 0));

                } else if (findGoodsBean.getMoney_type().equals("freight") || findGoodsBean.getMoney_type().equals("processingFee")) {
                    List<CarBean> carBeans = new ArrayList<>();
                    carBeans.add(carBean);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra", findGoodsBean);
                    // The cast holds because carBeans is created as an ArrayList just above, which
                    // putParcelableArrayList requires.
                    bundle.putParcelableArrayList("type", (ArrayList<? extends Parcelable>) carBeans);
                    bundle.putBoolean("isAgree", true);
                    UIUtils.jumpToPage(SureOrderActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Returning true asks the base activity to register with EventBus, so that onEvent can receive
     * CloseEvents.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(CloseEvent event) {
        // Only events whose isAgree is true close this screen; all others are ignored.
        if (event.isAgree()) {
            finish();
        }
    }
}
