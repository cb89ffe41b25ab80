/*
 * Provides one request for the orders screen: the signed-in user's order counts, fetched through
 * the order service. The user id is read from AuthManager at call time, and the result comes back
 * as an Observable for the presenter to subscribe to.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.OrderCountBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.OrdersContract;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OrdersModel extends BaseModel implements OrdersContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrdersModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    /**
     * Drops the injected Gson and Application after the base teardown, so the model stops holding
     * them once its screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<OrderCountBean>> getRemind() {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getRemind(AuthManager.getAuth().getId());
    }
}
