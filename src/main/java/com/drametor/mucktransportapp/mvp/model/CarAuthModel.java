/*
 * Forwards a vehicle authentication application, with all ten form values, to UserService.carApply
 * and returns the request as an Observable. Apart from that, the class only releases its injected
 * references in onDestroy.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.CarAuthContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CarAuthModel extends BaseModel implements CarAuthContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarAuthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Every argument passes straight through in the service's order, with no check or default.
     * Adding or reordering a form field therefore means changing the contract, this method and
     * UserService together, and empty or null strings reach the service as given.
     */
    @Override
    public Observable<BaseBean> carApply(String id, String userId, String phone, String driverLicense, String muckTransportPermit, String goodsTransportPermit, String policy, String companyName, String account, String accountName) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).carApply(id, userId, phone, driverLicense, muckTransportPermit, goodsTransportPermit, policy, companyName, account, accountName);
    }
}
