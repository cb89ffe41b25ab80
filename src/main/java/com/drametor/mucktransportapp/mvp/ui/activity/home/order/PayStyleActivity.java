/*
 * Runs the checkout screen that sends a payment request for a vehicle. initData takes everything
 * from the launching intent. Two flags, isCon and isAgree, decide which beans are read and which
 * of four presenter requests the pay button sends; car_id, the invoice flag and the selected
 * payment type go along with every request. The presenter is injected in setupActivityComponent
 * and reports back through the PayStyleContract.View methods. On success, apply posts a CloseEvent
 * and finishes the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.config.PayType;
import com.drametor.mucktransportapp.di.component.DaggerPayStyleComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.PayStyleContract;
import com.drametor.mucktransportapp.mvp.presenter.PayStylePresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 收银台
 * </pre>
 */
public class PayStyleActivity extends BaseActivity<PayStylePresenter> implements PayStyleContract.View {

    @BindView(R.id.tv_pay_allMoney)
    TextView tvPayAllMoney;
    @BindView(R.id.ll_pay_allMoney)
    LinearLayout llPayAllMoney;
    @BindView(R.id.rb_balance)
    ImageView rbBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.rb_alipay)
    ImageView rbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.rb_wechat)
    ImageView rbWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_pay_style)
    LinearLayout llPayStyle;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    /**
     * Both are intent extras: money is shown unchanged in tvPayAllMoney, and car_id is passed to
     * every presenter request.
     */
    private String car_id, money;
    /**
     * 1对应余额
     */
    private int type = PayType.BALANCE;
    /**
     * Defaults to 0 when the extra is absent and is sent as a string, so 0 becomes "0".
     */
    private int isinvoice;//是否开发票
    List<CarBean> callBean;
    /**
     * isCon picks the task-and-contact branch over the goods branch; within either branch, isAgree
     * picks the agree request over the apply request.
     */
    private boolean isAgree,isCon;//是同意并支付吗
    /**
     * Read only when isCon is true; that branch's apply request dereferences it, as it does
     * goodsListBean.
     */
    private AbsorptiveTaskBean absorptiveTaskBean;
    private FindGoodsBean bean;
    private GoodsListBean goodsListBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as its view and injects mPresenter, which must
        // happen before any click reaches onViewClicked.
        DaggerPayStyleComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("收银台");
        // Shows balance as selected, to match the starting value of type.
        rbBalance.setImageResource(R.mipmap.cb_big_choose);
        isAgree = getIntent().getBooleanExtra("isAgree", false);
        isinvoice = getIntent().getIntExtra("isinvoice", 0);
        isCon = getIntent().getBooleanExtra("isCon", false);
        callBean = getIntent().getParcelableArrayListExtra("type");
        // Only the beans of the chosen branch are read and the others stay null; onViewClicked
        // depends on this by testing isCon the same way before it uses them.
        if (isCon) {
            absorptiveTaskBean = getIntent().getParcelableExtra("extra");
            goodsListBean = getIntent().getParcelableExtra("contact");
        } else {
            bean = getIntent().getParcelableExtra("extra");
        }
        car_id = getIntent().getStringExtra("car_id");
        money = getIntent().getStringExtra("money");
        tvPayAllMoney.setText(money);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_style;
    }

    @OnClick({R.id.ll_balance, R.id.ll_alipay, R.id.ll_wechat, R.id.tv_order_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_balance:
                type = PayType.BALANCE;
                rbBalance.setImageResource(R.mipmap.cb_big_choose);
                rbAlipay.setImageResource(R.mipmap.cb_big_unchoose);
                rbWechat.setImageResource(R.mipmap.cb_big_unchoose);
                break;
            case R.id.tv_order_pay:
                // The connectivity check comes first, so the method returns with a toast before
                // any presenter call is made offline.
                if (!NetworkUtils.isConnected()) {
                    MyToast.show("请先连接网络！");
                    return;
                }
                if (isCon) {
                    if (!isAgree) {
                        // Passes the task id, car_id, the id from AuthManager.getPermission(), the
                        // goods id, then type and isinvoice as strings; for example, type 1
                        // (balance) and isinvoice 0 become "1" and "0".
                        mPresenter.carApplyCon(absorptiveTaskBean.getId(), car_id, AuthManager.getPermission().getId(), goodsListBean.getGoodsId(), type + "", isinvoice + "");
                    } else {
                        // The agree path needs only car_id; its two integer arguments are always
                        // 0.
                        mPresenter.isConAgree(car_id, 0, 0, type + "", isinvoice + "");
                    }

                } else {
                    if (!isAgree) {
                        // Goods branch: bean's id, the permission id, then car_id, then type and
                        // isinvoice as strings.
                        mPresenter.carApplyGoods(bean.getId(), AuthManager.getPermission().getId(), car_id, type + "", isinvoice + "");
                    } else {
                        mPresenter.isAgree(car_id, type + "", isinvoice + "");
                    }
                }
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
        // A null message throws here, before any snackbar is shown.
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
    public void apply() {//支付成功
        // The presenter calls this after a successful request; the CloseEvent carries isAgree so
        // that subscribers can tell which path paid, and then the screen closes.
        EventBus.getDefault().post(new CloseEvent(isAgree));
        finish();
    }
}
