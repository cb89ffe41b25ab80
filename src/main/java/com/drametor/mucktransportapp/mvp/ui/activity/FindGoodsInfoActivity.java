/*
 * Shows the details of one goods listing, chosen by the integer "id" intent extra, and lets the
 * user take an order on it or open a route view. initData fires the presenter requests, and their
 * results come back through details, loadJurisdiction, carInfo, charge and charges. Those
 * callbacks fill bean, carBean and the role flags, which the two click handlers read later.
 * loadJurisdiction asks for the user's cars only when the user is not a car owner but has order
 * permission. Event bus messages and the apply callback close the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.CertificateAdapter;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.LatBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.config.CarListEvent;
import com.drametor.mucktransportapp.di.component.DaggerFindGoodsInfoComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.event.MoneyType;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.FindGoodsInfoContract;
import com.drametor.mucktransportapp.mvp.presenter.FindGoodsInfoPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;

public class FindGoodsInfoActivity extends BaseActivity<FindGoodsInfoPresenter> implements FindGoodsInfoContract.View {

    /**
     * Listing id taken from the launching intent; it is 0 when the extra is missing.
     */
    int id;

    @BindView(R.id.tv_order_driver)
    TextView tvOrderDriver;
    @BindView(R.id.tv_all_order_driver)
    TextView tvAllOrderDriver;
    @BindView(R.id.tv_truck_loading_time)
    MyItemTextView tvTruckLoadingTime;
    @BindView(R.id.tv_way_money)
    TextView tvWayMoney;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.tv_service_old_present)
    TextView tvServiceOldPresent;
    @BindView(R.id.tv_service_new_present)
    TextView tvServiceNewPresent;
    @BindView(R.id.tv_order_reminder)
    TextView tvOrderReminder;
    @BindView(R.id.lv_find_tag)
    RecyclerView lvFindTag;
    @BindView(R.id.tv_outset_title)
    TextView tvOutsetTitle;
    @BindView(R.id.tv_outset_address)
    TextView tvOutsetAddress;
    @BindView(R.id.tv_purpose_title)
    TextView tvPurposeTitle;
    @BindView(R.id.tv_purpose_address)
    TextView tvPurposeAddress;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_car_condition)
    TextView tvCarCondition;
    @BindView(R.id.tv_condition_content)
    TextView tvConditionContent;
    @BindView(R.id.tv_truck_distance)
    MyItemTextView tv_truck_distance;

    @BindView(R.id.ll_dian)
    LinearLayout llDian;

    /**
     * The role flags stay false until loadJurisdiction receives a non-null permission bean. The
     * order click handler reads isCar, so a click before that response is routed as a non-owner.
     */
    private boolean isCar = false;
    private boolean isDriver = false;
    private boolean isOrder = false;
    private boolean isGoods = false;

    /**
     * Certificate tag names shown in lvFindTag; rebuilt on each details call whose car requirement
     * contains a '/'.
     */
    private CopyOnWriteArrayList<String> list;
    /**
     * The user's vehicles, delivered by carInfo; stays null unless loadJurisdiction requested
     * them.
     */
    private List<CarBean> carBean;

    /**
     * Keys passed to the two service-charge requests in initData.
     */
    private String service = "service";
    private String old_service = "old_service";
    /**
     * The current listing; null until details runs, and both click handlers return early while it
     * is null.
     */
    private FindGoodsBean bean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFindGoodsInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find_goods_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("货源详情");

        // Lays the certificate tags out four per row.
        RefreshUtils.initGrid(this, lvFindTag, 4);

        id = getIntent().getIntExtra("id", 0);
        // The progress dialog opened here is closed by hideLoading.
        DialogUtils.showWithStatus(this);
        mPresenter.gooodsDetails(id);

        mPresenter.getJurisdiction();

        mPresenter.serviceCharge(old_service);
        mPresenter.serviceCharges(service);
        // The checks run in order: network, login, loaded listing, then expiry. Expiry is tested
        // again here, not only through the disabled state set in details, because time passes
        // while the screen is open. A listing whose end time has passed, or whose state is 2, is
        // refused.
        tvOrderReminder.setOnClickListener(view -> {
            if (!NetworkUtils.isConnected()) {
                MyToast.show("请先连接网络！");
                return;
            }
            if (!AuthManager.isLogin()) {
                UIUtils.jumpToPage(LoginActivity.class);
                return;
            }
            if (bean == null) return;

            if (System.currentTimeMillis() > TimeUtils.getYYMMDDHHMMSSLByString(bean.getEnd_time()) || bean.getState() == 2) {
                ToastUtils.showShort("当前货源已过期");
                return;
            }

            // Car owners pick a vehicle on CarListActivity. Everyone else needs the vehicles
            // already loaded by carInfo and picks one on UserCarGoodsActivity.
            if (isCar) {
                //车主
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", bean);
                bundle.putBoolean("isGoods", true);
                UIUtils.jumpToPage(CarListActivity.class, bundle);
            } else {
                //全角色
                if (carBean == null || carBean.size() == 0) {
                    MyToast.show("暂无车辆信息");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", bean);
                // This cast needs carInfo to have received an ArrayList.
                bundle.putParcelableArrayList("contact", (ArrayList<? extends Parcelable>) carBean);
                UIUtils.jumpToPage(UserCarGoodsActivity.class, bundle);
            }
        });

        // Builds the route endpoints. For task type 1 the start is the device's current location;
        // otherwise it is the listing's outset. The end is always the listing's purpose point.
        tv_truck_distance.setOnClickListener(view -> {
            if (bean == null) return;
            Bundle bundle = new Bundle();
            LatBean latBean = new LatBean();
            LatLonPoint start;
            if (bean.getTask_type() == 1) {
                latBean.setStart(LocationManeger.getAddress());
                start = new LatLonPoint(Double.valueOf(LocationManeger.getLat()), Double.valueOf(LocationManeger.getLng()));
            } else {
                latBean.setStart(bean.getOutset_address());
                start = new LatLonPoint(bean.getOutset_latitude(), bean.getOutset_longitude());
            }
            latBean.setEnd(bean.getPurpose_address());
            LatLonPoint end = new LatLonPoint(bean.getPurpose_latitude(), bean.getPurpose_longitude());
            latBean.setLatlonStart(start);
            latBean.setLatlonEnd(end);
            bundle.putParcelable("extra", latBean);
            UIUtils.jumpToPage(RouteActivity.class, bundle);
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * A CarListEvent on the bus closes this screen.
     */
    @Subscribe
    public void onEvent(CarListEvent event) {
        finish();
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
     * Builds the price line as prefix, money type, '：¥', price, '/', unit name. Everything after
     * '：' is drawn in red. The span from just after '¥' up to the first '.' is enlarged 1.2 times.
     * For '...：¥12.50/unit', red covers '¥12.50/unit' and only '12' is enlarged. Reads bean, so it
     * is called at the end of details.
     */
    public void setWayColor() {
        String wayStr = bean.getTask_type() == 1 ? "出场" : "连场";
        String info = wayStr + MoneyType.typeStr(bean.getMoney_type()) + "：¥" + UIUtils.getMoneys(bean.getUnit_price()) + "/" + bean.getUnit_name();
        SpannableString ss = new SpannableString(info);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_f11718)), info.indexOf("：") + 1, info.length(), 0);
        ss.setSpan(new RelativeSizeSpan(1.2f), info.indexOf("：") + 2, info.indexOf("."), 0);
        tvWayMoney.setText(ss);
    }


    @Override
    public void loadJurisdiction(JurisdictionBean bean) {
        if (bean == null) return;
        AuthManager.savePermission(bean);

        isOrder = AuthManager.isOrder(bean.getPersonnel_ids(), 6);
        isCar = AuthManager.isCar(bean.getPosition_id());
        isDriver = AuthManager.isDriver(bean.getPosition_id());
        isGoods = AuthManager.isGoods(bean.getPosition_id());
        // Only non-owners with order permission need their own car list for the order button.
        if (!isCar && isOrder) {
            mPresenter.getUserCar();
        }
    }

    @Override
    public void carInfo(List<CarBean> carBean) {
        this.carBean = carBean;
    }


    @Override
    public void details(FindGoodsBean bean) {
        this.bean = bean;
        // For task type 1 the purpose address, the ll_dian row and the distance row are hidden;
        // their text is still set below.
        if (bean.getTask_type() == 1) {
            tvPurposeTitle.setVisibility(View.GONE);
            tvPurposeAddress.setVisibility(View.GONE);
            llDian.setVisibility(View.GONE);
            tv_truck_distance.setVisibility(View.GONE);
        }
        tv_truck_distance.setMsg(String.format("约%s公里", UIUtils.getDis(bean.getDistance())));
        tvOutsetTitle.setText(this.bean.getOutset_title());
        tvOutsetAddress.setText(this.bean.getOutset_address());
        tvPurposeTitle.setText(this.bean.getPurpose_title());
        tvPurposeAddress.setText(this.bean.getPurpose_address());
        tvGoodsName.setText(this.bean.getGoods_name());
        tvOrderDriver.setText(this.bean.getIng_car_number());
        tvAllOrderDriver.setText("/" + this.bean.getCar_number());

        tvTruckLoadingTime.setMsg(TimeUtils.getMMDDHHMM(this.bean.getStart_time()) + "-" + TimeUtils.getMMDDHHMM(this.bean.getEnd_time()));

        // The button is yellow and enabled while the end time has not passed and state is not 2.
        // Otherwise it is grey and disabled.
        if (TimeUtils.getYYMMDDHHMMSSLByString(this.bean.getEnd_time()) >= System.currentTimeMillis() && this.bean.getState() != 2) {
            tvOrderReminder.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow));
            tvOrderReminder.setEnabled(true);
        } else {
            tvOrderReminder.setBackgroundColor(ContextCompat.getColor(this, R.color.c_c0c0c0));
            tvOrderReminder.setEnabled(false);
        }

        // The car requirement is split at its last '/': the text before it goes to tvCarCondition
        // and the text after it becomes the tag list. For 'A/B/C' the condition shows 'A/B' and
        // the tags come from 'C'. Without a '/' the whole text is shown and the tag list is left
        // unchanged.
        if (this.bean.getCar_claim().indexOf("/") == -1) {
            tvCarCondition.setText(this.bean.getCar_claim());
        } else {
            tvCarCondition.setText("" + this.bean.getCar_claim().substring(0, this.bean.getCar_claim().lastIndexOf("/")));

            String value = this.bean.getCar_claim().substring(this.bean.getCar_claim().lastIndexOf("/") + 1, this.bean.getCar_claim().length());
            //标签视图
            if (value.equals("五证齐全")) {

                list = new CopyOnWriteArrayList();
                list.add("行驶证");
                list.add("运输证");
                list.add("渣运证");
                list.add("驾驶证");
                list.add("职业资格证");
            } else {
                list = UIUtils.getListStringSplitValues(value);
            }

            CertificateAdapter adapter = new CertificateAdapter();
            lvFindTag.setAdapter(adapter);
            adapter.setNewData(list);
        }

        tvConditionContent.setText(this.bean.getRemarks());

        setWayColor();
    }

    /**
     * Turns a fractional rate into a percentage by moving the decimal point two places: 0.05 gives
     * 5.0%, and a null rate shows 0%. This figure is drawn struck through, beside the one set by
     * charges.
     */
    @Override
    public void charge(String type, TaxRate data) {
        if (data == null) {
            tvServiceOldPresent.setText("0%");
        } else {
            tvServiceOldPresent.setText(BigDecimal.valueOf(Double.valueOf(data.getValue())).movePointRight(2).doubleValue() + "%");
        }
        tvServiceOldPresent.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void charges(String type, TaxRate data) {
        if (data == null) {
            tvServiceNewPresent.setText("0%");
        } else {
            tvServiceNewPresent.setText(BigDecimal.valueOf(Double.valueOf(data.getValue())).movePointRight(2).doubleValue() + "%");
        }
    }


    /**
     * Presenter callback that closes the screen.
     */
    @Override
    public void apply() {
        finish();
    }

    /**
     * Closes the screen unless the event reports agreement.
     */
    @Subscribe
    public void onEvent(CloseEvent event) {
        if (!event.isAgree()) {
            finish();
        }
    }


}
