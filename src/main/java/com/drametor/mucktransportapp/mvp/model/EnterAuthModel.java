/*
 * Submits a site entry application to UserService.consumptiveApply and returns the request as an
 * Observable. The application carries a name, address, coordinates, a description and three
 * document values.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.EnterAuthContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EnterAuthModel extends BaseModel implements EnterAuthContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EnterAuthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Longitude and latitude travel as strings here, unlike the double coordinates in FindCarModel
     * and FindGoodsModel. No numeric formatting or range check happens in this layer, and the
     * eleven values keep the service's order.
     */
    @Override
    public Observable<BaseBean> consumptiveApply(String id, String userId, String phone, String venueName, String address, String longitude, String latitude, String info, String license, String approval, String prove) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).consumptiveApply(id, userId, phone, venueName, address, longitude, latitude, info, license, approval, prove);
    }
}
