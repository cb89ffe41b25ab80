/*
 * Gathers the requests behind an order-management activity across four services. CarService
 * handles the car side's agreed list, orders, application cancels and reminders. ConsumtiveService
 * and GoodsService handle each side's orders, task lists and shelving. OrderService handles
 * cancels, car changes and the order proportion. Paged calls share AppConstants.pageSize, and
 * user-bound calls read AuthManager's id when invoked. Every method only builds a Retrofit
 * Observable, so none depends on another having run first.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarOrderBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.MyOrderContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyOrderModel extends BaseModel implements MyOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> applyCancel(String applyId) {
        // Cancels by application id, a String, through CarService rather than through the order
        // cancel of OrderService below.
        return mRepositoryManager.obtainRetrofitService(CarService.class).applyCancel(applyId);
    }

    @Override
    public Observable<BaseBean> cancel(String orderId, String money) {
        // The money value is passed through as an untouched string, and the user id sits between
        // the order id and the money in the service call.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getCancel(orderId, AuthManager.getAuth().getId(), money);
    }

    @Override
    public Observable<BaseBean<List<CarOrderBean>>> carAgreeList(int pageNumber) {
        // This is the car side's agreed list. Its arguments are page, page size, user id, with no
        // status filter, unlike getCarOrder.
        return mRepositoryManager.obtainRetrofitService(CarService.class).getAgreeList(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean> carChange(String orderId) {
        // Only the order id is sent, with no user id attached.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).carChange(orderId);
    }

    @Override
    public Observable<BaseBean> conShelves(int taskId) {
        // This is the consumptive-side counterpart of shelves below, sent to ConsumtiveService
        // instead of GoodsService.
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).conShelves(taskId);
    }

    @Override
    public Observable<BaseBean<List<OrderBean>>> getCarOrder(int pageNumber, int status) {
        // The three order lists (car, consumptive, goods) share one shape: page, page size, user
        // id, status. All three answer OrderBean lists, so one can replace another without
        // changing how the result is handled.
        return mRepositoryManager.obtainRetrofitService(CarService.class).getOrder(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId(), status);
    }

    @Override
    public Observable<BaseBean<List<OrderBean>>> getConOrder(int pageNumber, int status) {
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).orderList(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId(), status);
    }

    @Override
    public Observable<BaseBean<List<AbsorptiveTaskBean>>> getConTaskList(int pageNumber) {
        // Type 1 is the publishing list, as ConOrderFragment asks for it.
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).myTaskList(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId(), 1);
    }

    @Override
    public Observable<BaseBean<List<OrderBean>>> getOrder(int pageNumber, int status) {
        // This is the goods-side order list, with the same arguments as getCarOrder and
        // getConOrder.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getOrder(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId(), status);
    }

    @Override
    public Observable<BaseBean<Proportion>> getProportion() {
        // It takes no user id or order id, so the answer is not tied to a particular order.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrderProportion();
    }

    @Override
    public Observable<BaseBean<List<FindGoodsBean>>> getTaskList(int pageNumber) {
        // Type 1 is the publishing list, as GoodsOrderFragment asks for it.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).myTaskList(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId(), 1);
    }

    @Override
    public Observable<BaseBean> shelves(int taskId) {
        // It takes an int task id, unlike the order calls here, which take String ids.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).shelves(taskId);
    }

    @Override
    public Observable<BaseBean> sureSend(String orderId) {
        // The method name and the service call differ: sureSend sends CarService.orderRemind for
        // the given order.
        return mRepositoryManager.obtainRetrofitService(CarService.class).orderRemind(orderId);
    }
}
