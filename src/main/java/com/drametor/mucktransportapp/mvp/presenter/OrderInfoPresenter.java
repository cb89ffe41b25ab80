/*
 * Drives one order's detail screen: most methods send a single request through the injected model
 * and report the reply to the view, while deliveryContact and nav do local UI work instead. Each
 * request follows the same chain: the model's observable is passed through
 * RxUtils.applySchedulers(mRootView) and consumed by an ErrorHandleSubscriber, so stream errors go
 * to mErrorHandler and onNext sees only replies that arrived. In each reply, BaseBean.isSuccess()
 * decides whether the view callback fires, and whether the server message is toasted varies by
 * method. No order state is kept between calls; the caller supplies the order id every time.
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
import com.drametor.mucktransportapp.bean.OrderInfoBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.bean.ServiceBean;
import com.drametor.mucktransportapp.config.OrderStatus;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.OrderInfoContract;
import com.drametor.mucktransportapp.mvp.ui.activity.RouteActivity;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.SelectDialog;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped; the four fields below are filled by injection once the constructor has run.
 */
@ActivityScope
public class OrderInfoPresenter extends BasePresenter<OrderInfoContract.Model, OrderInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Model and view are kept by BasePresenter and used below as mModel and mRootView.
     */
    @Inject
    public OrderInfoPresenter(OrderInfoContract.Model model, OrderInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown runs first; the injected references are then cleared so the destroyed
     * presenter no longer holds them.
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
     * A reply with isSuccess() false is dropped with no toast and no view call.
     */
    public void getOrderDetails(String orderId) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.getOrderDetails(orderId)).
                subscribe(new ErrorHandleSubscriber<BaseBean<OrderInfoBean>>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean<OrderInfoBean> orderInfoBeanBaseBean) {
                                  if (orderInfoBeanBaseBean.isSuccess())
                                      mRootView.onSucess(orderInfoBeanBaseBean.getData());
                              }
                          }
                );
    }

    /**
     * The amount stays a string and goes to the model together with the unit id, untouched.
     */
    public void orderDelivery(String orderId, String amount, int unitId) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.orderDelivery(orderId, amount, unitId)).
                subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean baseBean) {

                                  // The message is toasted before the success check, so it shows
                                  // on failure too; onSure() fires only on success.
                                  MyToast.show(baseBean.getMsg());
                                  if (baseBean.isSuccess())
                                      mRootView.onSure();
                              }
                          }
                );
    }

    /**
     * Hands the service contact data to contactTerrace() on success; a failed reply shows nothing.
     */
    public void getAboutUs() {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.aboutUs()).
                subscribe(new ErrorHandleSubscriber<BaseBean<ServiceBean>>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean<ServiceBean> serviceBeanBaseBean) {
                                  if (serviceBeanBaseBean.isSuccess())
                                      mRootView.contactTerrace(serviceBeanBaseBean.getData());
                              }
                          }
                );
    }

    /**
     * Reply handling matches orderDelivery; only the model request differs.
     */
    public void orderConfirm(String orderId, String amount, int unitId) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.orderConfirm(orderId, amount, unitId)).
                subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean baseBean) {

                                  MyToast.show(baseBean.getMsg());
                                  if (baseBean.isSuccess())
                                      mRootView.onSure();
                              }
                          }
                );
    }

    /**
     * Like orderConfirm but with no unit id.
     */
    public void conOrderConfirm(String orderId, String amount) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.conOrderConfirm(orderId, amount)).
                subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean baseBean) {

                                  MyToast.show(baseBean.getMsg());
                                  if (baseBean.isSuccess())
                                      mRootView.onSure();
                              }
                          }
                );
    }

    /**
     * Here the view callback runs first and the toast is skipped for a null or empty message, so
     * one successful reply can give both a sureArrive() call and a toast.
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

    public void deliveryContact(Activity context, List<ContactListBean> list) {
        // Each label is name, a space, then phone, e.g. "Li" and "123" give "Li 123"; the click
        // handler rebuilds the same string to find the contact, so both places must keep this
        // format.
        List<String> values = new ArrayList<>();
        for (ContactListBean bean : list)
            values.add(bean.getContactName() + " " + bean.getPhone());
        SelectDialog dialog = new SelectDialog(context, values, "选择发货人");
        dialog.setOnItemClickLisenter(selectValue -> {
            // The chosen text is matched against each contact's whole "name phone" label built
            // above. With a shared label the first in the list wins, and with no match the view
            // gets no callback.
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
     * Opens RouteActivity with a route from the position held by LocationManeger to an order point
     * picked by order type, stage and status.
     */
    public void nav(OrderBean item) {
        Bundle bundle = new Bundle();
        LatBean latBean = new LatBean();
        latBean.setStart(LocationManeger.getAddress());
        LatLonPoint sLatLonPoint = new LatLonPoint(Double.valueOf(LocationManeger.getLat()),
                Double.valueOf(LocationManeger.getLng()));
        // Stays null, and the end address stays unset, when no branch below matches.
        LatLonPoint eLatLonPoint = null;
        // For type 0 the stage does not change the result: ARRIVE routes to the outset point, TAKE
        // to the purpose point. E.g. type 0, stage 1, status TAKE gives the purpose address.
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
            // Other types ignore status: stage 0 routes to the outset point, any other stage to
            // the purpose point; e.g. type 1, stage 2 gives the purpose address.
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
        // The bean goes into the bundle under the key "extra"; the bundle is handed to
        // UIUtils.jumpToPage with RouteActivity.
        bundle.putParcelable("extra", latBean);
        UIUtils.jumpToPage(RouteActivity.class, bundle);
    }

    /**
     * No view callback fires here; the only outcome is a toast.
     */
    public void sureSend(String orderId) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.sureSend(orderId)).
                subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean baseBean) {
                                  if (baseBean.isSuccess()) {
                                      // On success a fixed confirmation text replaces the server
                                      // message, yet it appears only when that message is
                                      // non-empty.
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


    public void proportion() {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.getProportion()).
                subscribe(new ErrorHandleSubscriber<BaseBean<Proportion>>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean<Proportion> proportion) {
                                  // Toasted on every reply, before the success check that gates
                                  // getProprotion().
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

                                  // Message first on every reply, then cancel() on the view only
                                  // on success.
                                  MyToast.show(baseBean.getMsg());
                                  if (baseBean.isSuccess())
                                      mRootView.cancel();
                              }
                          }
                );
    }

    public void isCall(String orderId, OrderBean item) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.isCall(orderId)).
                subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean baseBean) {
                                  // On success the view's call() gets back the same OrderBean
                                  // passed to isCall; on failure only the message is toasted.
                                  if (baseBean.isSuccess())
                                      mRootView.call(item);
                                  else
                                      MyToast.show(baseBean.getMsg());
                              }
                          }
                );
    }
}
