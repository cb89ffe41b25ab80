/*
 * Manages the signed-in user's free cars: it pages through them and deletes one. Both calls go to
 * CarService and pass the user id read from AuthManager.getAuth() at call time.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.CarManageContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CarManageModel extends BaseModel implements CarManageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // The injected fields are cleared here, so any later use would see null.
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<CarBean>>> getCarList(int pageNum) {
        // Calls freeCarList, not the carList endpoint that CarListModel uses, with the page
        // number, AppConstants.pageSize and the user id in that order.
        return mRepositoryManager.obtainRetrofitService(CarService.class).freeCarList(pageNum, AppConstants.pageSize,AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean> delete(int id) {
        // Sends the car id together with the current user id, so a delete is always tied to the
        // signed-in account.
        return mRepositoryManager.obtainRetrofitService(CarService.class).del(id,AuthManager.getAuth().getId());
    }
}
