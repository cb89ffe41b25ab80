/*
 * Requests the full list of car types from CarService, with no paging or filter, and returns it as
 * an Observable. onDestroy drops the injected references.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarTypeBean;
import com.drametor.mucktransportapp.mvp.contract.CarTypeContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CarTypeModel extends BaseModel implements CarTypeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * This is the same CarService.carTypeList call that FindCarModel.getCarTypeList makes, so a
     * change to the service's return type affects both models.
     */
    @Override
    public Observable<BaseBean<List<CarTypeBean>>> getCarTypeList() {
        return mRepositoryManager.obtainRetrofitService(CarService.class).carTypeList();
    }
}
