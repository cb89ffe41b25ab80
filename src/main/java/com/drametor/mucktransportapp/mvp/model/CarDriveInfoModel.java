/*
 * Issues the delete request for one used-car listing through UserdCarService and returns it as an
 * Observable. The injected references are released in onDestroy.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.CarDriveInfoContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserdCarService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CarDriveInfoModel extends BaseModel implements CarDriveInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarDriveInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * usedCarId goes to the service unchanged. Nothing here checks that it is positive or matches
     * an existing listing, so any rejection arrives only through the returned BaseBean or as an
     * Observable error.
     */
    @Override
    public Observable<BaseBean> delete(int usedCarId) {
        return mRepositoryManager.obtainRetrofitService(UserdCarService.class).delete(usedCarId);
    }
}
