/*
 * Submits a chosen pay type and invoice flag for four kinds of request: a car applying for a goods
 * task, a car applying for a consumable task, and the two isAgree calls for goods and consumable
 * applications. The two apply calls go to the order service and take the staff id from the caller.
 * The two agree calls go to the goods and consumable services and add the signed-in user id from
 * AuthManager. Each returns the service Observable untouched.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.PayStyleContract;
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
public class PayStyleModel extends BaseModel implements PayStyleContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayStyleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> carApplyGoods(int taskId, int staffId, String carId, String payType, String isinvoice) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).carApplyGoods(taskId, staffId, carId, payType, isinvoice);
    }

    /**
     * The parameter order differs from carApplyGoods: car id comes before staff id, and a goods id
     * is added.
     */
    @Override
    public Observable<BaseBean> carApplyCon(int taskId, String carId, int staffId, String goodsId, String payType, String isinvoice) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).carApplyCon(taskId, carId, staffId, goodsId, payType, isinvoice);
    }

    /**
     * applyIds is a single string, passed as given; the consumable variant below takes one applyId
     * plus an applyType.
     */
    @Override
    public Observable<BaseBean> isAgree(String applyIds, int type, String payType, String isinvoice) {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).isAgree(applyIds, type, payType, isinvoice, AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean> isConAgree(String applyId, int type, int applyType, String payType, String isinvoice) {
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).isAgree(applyId, type, applyType, payType, isinvoice, AuthManager.getAuth().getId());
    }
}
