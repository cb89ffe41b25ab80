/*
 * Fetches and acts on orders for the signed-in user by handing each request to a Retrofit service
 * obtained from the repository manager. The three list calls differ only in which service they
 * reach (goods, car or consumable), and they share the same paging and status arguments. Cancel,
 * call, reminder and car change go to order-level endpoints. Every method returns the service
 * Observable unchanged, so the presenter subscribes and handles errors. Most calls read the user
 * id from AuthManager when they run, so an Auth must be present by then.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.OrderContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Scoped to a fragment component, so Dagger hands the same instance to every injection within that
 * component.
 */
@FragmentScope
public class OrderModel extends BaseModel implements OrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The page size is always AppConstants.pageSize; the caller picks only the page number and the
     * status filter, which goes out as given.
     */
    @Override
    public Observable<BaseBean<List<OrderBean>>> getOrder(int pageNumber, int status) {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getOrder(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId(), status);
    }

    @Override
    public Observable<BaseBean<List<OrderBean>>> getCarOrder(int pageNumber, int status) {
        return mRepositoryManager.obtainRetrofitService(CarService.class).getOrder(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId(), status);
    }

    @Override
    public Observable<BaseBean<List<OrderBean>>> getConOrder(int pageNumber, int status) {
        // Takes the same arguments as getOrder, but the consumable service names its endpoint
        // orderList.
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).orderList(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId(), status);
    }

    @Override
    public Observable<BaseBean> cancel(String orderId, String money) {
        // The second value is the refund amount the screens compute.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getCancel(orderId, AuthManager.getAuth().getId(), money);
    }

    /**
     * Sends the order id with the current user id, unlike sureSend and carChange, which send only
     * the order id.
     */
    @Override
    public Observable<BaseBean> isCall(String orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).isCall(orderId, AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean<Proportion>> getProportion() {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrderProportion();
    }

    @Override
    public Observable<BaseBean> sureSend(String orderId) {
        // The screens show "提醒成功" on success: the order reminder.
        return mRepositoryManager.obtainRetrofitService(CarService.class).orderRemind(orderId);
    }

    @Override
    public Observable<BaseBean> carChange(String orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).carChange(orderId);
    }
}
