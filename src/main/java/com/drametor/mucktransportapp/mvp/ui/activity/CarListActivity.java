/*
 * Lets the user pick a vehicle from a paged list and then either opens an order-confirmation
 * screen or, after a yes/no dialog, has the presenter submit an application with that vehicle. The
 * launching Intent sets the mode: the boolean "isGoods" extra decides whether "extra" is read as a
 * FindGoodsBean, or as an AbsorptiveTaskBean together with a GoodsListBean under "type". Pages are
 * requested through mPresenter.carList and come back through carList(List), which uses the shared
 * pageNumber field to decide between replacing and appending. When the presenter calls apply(), a
 * CarListEvent is posted on EventBus and the screen closes; a CloseEvent whose isAgree() is false
 * closes it as well.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.CarAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.config.CarListEvent;
import com.drametor.mucktransportapp.di.component.DaggerCarListComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.CarListContract;
import com.drametor.mucktransportapp.mvp.presenter.CarListPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.SureOrderActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.SureOrdersActivity;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarListActivity extends BaseActivity<CarListPresenter> implements CarListContract.View, CarAdapter.OnOrderListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * One-based page index shared by the refresh, load-more and result handlers; it is set or
     * incremented before each request so that carList(List) can tell the first page from later
     * ones.
     */
    private int pageNumber = 1;
    @BindView(R.id.lv_car)
    RecyclerView lvCar;
    @BindView(R.id.swife_car)
    SwipeRefreshLayout swifeCar;
    CarAdapter carAdapter;
    FindGoodsBean findGoodsBean;
    AbsorptiveTaskBean absorptiveTaskBean;
    /**
     * Set once in initData from the Intent; it picks which bean fields are filled and which branch
     * orderBack and the dialog take.
     */
    private boolean isGoods = false;
    private GoodsListBean goodsListBean;

    @Override
    public boolean useEventBus() {
        // Returning true registers the activity on EventBus so that onEvent(CloseEvent) is
        // delivered.
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, which supplies mPresenter;
        // this must happen before initData uses mPresenter.
        DaggerCarListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isGoods = getIntent().getBooleanExtra("isGoods", false);
        // In goods mode only findGoodsBean is filled; otherwise absorptiveTaskBean and
        // goodsListBean are filled and findGoodsBean stays null.
        if (isGoods) {
            findGoodsBean = getIntent().getParcelableExtra("extra");
        } else {
            absorptiveTaskBean = getIntent().getParcelableExtra("extra");
            goodsListBean = getIntent().getParcelableExtra("type");
        }
        setTitle("选择车辆");
        RefreshUtils.initList(lvCar, RecyclerView.VERTICAL);
        carAdapter = new CarAdapter();
        carAdapter.setSelect(true);
        lvCar.setAdapter(carAdapter);
        carAdapter.setOnOrderListener(this);
        // Requests page 1 at once, with no pull gesture needed.
        mPresenter.carList(pageNumber);
        swifeCar.setOnRefreshListener(() -> {
            // Pull-to-refresh ends load-more and resets to page 1 before requesting, so the reply
            // takes the replace branch of carList(List).
            carAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.carList(pageNumber);
        });
        carAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner, then advances the page before requesting it, so the reply
            // is appended; for example, page 2 becomes 3 before the call.
            swifeCar.setRefreshing(false);
            pageNumber++;
            mPresenter.carList(pageNumber);
        }, lvCar);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only the swipe spinner is used as a loading indicator, so there is nothing to show in
        // showLoading.
        swifeCar.setRefreshing(false);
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
     * Page 1 replaces the whole list, even with an empty list. Later pages append. A null or empty
     * later page ends load-more and returns without loadMoreComplete; for example, pageNumber 3
     * with zero items stops paging.
     */
    @Override
    public void carList(List<CarBean> list) {
        if (pageNumber == 1) {
            carAdapter.setNewData(list);
            // Turns load-more off when the first page does not fill the screen, so a short list
            // does not request page 2.
            carAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (list == null || list.size() == 0) {
                carAdapter.loadMoreEnd();
                return;
            }
            carAdapter.addData(list);
        }
        carAdapter.loadMoreComplete();
    }

    @Override
    public void apply() {
        // Tells other screens through EventBus that the application went through, then closes this
        // list.
        EventBus.getDefault().post(new CarListEvent());
        finish();
    }

    @Override
    public void orderBack(CarBean callBean) {
        // Wraps the chosen vehicle in a one-element list, because both confirmation screens take
        // their vehicles as a list under "type".
        List<CarBean> list = new ArrayList<>();
        list.add(callBean);
        // A "payment" goods order and a "processingFee" task each go to a confirmation screen;
        // every other case asks for a yes/no confirmation here.
        if (isGoods && findGoodsBean.getMoney_type().equals("payment")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", findGoodsBean);
            // The cast holds because the list is created as an ArrayList just above.
            bundle.putParcelableArrayList("type", (ArrayList<? extends Parcelable>) list);
            UIUtils.jumpToPage(SureOrderActivity.class, bundle);
        } else if (!isGoods && absorptiveTaskBean.getMoney_type().equals("processingFee")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", absorptiveTaskBean);
            // The task confirmation screen also receives the goods bean under "contact".
            bundle.putParcelable("contact", goodsListBean);
            bundle.putParcelableArrayList("type", (ArrayList<? extends Parcelable>) list);
            UIUtils.jumpToPage(SureOrdersActivity.class, bundle);
        } else {
            // The request is sent only from the dialog's right-button listener.
            ConfirmDialog.showDialog(CarListActivity.this, "温馨提示", "是否接单？", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    if (isGoods) {
                        // The vehicle id is turned into a String by concatenation. The argument
                        // order differs between the two calls: goods uses (goods id, user id,
                        // vehicle id); the task call uses (task id, vehicle id, user id, goods
                        // id).
                        mPresenter.carApplyGoods(findGoodsBean.getId(), AuthManager.getPermission().getId(), callBean.getId() + "");
                    } else {
                        mPresenter.carApplyCon(absorptiveTaskBean.getId(), callBean.getId() + "", AuthManager.getPermission().getId(), goodsListBean.getGoodsId());
                    }

                }
            });
        }


    }

    @Subscribe
    public void onEvent(CloseEvent event) {
        if (!event.isAgree()) {
            finish();
        }
    }
}
