/*
 * Shows one paged, pull-to-refresh list of orders and turns taps on an order's buttons into
 * confirm dialogs, phone calls, new screens and presenter requests. The type and status given to
 * newInstance fix the query for the whole list: getOrder for type 0, getCarOrder for type 1 and
 * getConOrder for type 2, each sent with that status. The shared pageNumber ties the loading paths
 * together. Refresh, activity results, cancels and events reset it to 1, load-more raises it, and
 * onSucess reads it to decide between replacing and appending rows. The adapter calls onState and
 * call with the tapped order, and onState stores that order so that later presenter callbacks such
 * as getProprotion act on it. Most reloads also post a CountEvent on the EventBus.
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
 * Serves as the presenter's view, as the adapter's button callback and as the navigation page's
 * callback. Every navigation callback is left empty.
 */
public class ArriveFragment extends BaseFragment<OrderPresenter> implements OrderContract.View, OrderAdapter.OrderCallBack, INaviInfoCallback {
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;
    /**
     * Holds the ButterKnife binding created in onCreateView. onDestroyView releases it.
     */
    Unbinder unbinder;
    private OrderAdapter orderAdapter;
    /**
     * One-based page number that the next list request sends. onSucess reads it to choose between
     * replacing and appending rows.
     */
    private int pageNumber = 1;
    /**
     * Status sent with every list request. initData replaces the default of 1 with the "status"
     * argument.
     */
    private int orderStatus = 1;
    /**
     * Order most recently passed to onState. getProprotion reads its id and money later, so
     * onState must have set it before the presenter answers.
     */
    OrderBean orderBean;
    /**
     * Chooses the query and the button handling: 0, 1 or 2. With any other value every reload
     * branch sends nothing.
     */
    private int type = 0;
    /**
     * Stores both keys that initData reads, so a fragment built without this factory has no
     * arguments to read.
     */
    public static ArriveFragment newInstance(int type, int status) {
        ArriveFragment fragment = new ArriveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger order component with this fragment as its view and injects the
        // fragment. The mPresenter used by every request below comes from this injection.
        DaggerOrderComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both arguments are read before the first request so that it already uses the given type
        // and status.
        type = getArguments().getInt("type");
        orderStatus = getArguments().getInt("status");
        RefreshUtils.initList(lvOrder, 1);
        orderAdapter = new OrderAdapter();
        RefreshUtils.noEmpty(orderAdapter, lvOrder);
        orderAdapter.setType(type);
        orderAdapter.setOrderCallBack(this);
        lvOrder.setAdapter(orderAdapter);
        // First load of page 1, made with the query that matches type.
        if (type == 0) {
            mPresenter.getOrder(pageNumber, orderStatus);
        } else if (type == 1) {
            mPresenter.getCarOrder(pageNumber, orderStatus);
        } else if (type == 2) {
            mPresenter.getConOrder(pageNumber, orderStatus);
        }
        swipeOrder.setOnRefreshListener(() -> {
            // Ends the old list's load-more state, with the footer hidden as the true argument
            // asks, before page 1 is fetched again.
            orderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            if (type == 0) {
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (type == 1) {
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (type == 2) {
                mPresenter.getConOrder(pageNumber, orderStatus);
            }
            // Posts CountEvent after each manual refresh so that subscribers elsewhere can react
            // to the reload.
            EventBus.getDefault().post(new CountEvent());
        });
        orderAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so that pull-to-refresh and load-more are not shown at the
            // same time. pageNumber goes up before the request, for example from 2 to 3.
            swipeOrder.setRefreshing(false);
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

    /**
     * Only passes the hint on to the base class. A change in visibility does not reload the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog that the arrival and delivery confirms open with
        // DialogUtils.showWithStatus. The null check covers calls made after onDestroyView, when
        // ButterKnife has cleared the bound views.
        DialogUtils.disMissDialog();
        if (swipeOrder != null) {
            swipeOrder.setRefreshing(false);
        }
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
    public void setData(@Nullable Object data) {

    }


    @Override
    public boolean useEventBus() {
        // Returning true has the base fragment register with EventBus, which lets both onEvent
        // handlers below receive events.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout through initView, and the bind must come after it
        // because lvOrder and swipeOrder stay null until then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the unbind the bound fields are null again, which is the case hideLoading checks
        // for.
        unbinder.unbind();
    }

    /**
     * The type parameter comes from the adapter and hides the field, so every branch and every
     * "type" extra use the adapter's value, not the fragment's. The order is stored before any
     * branch can return, so presenter callbacks act on this order. Titles must match exactly
     * through equals, and a title that matches nothing does nothing.
     */
    @Override
    public void onState(int type, OrderBean orderBean, String title) {
        this.orderBean = orderBean;
        if (type == 0) {
            if (title.equals("联系司机")) {
                // A null or empty phone shows a toast and opens no dialog.
                if (TextUtils.isEmpty(orderBean.getPhone())) {
                    MyToast.show("暂无联系人");
                    return;
                }
                ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        // Without CALL_PHONE granted, the confirm asks for it and nothing is dialed
                        // until a later confirm.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        PhoneUtils.call(orderBean.getPhone());
                    }
                });
            } else if (title.equals("确认发货")) {
                // Either isGoods or permission "2" lets the user continue. With neither, a toast
                // shows and no screen opens.
                if (!AuthManager.isGoods() && !AuthManager.checkPermission("2")) {
                    MyToast.show("暂无权限");
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("id", orderBean.getId() + "");
                intent.putExtra("isList", true);
                // isCome is false here and true in the receipt branch below. The other extras are
                // the same in both branches.
                intent.putExtra("isCome", false);
                intent.putExtra("type", type);
                // onActivityResult checks for request code 1001 before it reloads the list.
                startActivityForResult(intent, 1001);
            } else if (title.equals("收货确认")) {
                if (!AuthManager.isGoods() && !AuthManager.checkPermission("3") && !AuthManager.checkPermission("10")) {
                    MyToast.show("暂无权限");
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("id", orderBean.getId() + "");
                intent.putExtra("isList", true);
                intent.putExtra("isCome", true);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
            } else if (title.equals("撤单")) {
                // While is_call is 0, tapping cancel only asks the user to contact the other side.
                // Confirming sets is_call to 1 on the local bean and reports the change through
                // isCall. Once is_call is not 0, the confirm cancels directly and passes "0" in
                // the argument that getProprotion fills with a computed money value.
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        orderBean.setIs_call(1);
                        mPresenter.isCall(orderBean.getId() + "", orderBean);
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> mPresenter.cancel(orderBean.getId() + "", "0"));
                }
            }
        } else if (type == 1) {
            if (title.equals("发货人")) {
                // With no goods side task, nothing happens. With a task but no delivery contact, a
                // toast shows. Otherwise the presenter receives the contact list.
                if (orderBean.getGoods_side_task() != null) {
                    if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                        MyToast.show("暂无发货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                }
            } else if (title.equals("收货人")) {
                // The receiving contact comes from the goods side task if there is one, otherwise
                // from the consumptive task. With neither task, nothing happens.
                if (orderBean.getGoods_side_task() != null) {
                    if (orderBean.getGoods_side_task().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                } else if (orderBean.getConsumptive_task() != null) {
                    if (orderBean.getConsumptive_task().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                }
            } else if (title.equals("确认到达")) {
                // The status dialog opens only after the user confirms, and hideLoading is what
                // closes it.
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, dialog -> {
                    DialogUtils.showWithStatus(getActivity());
                    mPresenter.carChange(orderBean.getId() + "");
                });
            } else if (title.equals("导航")) {
                mPresenter.nav(orderBean);
            } else if (title.equals("确认送达")) {
                // Uses the same confirm text as the arrival branch but calls sureSend instead of
                // carChange.
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, dialog -> {
                    DialogUtils.showWithStatus(getActivity());
                    mPresenter.sureSend(orderBean.getId() + "");
                });
            } else if (title.equals("再来一单")) {
                // order_type 0 always opens FindGoodsInfoActivity with the goods side task id.
                // order_type 1 depends on the stage: stage 0 opens the same screen, and stage 1
                // opens AbsorptiveActivity with the consumptive task id. Any other combination
                // does nothing.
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
                        // Integer.valueOf produces the int that the bundle needs from the
                        // consumptive task id.
                        bundle.putInt("id", Integer.valueOf(orderBean.getConsumptive_task_id()));
                        UIUtils.jumpToPage(AbsorptiveActivity.class, bundle);
                    }
                }
            } else if (title.equals("撤单")) {
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        orderBean.setIs_call(1);
                        mPresenter.isCall(orderBean.getId() + "", orderBean);
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> mPresenter.cancel(orderBean.getId() + "", "0"));
                }
            }
        } else if (type == 2) {
            // Both titles open the same detail screen. Access needs isAbsorptive or permission
            // "2", and isCon is the only extra this branch adds over the type 0 receipt branch.
            if (title.equals("确认卸货") || title.equals("确认收货")) {
                if (!AuthManager.isAbsorptive() && !AuthManager.checkPermission("2")) {
                    MyToast.show("暂无权限");
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("id", orderBean.getId() + "");
                intent.putExtra("isList", true);
                intent.putExtra("isCome", true);
                intent.putExtra("isCon", true);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
            } else if (title.equals("撤单")) {
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        orderBean.setIs_call(1);
                        mPresenter.isCall(orderBean.getId() + "", orderBean);
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> mPresenter.cancel(orderBean.getId() + "", "0"));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1001 reloads the list. A detail screen that returns any other
        // result leaves the rows and pageNumber as they were.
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
    public void onSucess(List<OrderBean> orderBeans) {
        // Page 1 replaces every row with the result and turns load-more off when the rows do not
        // fill the list. Later pages append their rows. An empty or null later page marks the end
        // and returns before loadMoreComplete, so an empty page 3 leaves pages 1 and 2 on screen
        // under the end footer.
        if (pageNumber == 1) {
            orderAdapter.setNewData(orderBeans);
            orderAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (orderBeans == null || orderBeans.size() == 0) {
                orderAdapter.loadMoreEnd();
                return;
            }
            orderAdapter.addData(orderBeans);
        }
        // Lets the adapter fire load-more again for the next page.
        orderAdapter.loadMoreComplete();
    }

    @Override
    public void getProprotion(Proportion bean) {
        // Picks the ratio from bean.getList(), which is read as sorted by ascending minutes. The
        // first pair (i, i+1) with min from entry i up to entry i+1 gives entry i's proportion. A
        // min below the first entry gives 0.0, and a min from the last entry on gives the last
        // proportion. Example: list (10, 0.1), (30, 0.3), (60, 0.5). A min of 20 gives 0.1, 5
        // gives 0.0, 30 gives 0.3 and 90 gives 0.5. A list with fewer than two entries leaves
        // ratio at 0.0.
        long min = TimeUtils.getDisTime("", bean.getTime());
        double ratio = 0.0;
        for (int i = 0; i < bean.getList().size(); i++) {
            int j = i + 1;
            if (j < bean.getList().size()) {
                RatioBean ratioBean = bean.getList().get(i);
                RatioBean ratioBean1 = bean.getList().get(j);
                // A pair must rise strictly, so a pair with equal or falling minutes never matches
                // by itself. The two fallback tests run on every pass, so they can decide the
                // result as early as i = 0.
                if (ratioBean.getMinutes() < ratioBean1.getMinutes() && min >= ratioBean.getMinutes() && min < ratioBean1.getMinutes()) {
                    ratio = ratioBean.getProportion();
                    break;
                } else if (min < bean.getList().get(0).getMinutes()) {
                    ratio = 0.0;
                    break;
                } else if (min >= bean.getList().get(bean.getList().size() - 1).getMinutes()) {
                    ratio = bean.getList().get(bean.getList().size() - 1).getProportion();
                    break;
                }
            }
        }
        // Cancels the order that onState stored, passing its money times the chosen ratio through
        // UIUtils.getMoneys. For example, money 200 and ratio 0.3 give 60.0 before formatting, and
        // ratio 0.0 gives 0.0.
        mPresenter.cancel(orderBean.getId() + "", UIUtils.getMoneys(orderBean.getMoney() * ratio));
    }

    @Override
    public void cancel() {
        // After a cancel, reloads page 1 with this fragment's own query and posts CountEvent, the
        // same as the refresh path.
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

    @Override
    public void selectContact(ContactListBean contact) {
        // The dialog title is the same for delivery and receiving contacts. The confirm runs the
        // same CALL_PHONE check as onState before it dials.
        ConfirmDialog.showDialog(getActivity(), "联系发货人", contact.getPhone(), "取消", "确定", null, dialog -> {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            PhoneUtils.call(contact.getPhone());
        });
    }

    @Override
    public void startNav(AmapNaviParams params) {
        // Passes the application context and this fragment as the navigation callback. Every
        // callback below is empty, so navigation events never change the list.
        AmapNaviPage.getInstance().showRouteActivity(getActivity().getApplicationContext(), params, this);
    }

    @Override
    public void call(OrderBean orderBean) {
        // Types 0 and 2 both offer the order's own phone in a confirm dialog. For type 1, the
        // receiving contact is used only when order_type is 0, the stage is not 0 and the status
        // is TAKE, or when order_type and stage are both not 0. Every other case uses the delivery
        // contact. For example, order_type 0, stage 1 and status DELIVER use the delivery contact.
        if (type == 0) {
            if (TextUtils.isEmpty(orderBean.getPhone())) {
                MyToast.show("暂无联系人");
                return;
            }
            ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(orderBean.getPhone());
                }
            });
        } else if (type == 1) {
            // With order_type 0 and stage 0, all four status branches do the same thing: they use
            // the delivery contact of the goods side task.
            if (orderBean.getOrder_type() == 0) {
                if (orderBean.getOrder_stage() == 0) {
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    }
                } else {
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        // The only receiving case on the order_type 0 path, and the only one there
                        // that falls back to the consumptive task.
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getReceiving_contact() == null) {
                                MyToast.show("暂无收货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                        } else if (orderBean.getConsumptive_task() != null) {
                            if (orderBean.getConsumptive_task().getReceiving_contact() == null) {
                                MyToast.show("暂无收货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    }
                }
            } else {
                // When order_type is not 0, the stage alone decides: stage 0 means the delivery
                // contact and any other stage the receiving contact.
                if (orderBean.getOrder_stage() == 0) {
                    if (orderBean.getGoods_side_task() != null) {
                        if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                            MyToast.show("暂无发货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                    }
                } else {
                    if (orderBean.getGoods_side_task() != null) {
                        if (orderBean.getGoods_side_task().getReceiving_contact() == null) {
                            MyToast.show("暂无收货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                    } else if (orderBean.getConsumptive_task() != null) {
                        if (orderBean.getConsumptive_task().getReceiving_contact() == null) {
                            MyToast.show("暂无收货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                    }
                }
            }
        }else if (type==2){
            // The type 2 path is the same as type 0, dialog title included.
            if (TextUtils.isEmpty(orderBean.getPhone())) {
                MyToast.show("暂无联系人");
                return;
            }
            ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(orderBean.getPhone());
                }
            });
        }
    }

    @Override
    public void sureArrive() {
        pageNumber = 1;
        mPresenter.getCarOrder(pageNumber, orderStatus);
        EventBus.getDefault().post(new CountEvent());
    }

    @Override
    public View getCustomNaviView() {
        // Returning null leaves the navigation page without a custom view, and the same holds for
        // the bottom view below.
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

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

    @Override
    public void killMyself() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        // Runs on the main thread. It resets to page 1, reloads with this fragment's own query and
        // posts CountEvent.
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
     * Has no thread mode, so it runs on the thread that posted the event, unlike the CloseEvent
     * handler. Status 4 clears the list and sends no request. Any other status resets pageNumber
     * to 1 and reloads, only when it equals this fragment's orderStatus.
     */
    @Subscribe
    public void onEvent(final OrdersEvent event) {
        final Integer status = event.getStatus();
        if (status == OrderStatus.CANCLE){
            // Clearing the rows leaves pageNumber unchanged.
            orderAdapter.setNewData(new ArrayList<>());
        }else {
            // Each comparison with the int orderStatus unboxes the Integer status. The request
            // passes status, which equals orderStatus whenever a request is sent.
            if (status == orderStatus) {
                pageNumber = 1;
            }
            if (type == 0 && status==orderStatus) {
                mPresenter.getOrder(pageNumber, status);
            } else if (type == 1 && status==orderStatus) {
                mPresenter.getCarOrder(pageNumber, status);
            } else if (type == 2 && status==orderStatus) {
                mPresenter.getConOrder(pageNumber, status);
            }
        }
    }
}
