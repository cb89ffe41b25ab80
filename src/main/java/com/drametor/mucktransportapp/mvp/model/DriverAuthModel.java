/*
 * Submits a driver authentication application, carrying the driver's name, phone and three licence
 * or proof values, to UserService.carDriverApply. The request is returned as an Observable.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.DriverAuthContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DriverAuthModel extends BaseModel implements DriverAuthContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DriverAuthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * All seven strings pass through in declaration order. No value is checked or trimmed here, so
     * empty or null strings reach the service exactly as the caller gave them.
     */
    @Override
    public Observable<BaseBean> carDriverApply(String id, String userId, String phone, String driverName, String driversLicensePositive, String driversLicenseAnti, String professionalProve) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).carDriverApply(id, userId, phone, driverName, driversLicensePositive, driversLicenseAnti, professionalProve);
    }
}
