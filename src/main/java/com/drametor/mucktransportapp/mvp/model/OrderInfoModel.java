/*
 * Loads one order's details and sends the actions taken on it, spread over GoodsService,
 * ConsumtiveService, CarService and OrderService. Actions that record who acted read the signed-in
 * id from AuthManager at call time, and the rest send only the order id. Each method returns a
 * Retrofit Observable untouched, so the presenter chooses which to subscribe and in what order.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.OrderInfoBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.bean.ServiceBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.OrderInfoContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OrderInfoModel extends BaseModel implements OrderInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<OrderInfoBean>> getOrderDetails(String orderId) {
        // Details are always fetched from GoodsService, even for orders whose actions go to
        // ConsumtiveService or CarService.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getOrderDetails(orderId);
    }

    @Override
    public Observable<BaseBean> orderDelivery(String orderId, String amount, int unitId) {
        // orderDelivery and orderConfirm share one argument list (order id, amount, unit id, user
        // id) but hit different GoodsService methods. The method chosen, not the values, decides
        // the action.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).orderDelivery(orderId, amount, unitId, AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean> conOrderConfirm(String orderId, String amount) {
        // The consumptive confirm sends no unit id, only the order id, amount and user id.
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).orderConfirm(orderId, amount, AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean> orderConfirm(String orderId, String amount, int unitId) {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).orderConfirm(orderId, amount, unitId, AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean<ServiceBean>> aboutUs() {
        // Answers the service phones (the contract names it aboutUs).
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getServicePhone();
    }

    @Override
    public Observable<BaseBean> cancel(String orderId, String money) {
        // The second value is the refund amount the screens compute.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getCancel(orderId, AuthManager.getAuth().getId(), money);
    }

    @Override
    public Observable<BaseBean> isCall(String orderId) {
        // isCall answers only a bare BaseBean, and the user id goes after the order id.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).isCall(orderId, AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean<Proportion>> getProportion() {
        // This is the same request as MyOrderModel.getProportion, with no arguments.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrderProportion();
    }

    @Override
    public Observable<BaseBean> sureSend(String orderId) {
        // The screens show "提醒成功" on success: the order reminder.
        return mRepositoryManager.obtainRetrofitService(CarService.class).orderRemind(orderId);
    }

    @Override
    public Observable<BaseBean> carChange(String orderId) {
        // Only the order id is sent, as in MyOrderModel.carChange.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).carChange(orderId);
    }
}
