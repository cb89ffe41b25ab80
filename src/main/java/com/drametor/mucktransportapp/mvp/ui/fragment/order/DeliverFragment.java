/*
 * Shows a paged, pull-to-refresh list of orders with one status, and turns taps on each item's
 * action labels into phone calls, dialogs, screens or presenter requests. The type argument picks
 * which of the presenter's three list requests (getOrder, getCarOrder, getConOrder) fills the
 * list. pageNumber is shared by refresh, load-more and onSucess, and it decides whether a result
 * replaces or extends the adapter's data. Each action that can change an order resets to page 1
 * and reloads: an OK result from OrderInfoActivity, the cancel callback, sureArrive, a CloseEvent
 * or a matching OrdersEvent. Most of these also post a CountEvent. onState stores the tapped bean
 * in orderBean, and getProprotion later reads it to work out the amount passed to
 * mPresenter.cancel.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.blankj.utilcode.util.PhoneUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.OrderAdapter;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.bean.RatioBean;
import com.drametor.mucktransportapp.config.OrderStatus;
import com.drametor.mucktransportapp.di.component.DaggerOrderComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.event.CountEvent;
import com.drametor.mucktransportapp.event.OrdersEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.OrderContract;
import com.drametor.mucktransportapp.mvp.presenter.OrderPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorptiveActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.FindGoodsInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrderInfoActivity;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One object acts as the presenter's view, the adapter's tap callback and the navigation page's
 * callback. All the navigation callbacks below are empty, so only the route page itself is used.
 */
public class DeliverFragment extends BaseFragment<OrderPresenter> implements OrderContract.View, OrderAdapter.OrderCallBack, INaviInfoCallback {
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;

    Unbinder unbinder;
    private OrderAdapter orderAdapter;
    /**
     * One-based page index. onSucess treats 1 as "replace the list", so every reload path sets it
     * to 1 before it requests.
     */
    private int pageNumber = 1;
    /**
     * The status filter sent with every list request. initData overwrites it from the "status"
     * argument, so this initial value only holds before initData runs.
     */
    private int orderStatus = 11;
    /**
     * The bean of the last item handled by onState. getProprotion uses it for the cancel request,
     * so it must be set before a proportion result arrives.
     */
    OrderBean orderBean;
    /**
     * Selects the list request and the adapter's layout mode: 0, 1 or 2. Any other value makes
     * every load path request nothing.
     */
    private int type = 0;

    /**
     * The fragment must be built here, because initData reads "type" and "status" from the
     * arguments without a null check.
     */
    public static DeliverFragment newInstance(int type, int status) {
        DeliverFragment answerFragment = new DeliverFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        answerFragment.setArguments(bundle);
        return answerFragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this fragment as its view. Every later presenter call depends on
        // this having run.
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is non-null only when the fragment was created through newInstance.
        type = getArguments().getInt("type");
        orderStatus = getArguments().getInt("status");
        RefreshUtils.initList(lvOrder, 1);
        orderAdapter = new OrderAdapter();
        RefreshUtils.noEmpty(orderAdapter, lvOrder);
        orderAdapter.setType(type);
        orderAdapter.setOrderCallBack(this);
        lvOrder.setAdapter(orderAdapter);
        // First load. pageNumber is still 1 here, so onSucess replaces the adapter's data.
        if (type == 0) {
            mPresenter.getOrder(pageNumber, orderStatus);
        } else if (type == 1) {
            mPresenter.getCarOrder(pageNumber, orderStatus);
        } else if (type == 2) {
            mPresenter.getConOrder(pageNumber, orderStatus);
        }

        swipeOrder.setOnRefreshListener(() -> {
            // Ends any load-more in progress before page 1 is fetched. Otherwise a late page could
            // be appended onto the refreshed list.
            orderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            if (type == 0) {
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (type == 1) {
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (type == 2) {
                mPresenter.getConOrder(pageNumber, orderStatus);
            }
            // Each manual refresh also tells CountEvent subscribers to update, alongside the list
            // reload.
            EventBus.getDefault().post(new CountEvent());
        });

        orderAdapter.setOnLoadMoreListener(() -> {
            // Stops the swipe spinner so a refresh and a load-more are not shown at the same time.
            swipeOrder.setRefreshing(false);
            // For example, after page 1 the next load-more asks for page 2, and onSucess then
            // appends its items.
            pageNumber++;
            if (type == 0) {
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (type == 1) {
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (type == 2) {
                mPresenter.getConOrder(pageNumber, orderStatus);
            }
        }, lvOrder);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showLoading() {
    }

    /**
     * showLoading is empty because loading dialogs are opened explicitly through
     * DialogUtils.showWithStatus in onState. This method closes them and stops the swipe spinner.
     */
    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
        // A presenter result can arrive after onDestroyView has unbound the views, when swipeOrder
        // is null.
        if (swipeOrder != null)
            swipeOrder.setRefreshing(false);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds lvOrder and swipeOrder to the inflated view. initData uses both fields, so they
        // need to be bound by then.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, which is why hideLoading checks swipeOrder for null.
        unbinder.unbind();
    }


    @Override
    public boolean useEventBus() {
        // Opts the fragment into event bus registration, which both onEvent handlers depend on.
        return true;
    }

    /**
     * Dispatches an item action by childType (0, 1 or 2) and the exact label text controlText. A
     * label that matches no branch does nothing. Labels are compared with equals on controlText,
     * so controlText must not be null.
     */
    @Override
    public void onState(int childType, OrderBean bean, String controlText) {
        // Saved before any branch runs, so a later getProprotion result applies to this bean.
        this.orderBean = bean;
        if (childType == 0) {
            // With no phone number the user gets a toast. Otherwise a confirm dialog opens, and
            // the call is placed only once it is confirmed.
            if (controlText.equals("联系司机")) {
                if (TextUtils.isEmpty(bean.getPhone())) {
                    MyToast.show("暂无联系人");
                    return;
                }
                ConfirmDialog.showDialog(getActivity(), "联系司机", bean.getPhone(), "取消", "确定", null, dialog -> {
                    // Without CALL_PHONE the dialog asks for it with request code 1 and returns.
                    // The call isn't retried here, so the user has to tap again after granting.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(bean.getPhone());
                });
            } else if (controlText.equals("确认发货")) {
                // Passes if the user is a goods account or holds permission "2". Otherwise the
                // action stops with a toast.
                if (!AuthManager.isGoods() && !AuthManager.checkPermission("2")) {
                    MyToast.show("暂无权限");
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                // The id goes as a String ("" + id). Result code 1001 from this launch is what
                // onActivityResult checks before reloading.
                intent.putExtra("id", "" + bean.getId());
                intent.putExtra("isList", true);
                intent.putExtra("isCome", false);
                intent.putExtra("type", childType);
                startActivityForResult(intent, 1001);
            } else if (controlText.equals("收货确认")) {
                if (!AuthManager.isGoods() && !AuthManager.checkPermission("3") && !AuthManager.checkPermission("10")) {
                    MyToast.show("暂无权限");
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("id", "" + bean.getId());
                intent.putExtra("isList", true);
                // Same screen as the "确认发货" branch, but isCome is true. The permission gate here
                // also accepts "3" or "10".
                intent.putExtra("isCome", true);
                intent.putExtra("type", childType);
                startActivityForResult(intent, 1001);
            } else if (controlText.equals("撤单")) {
                // Cancelling takes two steps. While is_call is 0, the dialog only marks the bean
                // as called (is_call 1) and reports that through isCall. Once is_call is non-zero,
                // confirming sends cancel with the amount "0".
                if (bean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        bean.setIs_call(1);
                        mPresenter.isCall("" + bean.getId(), bean);
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> mPresenter.cancel("" + bean.getId(), "0"));
                }
            }

        } else if (childType == 1) {
            if (controlText.equals("发货人")) {
                // If goods_side_task is null, this branch shows nothing, not even a toast.
                if (bean.getGoods_side_task() != null) {
                    if (bean.getGoods_side_task().getDelivery_contact() == null) {
                        MyToast.show("暂无发货人");
                        return;
                    }
//                   联系发货人
                    mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getDelivery_contact().getContactList());
                }
            } else if (controlText.equals("收货人")) {
                // Looks for a receiving contact on goods_side_task first and falls back to
                // consumptive_task. With neither task present, nothing happens.
                if (bean.getGoods_side_task() != null) {
                    if (bean.getGoods_side_task().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getReceiving_contact().getContactList());
                } else if (bean.getConsumptive_task() != null) {
                    if (bean.getConsumptive_task().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), bean.getConsumptive_task().getReceiving_contact().getContactList());
                }
            } else if (controlText.equals("确认到达")) {
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, dialog -> {
                    // The status dialog stays open until hideLoading runs. The presenter is
                    // expected to end the request with a hideLoading call.
                    DialogUtils.showWithStatus(getActivity());
                    mPresenter.carChange("" + bean.getId());
                });
            } else if (controlText.equals("导航")) {
                mPresenter.nav(bean);
            } else if (controlText.equals("确认送达")) {
                // Uses the same prompt text as "确认到达" but sends sureSend rather than carChange.
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, dialog -> {
                    DialogUtils.showWithStatus(getActivity());
                    mPresenter.sureSend("" + bean.getId());
                });
            } else if (controlText.equals("再来一单")) {
                // Reopens the source task. Order type 0, or type 1 at stage 0, opens
                // FindGoodsInfoActivity with goods_side_task_id. Type 1 at stage 1 opens
                // AbsorptiveActivity with consumptive_task_id. Any other combination does nothing.
                if (bean.getOrder_type() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getGoods_side_task_id());
                    UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle);
                } else if (bean.getOrder_type() == 1) {
                    if (bean.getOrder_stage() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.getGoods_side_task_id());
                        UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle);
                    } else if (bean.getOrder_stage() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", Integer.valueOf(bean.getConsumptive_task_id()));
                        UIUtils.jumpToPage(AbsorptiveActivity.class, bundle);
                    }
                }
            } else if (controlText.equals("撤单")) {
                if (bean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        bean.setIs_call(1);
                        mPresenter.isCall("" + bean.getId(), bean);
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> mPresenter.cancel("" + bean.getId(), "0"));
                }
            }
        } else if (childType == 2) {
            if (controlText.equals("确认卸货") || controlText.equals("确认收货")) {
                // The consumptive-side gate: the user passes with isAbsorptive() or permission
                // "2".
                if (!AuthManager.isAbsorptive() && !AuthManager.checkPermission("2")) {
                    MyToast.show("暂无权限");
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("id", "" + bean.getId());
                intent.putExtra("isList", true);
                intent.putExtra("isCome", true);
                // The extras match the goods-side receive case, plus isCon true.
                intent.putExtra("isCon", true);
                intent.putExtra("type", childType);
                startActivityForResult(intent, 1001);
            } else if (controlText.equals("撤单")) {
                if (bean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        bean.setIs_call(1);
                        mPresenter.isCall("" + bean.getId(), bean);
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> mPresenter.cancel("" + bean.getId(), "0"));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from a 1001 launch triggers the reload. A cancelled OrderInfoActivity
        // leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            pageNumber = 1;
            if (type == 0) {
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (type == 1) {
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (type == 2) {
                mPresenter.getConOrder(pageNumber, orderStatus);
            }
            EventBus.getDefault().post(new CountEvent());
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onSucess(List<OrderBean> list) {
        // On page 1, a null or empty list replaces the data as is. disableLoadMoreIfNotFullPage
        // then turns off load-more when the items don't fill the view.
        if (pageNumber == 1) {
            orderAdapter.setNewData(list);
            orderAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // An empty later page ends load-more and returns before loadMoreComplete. pageNumber
            // stays at that empty page's number until the next reset to 1.
            if (list == null || list.size() == 0) {
                orderAdapter.loadMoreEnd();
                return;
            }
            orderAdapter.addData(list);
        }
        orderAdapter.loadMoreComplete();

    }


    /**
     * 获取比例
     */
    @Override
    public void getProprotion(Proportion proportion) {
        // Picks the cancellation rate from the ratio list by elapsed time. Each pair of
        // neighbouring entries, with minutes in ascending order, forms a band from the lower entry
        // up to the upper one, and a time in a band takes the lower entry's proportion. Before the first threshold the rate is
        // 0; past the last it takes the last proportion. A list with fewer than two entries leaves
        // the rate at 0. Example: minutes 10/30/60 with proportions 0.1/0.2/0.3 and an elapsed 45
        // falls in the 30–60 band, giving rate 0.2, so a money of 100 is sent as 20. Elapsed 5
        // gives 0 and elapsed 90 gives 0.3.
        long disTime = TimeUtils.getDisTime("", proportion.getTime());
        double rate = 0;
        for (int i = 0; i < proportion.getList().size(); i++) {
            if (i + 1 < proportion.getList().size()) {
                RatioBean r = proportion.getList().get(i);
                RatioBean r2 = proportion.getList().get(i + 1);
                if (r.getMinutes() < r2.getMinutes() && disTime >= r.getMinutes() && disTime < r2.getMinutes()) {
                    rate = r.getProportion();
                    break;
                } else if (disTime < proportion.getList().get(0).getMinutes()) {
                    rate = 0;
                    break;
                } else if (disTime >= proportion.getList().get(proportion.getList().size() - 1).getMinutes()) {
                    rate = proportion.getList().get(proportion.getList().size() - 1).getProportion();
                    break;
                }
            }
        }
        // The order amount times the chosen rate is formatted by UIUtils.getMoneys and sent with
        // the id of the bean saved in onState.
        mPresenter.cancel("" + orderBean.getId(), UIUtils.getMoneys(orderBean.getMoney() * rate));
    }

    /**
     * Runs after a cancel request. It reloads page 1 of this fragment's list and posts a
     * CountEvent.
     */
    @Override
    public void cancel() {
        pageNumber = 1;
        if (type == 0) {
            mPresenter.getOrder(pageNumber, orderStatus);
        } else if (type == 1) {
            mPresenter.getCarOrder(pageNumber, orderStatus);
        } else if (type == 2) {
            mPresenter.getConOrder(pageNumber, orderStatus);
        }
        EventBus.getDefault().post(new CountEvent());
    }

    /**
     * Shows a confirm dialog for the chosen contact's phone and dials after confirmation. It uses
     * the same CALL_PHONE request-and-return rule as onState.
     */
    @Override
    public void selectContact(ContactListBean bean) {
        ConfirmDialog.showDialog(getActivity(), "联系发货人", bean.getPhone(), "取消", "确定", null, dialog -> {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            PhoneUtils.call(bean.getPhone());
        });
    }

    @Override
    public void startNav(AmapNaviParams params) {
        // Opens the map route page with the application context. This fragment receives its
        // events, and every one of them is ignored below.
        AmapNaviPage.getInstance().showRouteActivity(getActivity().getApplicationContext(), params, this);
    }

    @Override
    public void call(OrderBean bean) {
        // Types 0 and 2 dial the bean's own phone after confirmation. Type 1 instead opens a
        // contact list chosen from the order's tasks.
        if (type == 0) {
            if (TextUtils.isEmpty(bean.getPhone())) {
                MyToast.show("暂无联系人");
                return;
            }
            ConfirmDialog.showDialog(getActivity(), "联系司机", bean.getPhone(), "取消", "确定", null, dialog -> {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                PhoneUtils.call(bean.getPhone());
            });
        } else if (type == 1) {
            // For type 1: order_type 0 at stage 0 always uses the delivery contact, whatever the
            // status. order_type 0 at another stage uses the receiving contact only for TAKE and
            // the delivery contact otherwise. A non-zero order_type uses delivery at stage 0 and
            // receiving at other stages.
            if (bean.getOrder_type() == 0) {
                if (bean.getOrder_stage() == 0) {
                    if (bean.getStatus() == OrderStatus.ARRIVE) {
                        if (bean.getGoods_side_task() != null) {
                            if (bean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else if (bean.getStatus() == OrderStatus.TAKE) {
                        if (bean.getGoods_side_task() != null) {
                            if (bean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else if (bean.getStatus() == OrderStatus.DELIVER) {
                        if (bean.getGoods_side_task() != null) {
                            if (bean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else if (bean.getGoods_side_task() != null) {
                        if (bean.getGoods_side_task().getDelivery_contact() == null) {
                            MyToast.show("暂无发货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getDelivery_contact().getContactList());
                    }
                } else if (bean.getStatus() == OrderStatus.ARRIVE) {
                    if (bean.getGoods_side_task() != null) {
                        if (bean.getGoods_side_task().getDelivery_contact() == null) {
                            MyToast.show("暂无发货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getDelivery_contact().getContactList());
                    }
                } else if (bean.getStatus() == OrderStatus.TAKE) {
                    // The receiving contact is read from goods_side_task when present, or else
                    // from consumptive_task.
                    if (bean.getGoods_side_task() != null) {
                        if (bean.getGoods_side_task().getReceiving_contact() == null) {
                            MyToast.show("暂无收货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getReceiving_contact().getContactList());
                    } else if (bean.getConsumptive_task() != null) {
                        if (bean.getConsumptive_task().getReceiving_contact() == null) {
                            MyToast.show("暂无收货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), bean.getConsumptive_task().getReceiving_contact().getContactList());
                    }
                } else if (bean.getStatus() == OrderStatus.DELIVER) {
                    if (bean.getGoods_side_task() != null) {
                        if (bean.getGoods_side_task().getDelivery_contact() == null) {
                            MyToast.show("暂无发货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getDelivery_contact().getContactList());
                    }
                } else if (bean.getGoods_side_task() != null) {
                    if (bean.getGoods_side_task().getDelivery_contact() == null) {
                        MyToast.show("暂无发货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getDelivery_contact().getContactList());
                }
            } else if (bean.getOrder_stage() == 0) {
                if (bean.getGoods_side_task() != null) {
                    if (bean.getGoods_side_task().getDelivery_contact() == null) {
                        MyToast.show("暂无发货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getDelivery_contact().getContactList());
                }
            } else if (bean.getGoods_side_task() != null) {
                if (bean.getGoods_side_task().getReceiving_contact() == null) {
                    MyToast.show("暂无收货人");
                    return;
                }
                mPresenter.deliveryContact(getActivity(), bean.getGoods_side_task().getReceiving_contact().getContactList());
            } else if (bean.getConsumptive_task() != null) {
                if (bean.getConsumptive_task().getReceiving_contact() == null) {
                    MyToast.show("暂无收货人");
                    return;
                }
                mPresenter.deliveryContact(getActivity(), bean.getConsumptive_task().getReceiving_contact().getContactList());
            }
        } else if (type == 2) {
            if (TextUtils.isEmpty(bean.getPhone())) {
                MyToast.show("暂无联系人");
                return;
            }
            ConfirmDialog.showDialog(getActivity(), "联系司机", bean.getPhone(), "取消", "确定", null, dialog -> {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                PhoneUtils.call(bean.getPhone());
            });
        }
    }

    @Override
    public View getCustomNaviBottomView() {
        // Returning null means no custom bottom view is supplied to the navigation page.
        return null;
    }

    @Override
    public View getCustomNaviView() {
        // Returning null means no custom navigation view is supplied.
        return null;
    }

    /**
     * The remaining navigation callbacks are empty, so failures, arrival and exit on the route
     * page change nothing in this list.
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

    /**
     * Left empty. The presenter cannot close this fragment through this call.
     */
    @Override
    public void killMyself() {

    }

    /**
     * Reloads with getCarOrder whatever type is, then posts a CountEvent.
     */
    @Override
    public void sureArrive() {
        pageNumber = 1;
        mPresenter.getCarOrder(pageNumber, orderStatus);
        EventBus.getDefault().post(new CountEvent());
    }

    /**
     * Delivered on the main thread. The reload mirrors the one in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        pageNumber = 1;
        if (type == 0) {
            mPresenter.getOrder(pageNumber, orderStatus);
        } else if (type == 1) {
            mPresenter.getCarOrder(pageNumber, orderStatus);
        } else if (type == 2) {
            mPresenter.getConOrder(pageNumber, orderStatus);
        }
        EventBus.getDefault().post(new CountEvent());
    }

    /**
     * There is no threadMode here, so the handler runs on the poster's thread. Since it changes
     * the adapter, OrdersEvent must be posted from the main thread.
     */
    @Subscribe
    public void onEvent(OrdersEvent event) {
        // The status is unboxed in the comparisons below, so the event must carry a non-null
        // status.
        Integer status = event.getStatus();
        // A CANCLE event clears the list in every subscribed fragment, whatever its own status,
        // and requests nothing new.
        if (status == OrderStatus.CANCLE) {
            orderAdapter.setNewData(new ArrayList<>());
            return;
        }
        // Any other status only reaches the fragment whose orderStatus equals it. For example, a
        // fragment filtering status 11 ignores an event for status 12 and reloads page 1 for
        // status 11.
        if (status != orderStatus) {
            return;
        }
        pageNumber = 1;
        if (type == 0 && status == orderStatus) {
            mPresenter.getOrder(pageNumber, status);
        } else if (type == 1 && status == orderStatus) {
            mPresenter.getCarOrder(pageNumber, status);
        } else if (type == 2 && status == orderStatus) {
            mPresenter.getConOrder(pageNumber, status);
        }
    }
}
