/*
 * Shows one transport order's detail screen and drives the actions a type 0, 1 or 2 user can take
 * on it, chosen by the "type" intent extra. initData reads the intent flags and asks the presenter
 * for the order detail and the service phones. The detail arrives in onSucess, which stores the
 * order, task and car beans in fields, then fills the driver card, the task block, the action
 * buttons, the payment label and the staff names in that order. Button taps go through onState,
 * which picks an action by the button's current label. Confirmations from SureCarFragment come
 * back as a SureGoodsEvent to onEvent, and phones are dialled only after a confirm dialog and only
 * with CALL_PHONE granted.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.blankj.utilcode.util.PhoneUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.CertificateAdapter;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.ConsumptiveTask;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.OrderInfoBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.bean.RatioBean;
import com.drametor.mucktransportapp.bean.ServiceBean;
import com.drametor.mucktransportapp.config.OrderStatus;
import com.drametor.mucktransportapp.di.component.DaggerOrderInfoComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.event.SureGoodsEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.OrderInfoContract;
import com.drametor.mucktransportapp.mvp.presenter.OrderInfoPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorptiveActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.FindGoodsInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.fragment.SureCarFragment;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's view contract and is also the AMap navigation callback passed to
 * showRouteActivity in startNav; every navigation callback it implements is empty.
 */
public class OrderInfoActivity extends BaseActivity<OrderInfoPresenter> implements OrderInfoContract.View, INaviInfoCallback {


    /**
     * Staff name labels filled by employeeInfo; each one is hidden when its name is empty and
     * shown with a prefix otherwise.
     */
    @BindView(R.id.tv_pay_handle_user)
    TextView tvPayHandleUser;
    @BindView(R.id.tv_delivery_user)
    TextView tvDeliveryUser;
    @BindView(R.id.tv_deliver_user)
    TextView tvDeliverUser;
    @BindView(R.id.tv_check_user)
    TextView tvCheckUser;
    /**
     * Header block, hidden when the activity was started with the "contact" extra set to true.
     */
    @BindView(R.id.ll_order_head)
    LinearLayout ll_order_head;
    @BindView(R.id.delivery_contact_radio)
    TextView deliveryContactRadio;
    @BindView(R.id.receiving_contact_radio)
    TextView receivingContactRadio;
    /**
     * Grid of certificate tags, four per row, built from the vehicle requirement string in
     * onSucess.
     */
    @BindView(R.id.lv_find_tag)
    RecyclerView lvFindTag;
    /**
     * Vehicle requirement text: the whole claim, or only the part before its last slash when the
     * claim has one.
     */
    @BindView(R.id.tv_car_condition)
    TextView tvCarCondition;
    /**
     * Task time window, shown as start~end with both ends formatted by TimeUtils.getYYMMDDHHMM.
     */
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    /**
     * 车辆状态
     */
    @BindView(R.id.tv_car_stutus)
    TextView tvCarStutus;
    /**
     * 状态详情
     */
    @BindView(R.id.tv_car_content)
    TextView tvCarContent;
    /**
     * 联系方式----平台
     */
    @BindView(R.id.tv_contact_terrace)
    TextView tvContactTerrace;
    /**
     * 头像
     */
    @BindView(R.id.iv_employ_head)
    ShapeImageView ivEmployHead;
    /**
     * 司机姓名
     */
    @BindView(R.id.tv_employ_name)
    TextView tvEmployName;
    /**
     * 车牌号及车辆信息
     */
    @BindView(R.id.tv_employ_request)
    TextView tvEmployRequest;
    /**
     * 联系方式
     */
    @BindView(R.id.tv_contact_driver)
    TextView tvContactDriver;
    /**
     * 装货点logo
     */
    @BindView(R.id.iv_come_logo)
    ShapeImageView ivComeLogo;
    /**
     * 装货点
     */
    @BindView(R.id.tv_come_place)
    TextView tvComePlace;
    /**
     * 装货地址
     */
    @BindView(R.id.tv_come_address)
    TextView tvComeAddress;
    /**
     * 发货人电话
     */
    @BindView(R.id.iv_come_phone)
    ImageView ivComePhone;
    /**
     * 卸货点屏
     */
    @BindView(R.id.ll_in)
    LinearLayout llIn;
    /**
     * 卸货点logo
     */
    @BindView(R.id.iv_in_logo)
    ShapeImageView ivInLogo;
    /**
     * 卸货点
     */
    @BindView(R.id.tv_in_place)
    TextView tvInPlace;
    /**
     * 卸货点地址
     */
    @BindView(R.id.tv_in_address)
    TextView tvInAddress;
    /**
     * 卸货人电话
     */
    @BindView(R.id.iv_in_phone)
    ImageView ivInPhone;
    /**
     * Loading-place block; only the consumptive-task path with order type 1 changes its
     * visibility, and it makes it visible.
     */
    @BindView(R.id.ll_come)
    LinearLayout llCome;
    /**
     * 货物类型
     */
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    /**
     * 接单时间
     */
    @BindView(R.id.tv_goods_time)
    TextView tvGoodsTime;
    /**
     * 货物价格
     */
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    /**
     * 创建时间
     */
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    /**
     * 订单编号
     */
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    /**
     * 备注
     */
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * 订单状态
     */
    @BindView(R.id.tv_status_content)
    TextView tvStatusContent;
    /**
     * Six action buttons. showHideView sets their visibility and labels for each type and status,
     * and the label text itself selects the action in onState.
     */
    @BindView(R.id.btn_order_0)
    TextView tvOrderStatus0;
    @BindView(R.id.btn_order_1)
    TextView tvOrderStatus1;
    @BindView(R.id.btn_order_2)
    TextView tvOrderStatus2;
    @BindView(R.id.btn_order_3)
    TextView tvOrderStatus3;
    @BindView(R.id.btn_order_4)
    TextView tvOrderStatus4;
    @BindView(R.id.btn_order_5)
    TextView tvOrderStatus5;

    /**
     * Which side this screen serves: 0, 1 or 2 from the intent. It selects the service phone, the
     * button set in showHideView, the payment wording in getStatus and the branches of onState and
     * call.
     */
    private int type = 0;
    /**
     * Starts from the intent extra but is overwritten with the loaded order's status in onSucess
     * before showHideView reads it, so the buttons follow the server's value.
     */
    private int status = 0;

    /**
     * When true, onSucess opens SureCarFragment as soon as the detail has loaded.
     */
    private boolean isList = false;

    /**
     * Routing flags for onEvent: isCon is checked before isCome, and when both are false a
     * confirmation becomes a delivery. They start from the intent and are changed by the confirm
     * buttons in onState.
     */
    private boolean isCome = false;
    private boolean isCon = false;
    /**
     * Set from the "contact" extra; true hides the order header.
     */
    private boolean isOrder = false;

    /**
     * Beans unpacked from the loaded detail in onSucess and null until then. The goods-side task
     * is checked before the consumptive task throughout, and the button listeners that read these
     * fields are attached by showHideView, which runs inside onSucess.
     */
    OrderBean orderBean;
    FindGoodsBean findGoodsBean;
    ConsumptiveTask consumptiveTask;
    /**
     * Arrives separately through contactTerrace, so it can still be null while the detail is
     * already on screen.
     */
    ServiceBean serviceBean;
    CarBean carBean;
    /**
     * Whole loaded detail; taps made before loading test it for null and return, and
     * SureCarFragment receives it as a Parcelable under "extra".
     */
    OrderInfoBean orderInfoBean;

    /**
     * Order id from the "id" extra, sent to getOrderDetails.
     */
    private String orderId;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects
        // mPresenter, which initData uses straight away.
        DaggerOrderInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every extra has a default, so a bare intent gives type 0, status 0 and all flags false,
        // while orderId is null because getStringExtra returns null for a missing key.
        isOrder = getIntent().getBooleanExtra("contact", false);
        orderId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);
        isList = getIntent().getBooleanExtra("isList", false);
        isCome = getIntent().getBooleanExtra("isCome", false);
        isCon = getIntent().getBooleanExtra("isCon", false);
        setTitle("订单详情");
        // Nothing here depends on the two answers arriving in a particular order: the detail fills
        // the views in onSucess, and the phones only wait in serviceBean until the platform link
        // is tapped.
        mPresenter.getOrderDetails(orderId);
        mPresenter.getAboutUs();

        if (isOrder) {
            ll_order_head.setVisibility(View.GONE);
        } else {
            ll_order_head.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showLoading() {
        // The same DialogUtils dialog is also shown directly before the arrival and delivery
        // requests in onState.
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
     * Handles the two place phone icons and the driver and platform links. The place icons pass a
     * contact list to the presenter; the driver and platform links show a confirm dialog with a
     * single number.
     */
    @OnClick({R.id.iv_come_phone, R.id.iv_in_phone, R.id.tv_contact_driver, R.id.tv_contact_terrace})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_come_phone://装货点
                // Taps made before the detail has loaded do nothing.
                if (orderInfoBean == null) {
                    return;
                }
                // Loading contacts exist only on a goods-side task; an order without one ignores
                // the tap, while a task without a delivery contact shows 暂无发货人.
                if (orderInfoBean.getGoodsSideTask() != null) {
                    if (orderInfoBean.getGoodsSideTask().getDelivery_contact() == null) {
                        MyToast.show("暂无发货人");
                        return;
                    }
                    mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getDelivery_contact().getContactList());
                }
                break;
            case R.id.iv_in_phone://卸货点

                if (orderInfoBean == null) {
                    return;
                }
                // Unloading contacts come from the goods-side task when there is one, otherwise
                // from the consumptive task; with neither the tap does nothing.
                if (orderInfoBean.getGoodsSideTask() != null) {
                    if (orderInfoBean.getGoodsSideTask().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getReceiving_contact().getContactList());
                } else if (orderInfoBean.getConsumptiveTask() != null) {
                    if (orderInfoBean.getConsumptiveTask().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(this, orderInfoBean.getConsumptiveTask().getReceiving_contact().getContactList());
                }
                break;
            case R.id.tv_contact_driver://司机
                // The driver's number is read when the link is tapped; without a loaded car the
                // tap is ignored silently.
                if (carBean == null) {
                    return;
                }
                String phone = carBean.getPhone();
                ConfirmDialog.showDialog(this,
                        "拨打电话",
                        phone,
                        "取消",
                        "拨打", null,
                        new ConfirmDialog.OnRightListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog) {
                                // Without CALL_PHONE the tap asks for it, and the call is made on a
                                // later tap once it is granted. Every call dialog on this screen
                                // follows the same rule.
                                if (ActivityCompat.checkSelfPermission(OrderInfoActivity.this,
                                        android.Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrderInfoActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                    return;
                                }
                                PhoneUtils.call(phone);

                            }
                        });
                break;
            case R.id.tv_contact_terrace://平台
                if (serviceBean == null) {
                    MyToast.show("暂无联系方式");
                    return;
                }
                // Picks the service phone for this side: type 0 the goods phone, 1 the car phone,
                // 2 the con phone. Any other type keeps whatever contact_terrace held before,
                // which starts as null.
                if (type == 0) {
                    contact_terrace = serviceBean.getGoods_service_phone();
                } else if (type == 1) {
                    contact_terrace = serviceBean.getCar_service_phone();
                } else if (type == 2) {
                    contact_terrace = serviceBean.getCon_service_phone();
                }

                // An empty phone for this side shows no dialog and no message.
                if (TextUtils.isEmpty(contact_terrace)) {
                    return;
                }

                ConfirmDialog.showDialog(this,
                        "拨打电话",
                        contact_terrace,
                        "取消",
                        "拨打", null,
                        new ConfirmDialog.OnRightListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog) {
                                if (ActivityCompat.checkSelfPermission(OrderInfoActivity.this,
                                        android.Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrderInfoActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                    return;
                                }
                                // Reads the field when confirm is pressed, so it dials the number
                                // last stored in contact_terrace.
                                PhoneUtils.call(contact_terrace);
                            }
                        });
                break;
        }
    }

    /**
     * Platform phone chosen in onClick and read back later by its dialog listener.
     */
    private String contact_terrace;

    @Override
    public void onSucess(OrderInfoBean orderInfoBean) {
        // Every later step reads these fields, so they are assigned before any view is filled.
        this.orderInfoBean = orderInfoBean;
        orderBean = orderInfoBean.getOrder();
        findGoodsBean = orderInfoBean.getGoodsSideTask();
        consumptiveTask = orderInfoBean.getConsumptiveTask();
        carBean = orderInfoBean.getCar();
        // The loaded status replaces the intent's status before showHideView reads it.
        status = orderBean.getStatus();
        // Default car line. showHideView replaces it for every status it has a branch for, so this
        // text remains only for other statuses.
        tvCarContent.setText(carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name() + "已送达，订单已完成");
        // A goods-side task supplies the requirement and time window; otherwise the order's own
        // claim and the consumptive task's times are used.
        if (findGoodsBean != null) {
            // A claim without a slash is shown whole and leaves the certificate grid untouched.
            // With a slash, for example "A/B/五证齐全", the text shows "A/B" and the part after the
            // last slash becomes the tags.
            if (findGoodsBean.getCar_claim().indexOf("/") == -1) {
                tvCarCondition.setText("车辆参数：" + findGoodsBean.getCar_claim());
            } else {
                tvCarCondition.setText("车辆参数：" + findGoodsBean.getCar_claim().substring(0, findGoodsBean.getCar_claim().lastIndexOf("/")));
                String claim = findGoodsBean.getCar_claim().substring(findGoodsBean.getCar_claim().lastIndexOf("/") + 1, findGoodsBean.getCar_claim().length());
                CopyOnWriteArrayList<String> certificates;
                // 五证齐全 expands to the five certificate names below; any other suffix is split into
                // tags by UIUtils.getListStringSplitValues.
                if (claim.equals("五证齐全")) {
                    certificates = new CopyOnWriteArrayList<>();
                    certificates.add("行驶证");
                    certificates.add("运输证");
                    certificates.add("渣运证");
                    certificates.add("驾驶证");
                    certificates.add("职业资格证");
                } else {
                    certificates = UIUtils.getListStringSplitValues(claim);
                }
                // Grid layout, adapter and data are created fresh on every load, four columns
                // wide.
                RefreshUtils.initGrid(this, lvFindTag, 4);
                CertificateAdapter certificateAdapter = new CertificateAdapter();
                lvFindTag.setAdapter(certificateAdapter);
                certificateAdapter.setNewData(certificates);
            }
            tvWorkTime.setText("发货时间：" + TimeUtils.getYYMMDDHHMM(findGoodsBean.getStart_time()) + "~" + TimeUtils.getYYMMDDHHMM(findGoodsBean.getEnd_time()));
        } else {
            // An empty order claim shows 无要求 and still lists all five certificates.
            if (TextUtils.isEmpty(orderBean.getCar_claim())) {
                tvCarCondition.setText("车辆参数：" + "无要求");
                List<String> certificates = new ArrayList<>();
                certificates.add("行驶证");
                certificates.add("运输证");
                certificates.add("渣运证");
                certificates.add("驾驶证");
                certificates.add("职业资格证");
                RefreshUtils.initGrid(this, lvFindTag, 4);
                CertificateAdapter certificateAdapter = new CertificateAdapter();
                lvFindTag.setAdapter(certificateAdapter);
                certificateAdapter.setNewData(certificates);
            } else if (orderBean.getCar_claim().indexOf("/") == -1) {
                tvCarCondition.setText("车辆参数：" + orderBean.getCar_claim());
            } else {
                tvCarCondition.setText("车辆参数：" + orderBean.getCar_claim().substring(0, orderBean.getCar_claim().lastIndexOf("/")));
                // Same split as on the goods-side path, applied to the order's own claim.
                String claim = orderBean.getCar_claim().substring(orderBean.getCar_claim().lastIndexOf("/") + 1, orderBean.getCar_claim().length());
                List<String> certificates = new ArrayList<>();
                if (claim.equals("五证齐全")) {
                    certificates.add("行驶证");
                    certificates.add("运输证");
                    certificates.add("渣运证");
                    certificates.add("驾驶证");
                    certificates.add("职业资格证");
                } else {
                    certificates = UIUtils.getListStringSplitValues(claim);
                }
                RefreshUtils.initGrid(this, lvFindTag, 4);
                CertificateAdapter certificateAdapter = new CertificateAdapter();
                lvFindTag.setAdapter(certificateAdapter);
                certificateAdapter.setNewData(certificates);
            }
            // Without a goods-side task the window runs from the consumptive task's open time to
            // its end time.
            tvWorkTime.setText("发货时间：" + TimeUtils.getYYMMDDHHMM(consumptiveTask.getOpen_time()) + "~" + TimeUtils.getYYMMDDHHMM(consumptiveTask.getEnd_time()));
        }

        // driver and showHideView read carBean without a null check, so the loaded detail must
        // carry a car.
        driver();
        // With the isList extra the confirm sheet opens straight away, carrying the whole detail
        // under "extra".
        if (isList) {
            SureCarFragment sureCarFragment = new SureCarFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", orderInfoBean);
            sureCarFragment.setArguments(bundle);
            sureCarFragment.show(getSupportFragmentManager(), "");
        }
        orderType();
        showHideView();
        getStatus();

        employeeInfo();
    }

    /**
     * 用户信息展示
     */
    private void employeeInfo() {
        // With no order loaded, all four labels keep their layout visibility.
        if(orderBean != null){
            // 审核人名字
            if(TextUtils.isEmpty(orderBean.getAudit_staff_name())){
                tvCheckUser.setVisibility(View.GONE);
            }else{
                tvCheckUser.setVisibility(View.VISIBLE);
                tvCheckUser.setText(String.format("审核人：%s",orderBean.getAudit_staff_name()));
            }
            // 发货人名字
            if(TextUtils.isEmpty(orderBean.getDelivery_staff_name())){
                tvDeliverUser.setVisibility(View.GONE);
            }else{
                tvDeliverUser.setVisibility(View.VISIBLE);
                tvDeliverUser.setText(String.format("发货人：%s",orderBean.getDelivery_staff_name()));
            }
            //收货人名字
            if(TextUtils.isEmpty(orderBean.getConfirm_staff_name())){
                tvDeliveryUser.setVisibility(View.GONE);
            }else{
                tvDeliveryUser.setVisibility(View.VISIBLE);
                tvDeliveryUser.setText(String.format("收货人：%s",orderBean.getConfirm_staff_name()));
            }
            // Same rule for the payment operator: the label appears only when the name is
            // non-empty.
            if(TextUtils.isEmpty(orderBean.getOperation_pay_staff_name())){
                tvPayHandleUser.setVisibility(View.GONE);
            }else{
                tvPayHandleUser.setVisibility(View.VISIBLE);
                tvPayHandleUser.setText(String.format("付款操作人：%s",orderBean.getOperation_pay_staff_name()));
            }

        }
    }

    /**
     * Builds the payment label from the side, the order type and stage, and money_type. For
     * example type 1, order type 1, stage 1 and processingFee give 车方已交消纳费. A money_type other
     * than payment, freight or processingFee leaves the label empty.
     */
    private void getStatus() {

        String content = "";

        // Side 0 looks only at money_type and ignores order type and stage.
        if (type == 0) {
            if (orderBean.getMoney_type().equals("payment")) {
                content = "车方已交货款";
            } else if (orderBean.getMoney_type().equals("freight")) {
                content = "实付运费";
            } else if (orderBean.getMoney_type().equals("processingFee")) {
                content = "货方已交消纳费";
            }
        } else if (type == 1) {
            // Sides 1 and 2 use the same mapping: order type 0 has one wording, and other types
            // switch wording on whether the stage is 0.
            if (orderBean.getOrder_type() == 0) {
                if (orderBean.getMoney_type().equals("payment")) {
                    content = "消纳方已交货款";
                } else if (orderBean.getMoney_type().equals("freight")) {
                    content = "实付运费";
                } else if (orderBean.getMoney_type().equals("processingFee")) {
                    content = "货方已交消纳费";
                }
            } else {
                // Stage 0 reuses side 0's words; later stages say 已交运费 and 车方已交消纳费 instead.
                if (orderBean.getOrder_stage() == 0) {
                    if (orderBean.getMoney_type().equals("payment")) {
                        content = "车方已交货款";
                    } else if (orderBean.getMoney_type().equals("freight")) {
                        content = "实付运费";
                    } else if (orderBean.getMoney_type().equals("processingFee")) {
                        content = "货方已交消纳费";
                    }
                } else {
                    if (orderBean.getMoney_type().equals("payment")) {
                        content = "消纳方已交货款";
                    } else if (orderBean.getMoney_type().equals("freight")) {
                        content = "已交运费";
                    } else if (orderBean.getMoney_type().equals("processingFee")) {
                        content = "车方已交消纳费";
                    }
                }
            }
        } else if (type == 2) {
            if (orderBean.getOrder_type() == 0) {
                if (orderBean.getMoney_type().equals("payment")) {
                    content = "消纳方已交货款";
                } else if (orderBean.getMoney_type().equals("freight")) {
                    content = "实付运费";
                } else if (orderBean.getMoney_type().equals("processingFee")) {
                    content = "货方已交消纳费";
                }
            } else {
                if (orderBean.getOrder_stage() == 0) {
                    if (orderBean.getMoney_type().equals("payment")) {
                        content = "车方已交货款";
                    } else if (orderBean.getMoney_type().equals("freight")) {
                        content = "实付运费";
                    } else if (orderBean.getMoney_type().equals("processingFee")) {
                        content = "货方已交消纳费";
                    }
                } else {
                    if (orderBean.getMoney_type().equals("payment")) {
                        content = "消纳方已交货款";
                    } else if (orderBean.getMoney_type().equals("freight")) {
                        content = "已交运费";
                    } else if (orderBean.getMoney_type().equals("processingFee")) {
                        content = "车方已交消纳费";
                    }
                }
            }
        }

        tvStatusContent.setText(content);
    }

    @Override
    public void onSure() {
        // Posts CloseEvent(false) before finishing so other EventBus subscribers can react;
        // sureArrive and cancel do the same.
        EventBus.getDefault().post(new CloseEvent(false));
        finish();
    }

    @Override
    public void contactTerrace(ServiceBean serviceBean) {
        // Only stored; the platform link reads it later and shows 暂无联系方式 while it is null.
        this.serviceBean = serviceBean;
    }

    /**
     * Shows the chosen contact's phone; it is dialled only after confirmation and only if
     * CALL_PHONE is granted, which confirming asks for when it is missing.
     */
    @Override
    public void selectContact(ContactListBean contactListBean) {
        ConfirmDialog.showDialog(this,
                "联系电话",
                contactListBean.getPhone(),
                "取消",
                "确定", null,
                dialog -> {
                    if (ActivityCompat.checkSelfPermission(this,
                            android.Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(contactListBean.getPhone());
                });
    }

    @Override
    public void startNav(AmapNaviParams amapNaviParams) {
        // Opens the AMap route page with the application context, registering this activity as the
        // callback for that session.
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, this);

    }

    @Override
    public void sureArrive() {
        EventBus.getDefault().post(new CloseEvent(false));
        finish();
    }

    @Override
    public void getProprotion(Proportion proportion) {

        // Elapsed time from proportion.getTime(), compared below with each tier's minutes. Tiers
        // are examined as neighbouring pairs, so a pair is matched only where its minutes ascend.
        long disTime = TimeUtils.getDisTime("", proportion.getTime());
        double proportionValue = 0;

        // With tiers (10, 0.1), (30, 0.2), (60, 0.5): 45 fails the first pair and matches the
        // second, giving 0.2; 5 is below the first tier and gives 0; 70 reaches the last tier and
        // gives 0.5. An empty or one-entry list leaves the ratio at 0.
        for (int i = 0; i < proportion.getList().size(); i++) {
            if (i + 1 < proportion.getList().size()) {
                RatioBean ratioBeanFirst = proportion.getList().get(i);
                RatioBean ratioBeanNext = proportion.getList().get(i + 1);
                // The lower bound is inclusive, so an elapsed time equal to a tier's minutes takes
                // that tier.
                if (ratioBeanFirst.getMinutes() < ratioBeanNext.getMinutes() && disTime >= ratioBeanFirst.getMinutes() && disTime < ratioBeanNext.getMinutes()) {
                    proportionValue = ratioBeanFirst.getProportion();
                    break;
                } else if (disTime < proportion.getList().get(0).getMinutes()) {
                    proportionValue = 0;
                    break;
                } else if (disTime >= proportion.getList().get(proportion.getList().size() - 1).getMinutes()) {
                    proportionValue = proportion.getList().get(proportion.getList().size() - 1).getProportion();
                    break;
                } else {
                    // This pair decides nothing, so the loop moves on to the next pair.
                    proportionValue = 0;
                }

            } else {
                proportionValue = 0;
            }

        }

        // The amount sent is the order money times the ratio, formatted by UIUtils.getMoneys;
        // money 100 at ratio 0.2 gives 20 before formatting.
        mPresenter.cancel(orderBean.getId() + "", UIUtils.getMoneys(orderBean.getMoney() * proportionValue));
    }

    @Override
    public void cancel() {
        EventBus.getDefault().post(new CloseEvent(false));
        finish();
    }

    @Override
    public void call(OrderBean orderBean) {
        if (orderInfoBean == null) {
            return;
        }
        if (type == 0) {
            // Without a loaded car, side 0 shows nothing.
            if (carBean == null) {
                return;
            }
            String phone = carBean.getPhone();
            ConfirmDialog.showDialog(this,
                    "联系司机",
                    phone,
                    "取消",
                    "确定", null,
                    new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            if (ActivityCompat.checkSelfPermission(OrderInfoActivity.this,
                                    android.Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(OrderInfoActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            PhoneUtils.call(phone);

                        }
                    });
        } else if (type == 1) {
            // For side 1 every branch opens the loading contacts except two, which open the
            // unloading ones: order type 0 at a non-zero stage in status TAKE, and any other order
            // type at a non-zero stage.
            if (orderBean.getOrder_type() == 0) {
                if (orderBean.getOrder_stage() == 0) {
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderInfoBean.getGoodsSideTask() != null) {
                            if (orderInfoBean.getGoodsSideTask().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getDelivery_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        if (orderInfoBean.getGoodsSideTask() != null) {
                            if (orderInfoBean.getGoodsSideTask().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getDelivery_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                        if (orderInfoBean.getGoodsSideTask() != null) {
                            if (orderInfoBean.getGoodsSideTask().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getDelivery_contact().getContactList());
                        }
                    } else {
                        if (orderInfoBean.getGoodsSideTask() != null) {
                            if (orderInfoBean.getGoodsSideTask().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getDelivery_contact().getContactList());
                        }
                    }
                } else {
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderInfoBean.getGoodsSideTask() != null) {
                            if (orderInfoBean.getGoodsSideTask().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getDelivery_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        if (orderInfoBean.getGoodsSideTask() != null) {
                            if (orderInfoBean.getGoodsSideTask().getReceiving_contact() == null) {
                                MyToast.show("暂无收货人");
                                return;
                            }
                            mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getReceiving_contact().getContactList());
                        } else if (orderInfoBean.getConsumptiveTask() != null) {
                            if (orderInfoBean.getConsumptiveTask().getReceiving_contact() == null) {
                                MyToast.show("暂无收货人");
                                return;
                            }
                            mPresenter.deliveryContact(this, orderInfoBean.getConsumptiveTask().getReceiving_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                        if (orderInfoBean.getGoodsSideTask() != null) {
                            if (orderInfoBean.getGoodsSideTask().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getDelivery_contact().getContactList());
                        }
                    } else {
                        if (orderInfoBean.getGoodsSideTask() != null) {
                            if (orderInfoBean.getGoodsSideTask().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getDelivery_contact().getContactList());
                        }
                    }

                }
            } else {

                if (orderBean.getOrder_stage() == 0) {
                    if (orderInfoBean.getGoodsSideTask() != null) {
                        if (orderInfoBean.getGoodsSideTask().getDelivery_contact() == null) {
                            MyToast.show("暂无发货人");
                            return;
                        }
                        mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getDelivery_contact().getContactList());
                    }
                } else {
                    if (orderInfoBean.getGoodsSideTask() != null) {
                        if (orderInfoBean.getGoodsSideTask().getReceiving_contact() == null) {
                            MyToast.show("暂无收货人");
                            return;
                        }
                        mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getReceiving_contact().getContactList());
                    } else if (orderInfoBean.getConsumptiveTask() != null) {
                        if (orderInfoBean.getConsumptiveTask().getReceiving_contact() == null) {
                            MyToast.show("暂无收货人");
                            return;
                        }
                        mPresenter.deliveryContact(this, orderInfoBean.getConsumptiveTask().getReceiving_contact().getContactList());
                    }
                }
            }
        } else if (type == 2) {
            // Side 2 uses the same driver dialog as side 0.
            if (carBean == null) {
                return;
            }
            String phone = carBean.getPhone();
            ConfirmDialog.showDialog(this,
                    "联系司机",
                    phone,
                    "取消",
                    "确定", null,
                    new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            if (ActivityCompat.checkSelfPermission(OrderInfoActivity.this,
                                    android.Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(OrderInfoActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            PhoneUtils.call(phone);

                        }
                    });
        }
    }

    private void driver() {
        // Fills the driver card from carBean: cover image, driver name, then plate, length in 米,
        // volume in 方 and type name, so a 9.6 by 20 car reads "9.6米20方" after the plate.
        GlideUtils.load(this, ivEmployHead, carBean.getCover_img());
        tvEmployName.setText(carBean.getDriver_user_staff_name());
        tvEmployRequest.setText(carBean.getCar_number() + " " + carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name());
    }

    /**
     * Fills the goods, place, remark, money and numbering fields, taking places and contacts from
     * the goods-side task when present, otherwise from the consumptive task; with neither it fills
     * nothing.
     */
    private void orderType() {
        if (findGoodsBean == null) {
            if (consumptiveTask == null) {
                return;
            }
            // Goods name comes from the consumptive task's goods entry whose numeric id equals the
            // order's goods id; the first match wins, and no match leaves the label as laid out.
            for (GoodsListBean goodsListBean : consumptiveTask.getGoods_list().getGoodsList()) {
                if (Integer.valueOf(goodsListBean.getGoodsId()) == orderBean.getGoods_id()) {
                    tvGoodsType.setText("货物类型：" + goodsListBean.getGoodsName());
                    break;
                }
            }
            tvGoodsTime.setText("接单时间：" + TimeUtils.getYYMMDDHHMM(orderBean.getApply_time()));

            // Order type 1 on this path shows the loading block and hides the unloading block, yet
            // still fills the unloading fields from the order's purpose place.
            if (orderBean.getOrder_type() == 1) {
                llCome.setVisibility(View.VISIBLE);
                llIn.setVisibility(View.GONE);
                tvInPlace.setText(orderBean.getPurpose_title());
                tvInAddress.setText(orderBean.getPurpose_address());
                receivingContactRadio.setText(consumptiveTask.getContact_radio());
                GlideUtils.load(this, ivInLogo, consumptiveTask.getSite_img());
            }
            tvComePlace.setText(orderBean.getOutset_title());
            tvComeAddress.setText(orderBean.getOutset_address());
            // Both contact labels and both logos on this path use the consumptive task's single
            // contact radio and site image.
            deliveryContactRadio.setText(consumptiveTask.getContact_radio());
            tvRemark.setText(consumptiveTask.getRemarks());
            GlideUtils.load(this, ivComeLogo, consumptiveTask.getSite_img());
            // Money, creation time and order number come from the order, whichever task is
            // present.
            tvGoodsMoney.setText(UIUtils.getMoney(orderBean.getMoney()));
            tvCreateTime.setText("创建时间：" + TimeUtils.getYYMMDDHHMM(orderBean.getPublish_time()));
            tvOrderNo.setText("订单编号：" + orderBean.getOrder_number());
        } else {
            tvGoodsType.setText("货物类型：" + findGoodsBean.getGoods_name());
            tvGoodsTime.setText("接单时间：" + TimeUtils.getYYMMDDHHMM(orderBean.getApply_time()));
            // On the goods-side path, order type 1 (a 出场 task, loading place only) hides the
            // unloading block; the unloading fields are filled only for other order types.
            if (orderBean.getOrder_type() == 1) {
                // Only this branch changes the unloading block's visibility; for other order types
                // it keeps its layout state while its fields are filled.
                llIn.setVisibility(View.GONE);
            } else {
                tvInPlace.setText(findGoodsBean.getPurpose_title());
                tvInAddress.setText(findGoodsBean.getPurpose_address());
                receivingContactRadio.setText(findGoodsBean.getReceiving_contact_radio());
                GlideUtils.load(this, ivInLogo, findGoodsBean.getReceiving_img());
            }
            tvComePlace.setText(findGoodsBean.getOutset_title());
            tvComeAddress.setText(findGoodsBean.getOutset_address());

            deliveryContactRadio.setText(findGoodsBean.getDelivery_contact_radio());
            tvRemark.setText(findGoodsBean.getRemarks());
            GlideUtils.load(this, ivComeLogo, findGoodsBean.getDelivery_img());
            tvGoodsMoney.setText(UIUtils.getMoney(orderBean.getMoney()));
            tvCreateTime.setText("创建时间：" + TimeUtils.getYYMMDDHHMM(orderBean.getPublish_time()));
            tvOrderNo.setText("订单编号：" + orderBean.getOrder_number());
        }
    }

    @Subscribe
    public void onEvent(SureGoodsEvent sureGoodsEvent) {
        if (isCon) {
            mPresenter.conOrderConfirm(orderBean.getId() + "", sureGoodsEvent.getVolume());
        } else if (isCome) {
            mPresenter.orderConfirm(orderBean.getId() + "", sureGoodsEvent.getVolume(), orderBean.getUnit_id());
        } else {
            mPresenter.orderDelivery(orderBean.getId() + "", sureGoodsEvent.getVolume(), orderBean.getUnit_id());
        }

    }

    /**
     * Sets the six buttons' visibility and labels and the car status texts from type and status,
     * then attaches listeners. A status with no branch for this side leaves visibility and labels
     * as they were.
     */
    private void showHideView() {
        if (type == 0) {
            if (status == OrderStatus.ARRIVE) {//待接单
                tvOrderStatus0.setVisibility(View.GONE);
                tvOrderStatus1.setVisibility(View.GONE);
                tvOrderStatus2.setVisibility(View.VISIBLE);
                tvOrderStatus3.setVisibility(View.VISIBLE);
                tvOrderStatus4.setVisibility(View.GONE);
                tvOrderStatus5.setVisibility(View.GONE);
                tvOrderStatus2.setText("联系司机");
                tvOrderStatus3.setText("撤单");
                tvCarStutus.setText("车辆待到达");
                // Side 0 before arrival: contact the driver or withdraw.
                tvCarContent.setText(carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name() + "待到达");
            } else if (status == OrderStatus.DELIVER) {//待发货
                tvOrderStatus0.setVisibility(View.GONE);
                tvOrderStatus1.setVisibility(View.VISIBLE);
                tvOrderStatus2.setVisibility(View.GONE);
                tvOrderStatus3.setVisibility(View.VISIBLE);
                tvOrderStatus4.setVisibility(View.GONE);
                tvOrderStatus5.setVisibility(View.GONE);
                tvOrderStatus1.setText("确认发货");
                tvCarStutus.setText("等待车辆出发");
                tvOrderStatus3.setText("撤单");
                tvCarContent.setText(carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name() + "已到达场地,请确认装货");
            } else if (status == OrderStatus.TAKE) {//待收货
                tvOrderStatus0.setVisibility(View.GONE);
                tvOrderStatus1.setVisibility(View.VISIBLE);
                tvOrderStatus2.setVisibility(View.GONE);
                tvOrderStatus3.setVisibility(View.VISIBLE);
                tvOrderStatus4.setVisibility(View.GONE);
                tvOrderStatus5.setVisibility(View.GONE);
                tvOrderStatus1.setText("收货确认");
                // Side 0 in TAKE: an order of type 0 linked to a consumptive task whose money_type
                // is payment shows 待确认, a label that matches no branch in onState, so that button
                // does nothing when tapped.
                if (orderBean.getOrder_type() == 0) {
                    if (!TextUtils.isEmpty(orderBean.getConsumptive_task_id()) && consumptiveTask != null &&
                            consumptiveTask.getMoney_type().equals("payment")) {
                        tvOrderStatus1.setText("待确认");
                    } else {
                        tvOrderStatus1.setText("收货确认");
                    }
                } else {
                    tvOrderStatus1.setText("收货确认");
                }
                tvCarStutus.setText("等待车辆到达");
                tvCarContent.setText("等待" + carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name() + "送达,请确认后卸货");
                // In TAKE, button 3 reads 联系司机 instead of 撤单, so the same position dials the
                // driver instead of withdrawing.
                tvOrderStatus3.setText("联系司机");
            } else if (status == OrderStatus.COMPLETE) {//已完成
                tvOrderStatus0.setVisibility(View.GONE);
                tvOrderStatus1.setVisibility(View.GONE);
                tvOrderStatus2.setVisibility(View.GONE);
                tvOrderStatus3.setVisibility(View.GONE);
                tvOrderStatus4.setVisibility(View.GONE);
                tvOrderStatus5.setVisibility(View.GONE);
                tvOrderStatus4.setText("删除订单");
                tvCarStutus.setText("订单已完成");
                tvCarContent.setText(carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name() + "已送达,订单已完成");
            }
        } else if (type == 1) {
            if (status == OrderStatus.ARRIVE) {//待接单
                tvOrderStatus0.setVisibility(View.GONE);
                tvOrderStatus1.setVisibility(View.VISIBLE);
                tvOrderStatus2.setVisibility(View.VISIBLE);
                tvOrderStatus3.setVisibility(View.VISIBLE);
                tvOrderStatus4.setVisibility(View.GONE);
                tvOrderStatus5.setVisibility(View.VISIBLE);
                tvOrderStatus1.setText("确认到达");
                // setSend labels button 2 as 发货人 or 收货人, and onState opens the matching contact
                // list for that label.
                setSend(this.tvOrderStatus2, orderBean);
                tvOrderStatus5.setText("导航");
                tvOrderStatus3.setText("撤单");
                tvCarStutus.setText("等待车辆到达");
                tvCarContent.setText("等待" + carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name() + "到达场地");
            } else if (status == OrderStatus.DELIVER) {//待发货
                tvOrderStatus0.setVisibility(View.GONE);
                tvOrderStatus1.setVisibility(View.GONE);
                tvOrderStatus2.setVisibility(View.VISIBLE);
                tvOrderStatus3.setVisibility(View.VISIBLE);
                tvOrderStatus4.setVisibility(View.GONE);
                tvOrderStatus5.setVisibility(View.GONE);
                setSend(this.tvOrderStatus2, orderBean);
                tvOrderStatus3.setText("撤单");
                tvCarStutus.setText("等待车辆出发");
                tvCarContent.setText(carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name() + "已到达场地，请确认后装货");
            } else if (status == OrderStatus.TAKE) {//待收货
                tvOrderStatus0.setVisibility(View.GONE);
                tvOrderStatus1.setVisibility(View.VISIBLE);
                tvOrderStatus2.setVisibility(View.VISIBLE);
                tvOrderStatus3.setVisibility(View.GONE);
                tvOrderStatus4.setVisibility(View.GONE);
                tvOrderStatus5.setVisibility(View.VISIBLE);
                tvOrderStatus1.setText("确认送达");
                setSend(this.tvOrderStatus2, orderBean);
                tvOrderStatus5.setText("导航");
                tvCarStutus.setText("等待车辆到达");
                tvCarContent.setText(carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name() + "已到达，待确认");
            } else if (status == OrderStatus.COMPLETE) {//已完成
                tvOrderStatus0.setVisibility(View.GONE);
                tvOrderStatus1.setVisibility(View.GONE);
                tvOrderStatus2.setVisibility(View.GONE);
                tvOrderStatus3.setVisibility(View.GONE);
                tvOrderStatus4.setVisibility(View.GONE);
                tvOrderStatus5.setVisibility(View.GONE);

                // 再来一单 shows only while the task's end time, parsed by
                // TimeUtils.getYYMMDDHHMMSSLByString, is still in the future; with neither task it
                // stays hidden.
                if (findGoodsBean != null) {
                    if (TimeUtils.getYYMMDDHHMMSSLByString(findGoodsBean.getEnd_time()) < System.currentTimeMillis()) {
                        tvOrderStatus0.setVisibility(View.GONE);
                    } else {
                        tvOrderStatus0.setVisibility(View.VISIBLE);
                    }
                } else if (consumptiveTask != null) {
                    if (TimeUtils.getYYMMDDHHMMSSLByString(consumptiveTask.getEnd_time()) < System.currentTimeMillis()) {
                        tvOrderStatus0.setVisibility(View.GONE);
                    } else {
                        tvOrderStatus0.setVisibility(View.VISIBLE);
                    }
                }
                tvOrderStatus0.setText("再来一单");
                tvOrderStatus4.setText("删除订单");
                tvCarStutus.setText("订单已完成");
                tvCarContent.setText(carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name() + "已到达，订单已完成");
            }
        } else if (type == 2) {
            if (status == OrderStatus.TAKE) {//待确认
                tvOrderStatus0.setVisibility(View.GONE);
                tvOrderStatus1.setVisibility(View.VISIBLE);
                tvOrderStatus2.setVisibility(View.VISIBLE);
                tvOrderStatus3.setVisibility(View.GONE);
                tvOrderStatus4.setVisibility(View.GONE);
                tvOrderStatus5.setVisibility(View.GONE);
                // Side 2 in TAKE for order type 0 with a consumptive task: processingFee hides the
                // confirm button, payment labels it 确认收货, anything else 确认卸货. Both labels lead to
                // the same confirmation in onState.
                if (orderBean.getOrder_type() == 0) {
                    if (!TextUtils.isEmpty(orderBean.getConsumptive_task_id()) && consumptiveTask != null &&
                            consumptiveTask.getMoney_type().equals("processingFee")) {
                        tvOrderStatus1.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(orderBean.getConsumptive_task_id()) && consumptiveTask != null &&
                            consumptiveTask.getMoney_type().equals("payment")) {
                        tvOrderStatus1.setText("确认收货");
                    } else {
                        tvOrderStatus1.setText("确认卸货");
                    }
                } else {
                    tvOrderStatus1.setText("确认卸货");
                }
                tvOrderStatus2.setText("撤单");
                tvCarStutus.setText("等待车辆到达");
                tvCarContent.setText("等待" + carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name() + "送达，请确认后卸货");
            } else if (status == OrderStatus.COMPLETE) {//已完成
                tvOrderStatus0.setVisibility(View.GONE);
                tvOrderStatus1.setVisibility(View.GONE);
                tvOrderStatus2.setVisibility(View.GONE);
                tvOrderStatus3.setVisibility(View.GONE);
                tvOrderStatus4.setVisibility(View.GONE);
                tvOrderStatus5.setVisibility(View.GONE);
                tvOrderStatus4.setText("删除订单");
                tvCarStutus.setText("订单已完成");
                tvCarContent.setText(carBean.getCar_long() + "米" + carBean.getVolume() + "方" + carBean.getType_name() + "已到达，订单已完成");
            }
        }
        // Each listener reads its button's label at tap time and hands it to onState, so a label
        // renamed above without the same string in onState leaves its button inert. Listeners are
        // replaced on each load, and hidden buttons keep theirs but receive no taps while gone.
        tvOrderStatus0.setOnClickListener(v -> onState(tvOrderStatus0.getText().toString()));
        tvOrderStatus1.setOnClickListener(v -> onState(tvOrderStatus1.getText().toString()));
        tvOrderStatus2.setOnClickListener(v -> onState(tvOrderStatus2.getText().toString()));
        tvOrderStatus3.setOnClickListener(v -> onState(tvOrderStatus3.getText().toString()));
        tvOrderStatus4.setOnClickListener(v -> onState(tvOrderStatus4.getText().toString()));
        tvOrderStatus5.setOnClickListener(v -> onState(tvOrderStatus5.getText().toString()));
    }

    /**
     * 按钮文字对应的操作
     */
    private void onState(String state) {
        // Dispatches on the side first, then on the exact label text set by showHideView or
        // setSend; labels with no branch for the side do nothing.
        if (type == 0) {
            if (state.equals("联系司机")) {
                if (carBean == null) {
                    return;
                }
                ConfirmDialog.showDialog(this,
                        "联系司机",
                        carBean.getPhone(),
                        "取消",
                        "确定", null,
                        dialog -> {
                            if (ActivityCompat.checkSelfPermission(this,
                                    android.Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            PhoneUtils.call(carBean.getPhone());
                        });
            } else if (state.equals("确认发货")) {//确认发货
                // Confirming delivery needs the goods role or permission code "2"; otherwise only
                // a toast is shown.
                if (!AuthManager.isGoods() && !AuthManager.checkPermission("2")) {
                    MyToast.show("暂无权限");
                    return;
                }
                // Clearing isCome routes the sheet's later SureGoodsEvent to orderDelivery, unless
                // isCon is set.
                isCome = false;
                if (orderInfoBean == null) {
                    return;
                }
                SureCarFragment sureCarFragment = new SureCarFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", orderInfoBean);
                sureCarFragment.setArguments(bundle);
                sureCarFragment.show(getSupportFragmentManager(), "");
            } else if (state.equals("收货确认")) {
                // Receipt confirmation accepts the goods role or either permission code "3" or
                // "10".
                if (!AuthManager.isGoods() && !AuthManager.checkPermission("3") && !AuthManager.checkPermission("10")) {
                    MyToast.show("暂无权限");
                    return;
                }
                // Setting isCome routes the sheet's later SureGoodsEvent to orderConfirm, unless
                // isCon is set.
                isCome = true;
                if (orderInfoBean == null) {
                    return;
                }
                SureCarFragment sureCarFragment = new SureCarFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", orderInfoBean);
                sureCarFragment.setArguments(bundle);
                sureCarFragment.show(getSupportFragmentManager(), "");
            } else if (state.equals("撤单")) {
                // Withdrawal takes two steps. While is_call is 0 the dialog only asks to contact
                // the other side, and confirming sets is_call to 1 on the local order and reports
                // it through isCall. Once is_call is non-zero, the dialog cancels with amount "0";
                // getProprotion is the path that sends a computed amount.
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(this,
                            "温馨提示",
                            "撤单需先联系对方",
                            "取消",
                            "立即联系", null,
                            dialog -> {
                                orderBean.setIs_call(1);
                                mPresenter.isCall(orderBean.getId() + "", orderBean);
                            });
                } else {
                    ConfirmDialog.showDialog(this,
                            "温馨提示",
                            "您确认取消订单吗？",
                            "取消",
                            "确定", null,
                            dialog -> mPresenter.cancel(orderBean.getId() + "", "0"));
                }
            }
        } else if (type == 1) {
            if (state.equals("发货人")) {
                // orderInfoBean is read directly here; these labels are set only by setSend, which
                // runs after onSucess has stored it.
                if (orderInfoBean.getGoodsSideTask() != null) {
                    if (orderInfoBean.getGoodsSideTask().getDelivery_contact() == null) {
                        MyToast.show("暂无发货人");
                        return;
                    }
                    mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getDelivery_contact().getContactList());
                }
            } else if (state.equals("收货人")) {
                if (orderInfoBean.getGoodsSideTask() != null) {
                    if (orderInfoBean.getGoodsSideTask().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(this, orderInfoBean.getGoodsSideTask().getReceiving_contact().getContactList());
                } else if (orderInfoBean.getConsumptiveTask() != null) {
                    if (orderInfoBean.getConsumptiveTask().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(this, orderInfoBean.getConsumptiveTask().getReceiving_contact().getContactList());
                }
            } else if (state.equals("确认到达")) {
                // Arrival and delivery confirmations both show the loading dialog before their
                // presenter call; 确认送达 uses the same 是否确认到达? prompt.
                ConfirmDialog.showDialog(this,
                        "温馨提示",
                        "是否确认到达?",
                        "取消",
                        "确定", null,
                        dialog -> {
                            DialogUtils.showWithStatus(this);
                            mPresenter.carChange(orderBean.getId() + "");
                        });
            } else if (state.equals("导航")) {//导航
                mPresenter.nav(orderBean);
            } else if (state.equals("确认送达")) {//确认送达
                ConfirmDialog.showDialog(this,
                        "温馨提示",
                        "是否确认到达?",
                        "取消",
                        "确定", null,
                        dialog -> {
                            DialogUtils.showWithStatus(this);
                            mPresenter.sureSend(orderBean.getId() + "");
                        });
            } else if (state.equals("再来一单")) {//再来一单
                // Reordering opens the source task: order type 0, or type 1 at stage 0, opens
                // FindGoodsInfoActivity with the goods-side task id, and type 1 at stage 1 opens
                // AbsorptiveActivity with the consumptive id. Other combinations do nothing.
                if (orderBean.getOrder_type() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", orderBean.getGoods_side_task_id());
                    UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle);
                } else if (orderBean.getOrder_type() == 1) {
                    if (orderBean.getOrder_stage() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", orderBean.getGoods_side_task_id());
                        UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle);
                    } else if (orderBean.getOrder_stage() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", orderBean.getConsumptive_id());
                        UIUtils.jumpToPage(AbsorptiveActivity.class, bundle);
                    }
                }
            } else if (state.equals("撤单")) {
                // Same two-step withdrawal as on side 0.
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(this,
                            "温馨提示",
                            "撤单需先联系对方",
                            "取消",
                            "立即联系", null,
                            dialog -> {
                                orderBean.setIs_call(1);
                                mPresenter.isCall(orderBean.getId() + "", orderBean);
                            });
                } else {
                    ConfirmDialog.showDialog(this,
                            "温馨提示",
                            "您确认取消订单吗？",
                            "取消",
                            "确定", null,
                            dialog -> mPresenter.cancel(orderBean.getId() + "", "0"));
                }

            }
        } else if (type == 2) {
            if (state.equals("确认卸货") || state.equals("确认收货")) {
                // Unloading or receipt confirmation on side 2 accepts the absorptive role or any
                // of permission codes "2", "10" or "3".
                if (!AuthManager.isAbsorptive() && !AuthManager.checkPermission("2") &&
                        !AuthManager.checkPermission("10") && !AuthManager.checkPermission("3")) {
                    MyToast.show("暂无权限");
                    return;
                }
                // Once set, isCon makes onEvent call conOrderConfirm for this confirmation and for
                // any later one on this screen.
                isCon = true;
                if (orderInfoBean == null) {
                    return;
                }
                SureCarFragment sureCarFragment = new SureCarFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", orderInfoBean);
                sureCarFragment.setArguments(bundle);
                sureCarFragment.show(getSupportFragmentManager(), "");
            } else if (state.equals("撤单")) {
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(this,
                            "温馨提示",
                            "撤单需先联系对方",
                            "取消",
                            "立即联系", null,
                            dialog -> {
                                orderBean.setIs_call(1);
                                mPresenter.isCall(orderBean.getId() + "", orderBean);
                            });
                } else {
                    ConfirmDialog.showDialog(this,
                            "温馨提示",
                            "您确认取消订单吗？",
                            "取消",
                            "确定", null,
                            dialog -> mPresenter.cancel(orderBean.getId() + "", "0"));
                }
            }
        }
    }

    /**
     * Labels a contact button by order type, stage and status. For order type 0 both stages give
     * the same result: ARRIVE and DELIVER give 发货人, TAKE gives 收货人, and other statuses leave the
     * text unchanged. Other order types give 发货人 at stage 0 and 收货人 at any other stage.
     */
    public void setSend(TextView textView, OrderBean orderBean) {
        if (orderBean.getOrder_type() == 0) {
            if (orderBean.getOrder_stage() == 0) {
                if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                    textView.setText("发货人");
                } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                    textView.setText("收货人");
                } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                    textView.setText("发货人");
                }
            } else {
                if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                    textView.setText("发货人");
                } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                    textView.setText("收货人");
                } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                    textView.setText("发货人");
                }
            }
        } else {
            if (orderBean.getOrder_stage() == 0) {
                textView.setText("发货人");
            } else {
                textView.setText("收货人");
            }
        }
    }


    @Override
    public View getCustomNaviBottomView() {
        // Returning null from both view hooks adds no custom view to the AMap navigation page.
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    /**
     * The remaining navigation callbacks are empty, so route, location, speech and arrival events
     * from the navigation page change nothing on this screen.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }
}
