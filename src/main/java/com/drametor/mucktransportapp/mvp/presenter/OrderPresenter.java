/*
 * Serves a fragment that lists orders a page at a time and acts on single orders from that list.
 * The three list loaders differ only in the model request: each passes a page number and a status
 * filter through unchanged and reports a successful page through the same onSucess() callback, so
 * the view receives no sign of which loader answered. The per-order actions (cancel, arrival, call
 * check, reminder, contact picker, route) use the same request chain,
 * RxUtils.applySchedulers(mRootView) into an ErrorHandleSubscriber with mErrorHandler, and the
 * same reply handling as their counterparts in OrderInfoPresenter, reporting to this fragment's
 * view instead.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.LatBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.config.OrderStatus;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.OrderContract;
import com.drametor.mucktransportapp.mvp.ui.activity.RouteActivity;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.SelectDialog;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Fragment-scoped, unlike the activity-scoped detail presenter; the fields below are injected
 * after construction.
 */
@FragmentScope
public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public OrderPresenter(OrderContract.Model model, OrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown first, then the injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loads one page of orders for a status. A failed reply is dropped with no toast and no view
     * call for that page; stream errors go to mErrorHandler.
     */
    public void getOrder(int pageNumber, int status) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.getOrder(pageNumber, status)).
                subscribe(new ErrorHandleSubscriber<BaseBean<List<OrderBean>>>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean<List<OrderBean>> listBaseBean) {
                                  if (listBaseBean.isSuccess())
                                      mRootView.onSucess(listBaseBean.getData());
                              }
                          }
                );
    }

    /**
     * Same shape as getOrder against the car-order request, reporting through the same onSucess().
     */
    public void getCarOrder(int pageNumber, int status) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.getCarOrder(pageNumber, status)).
                subscribe(new ErrorHandleSubscriber<BaseBean<List<OrderBean>>>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean<List<OrderBean>> listBaseBean) {
                                  if (listBaseBean.isSuccess())
                                      mRootView.onSucess(listBaseBean.getData());
                              }
                          }
                );
    }

    /**
     * Third list variant; a page arriving here reaches the view exactly as one loaded by getOrder
     * would.
     */
    public void getConOrder(int pageNumber, int status) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.getConOrder(pageNumber, status)).
                subscribe(new ErrorHandleSubscriber<BaseBean<List<OrderBean>>>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean<List<OrderBean>> listBaseBean) {
                                  if (listBaseBean.isSuccess())
                                      mRootView.onSucess(listBaseBean.getData());
                              }
                          }
                );
    }


    public void proportion() {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.getProportion()).
                subscribe(new ErrorHandleSubscriber<BaseBean<Proportion>>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean<Proportion> proportion) {
                                  // The message is toasted unconditionally; the proportion data
                                  // reaches the view only on success.
                                  MyToast.show(proportion.getMsg());
                                  if (proportion.isSuccess())
                                      mRootView.getProprotion(proportion.getData());
                              }
                          }
                );
    }

    public void cancel(String orderId, String money) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.cancel(orderId, money)).
                subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean baseBean) {

                                  // Shown before the success check, so the user sees it on failure
                                  // too; cancel() runs only on success.
                                  MyToast.show(baseBean.getMsg());
                                  if (baseBean.isSuccess())
                                      mRootView.cancel();
                              }
                          }
                );
    }

    /**
     * View callback first, then the message toast if it is non-empty; both can happen for one
     * reply.
     */
    public void carChange(String orderId) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.carChange(orderId)).
                subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean baseBean) {
                                  if (baseBean.isSuccess())
                                      mRootView.sureArrive();
                                  if (!TextUtils.isEmpty(baseBean.getMsg()))
                                      MyToast.show(baseBean.getMsg());
                              }
                          }
                );
    }


    /**
     * The item is captured by the subscriber and handed back to call() unchanged once the server
     * reports success; otherwise only the message is shown.
     */
    public void isCall(String orderId, OrderBean item) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.isCall(orderId)).
                subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean baseBean) {
                                  if (baseBean.isSuccess())
                                      mRootView.call(item);
                                  else
                                      MyToast.show(baseBean.getMsg());
                              }
                          }
                );
    }

    public void deliveryContact(Activity context, List<ContactListBean> list) {
        // Labels are built in list order as name, space, phone, e.g. "Wang" and "138" give "Wang
        // 138"; the handler below rebuilds each label the same way to find the picked contact.
        List<String> values = new ArrayList<>();
        for (ContactListBean bean : list)
            values.add(bean.getContactName() + " " + bean.getPhone());
        SelectDialog dialog = new SelectDialog(context, values, "选择人员");
        dialog.setOnItemClickLisenter(selectValue -> {
            // The chosen text is matched against each contact's whole "name phone" entry.
            // The first contact with that entry wins. If none matches, the view gets no callback.
            for (ContactListBean bean : list) {
                if ((bean.getContactName() + " " + bean.getPhone()).equals(selectValue)) {
                    mRootView.selectContact(bean);
                    break;
                }
            }

        });
        dialog.showPopupWindow();
    }

    /**
     * Builds the same route as OrderInfoPresenter.nav: start at the LocationManeger position, end
     * chosen by order type, stage and status, then RouteActivity is opened with the bean under
     * "extra".
     */
    public void nav(OrderBean item) {
        Bundle bundle = new Bundle();
        LatBean latBean = new LatBean();
        latBean.setStart(LocationManeger.getAddress());
        LatLonPoint sLatLonPoint = new LatLonPoint(Double.valueOf(LocationManeger.getLat()),
                Double.valueOf(LocationManeger.getLng()));
        LatLonPoint eLatLonPoint = null;
        // Type 0: ARRIVE goes to the outset point and TAKE to the purpose point in either stage;
        // any other status leaves the end address and point unset, so setLatlonEnd gets null.
        if (item.getOrder_type() == 0) {
            if (item.getOrder_stage() == 0) {
                if (item.getStatus() == OrderStatus.ARRIVE) {
                    latBean.setEnd(item.getOutset_address());
                    eLatLonPoint = new LatLonPoint(item.getOutset_latitude(), item.getOutset_longitude());
                } else if (item.getStatus() == OrderStatus.TAKE) {
                    latBean.setEnd(item.getPurpose_address());
                    eLatLonPoint = new LatLonPoint(item.getPurpose_latitude(), item.getPurpose_longitude());
                }
            } else {
                if (item.getStatus() == OrderStatus.ARRIVE) {
                    latBean.setEnd(item.getOutset_address());
                    eLatLonPoint = new LatLonPoint(item.getOutset_latitude(), item.getOutset_longitude());
                } else if (item.getStatus() == OrderStatus.TAKE) {
                    latBean.setEnd(item.getPurpose_address());
                    eLatLonPoint = new LatLonPoint(item.getPurpose_latitude(), item.getPurpose_longitude());
                }
            }
        } else {
            // Other types ignore status: stage 0 goes to the outset, any other stage to the
            // purpose. E.g. type 1, stage 0, status TAKE still routes to the outset address.
            if (item.getOrder_stage() == 0) {
                {
                    latBean.setEnd(item.getOutset_address());
                    eLatLonPoint = new LatLonPoint(item.getOutset_latitude(), item.getOutset_longitude());
                }
            } else {
                latBean.setEnd(item.getPurpose_address());
                eLatLonPoint = new LatLonPoint(item.getPurpose_latitude(), item.getPurpose_longitude());
            }
        }
        latBean.setLatlonStart(sLatLonPoint);
        latBean.setLatlonEnd(eLatLonPoint);
        latBean.setMe(true);
        bundle.putParcelable("extra", latBean);
        UIUtils.jumpToPage(RouteActivity.class, bundle);
    }

    public void sureSend(String orderId) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.sureSend(orderId)).
                subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean baseBean) {
                                  // On success the fixed confirmation text is shown only if the
                                  // server's own message is non-empty; on failure the server text
                                  // itself is shown, again only if non-empty.
                                  if (baseBean.isSuccess()) {
                                      if (!TextUtils.isEmpty(baseBean.getMsg()))
                                          MyToast.show("提醒成功");
                                  } else {
                                      if (!TextUtils.isEmpty(baseBean.getMsg()))
                                          MyToast.show(baseBean.getMsg());
                                  }

                              }
                          }
                );
    }
}
