/*
 * Backs a task list screen with two remote calls from different Retrofit services: a receive
 * reminder through CarService and a paged task query through ConsumtiveService. Both return the
 * service Observable as is. Subscription and error handling stay with the presenter. The injected
 * Gson and Application are cleared in onDestroy.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.mvp.contract.AbsorotiveTaskContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AbsorotiveTaskModel extends BaseModel implements AbsorotiveTaskContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AbsorotiveTaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> remindReceive(int type, int taskId, int carId) {
        return mRepositoryManager.obtainRetrofitService(CarService.class).remindReceive(type, taskId, carId);
    }

    @Override
    public Observable<BaseBean<List<AbsorptiveTaskBean>>> taskList(String moneyType, int pageNumber, String goodsName, double longitude, double latitude, String areas, String orderType) {
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).taskList(moneyType, pageNumber, AppConstants.pageSize, goodsName, longitude, latitude, areas, orderType);
    }
}
