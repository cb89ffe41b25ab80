/*
 * Loads one car's details from CarService and sends an answer on an application through
 * GoodsService. The two calls are independent and share only the repository manager.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarInfoBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.CarContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CarModel extends BaseModel implements CarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<CarInfoBean>> carDetails(int carId) {
        return mRepositoryManager.obtainRetrofitService(CarService.class).carDetails(carId);
    }

    /**
     * Fills the three remaining service arguments with an empty string, the string "0" and the
     * signed-in user's id, which is read from AuthManager when this method runs. applyId and type
     * are forwarded unchanged.
     */
    @Override
    public Observable<BaseBean> isAgree(String applyId, int type) {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).isAgree(applyId, type, "", "0", AuthManager.getAuth().getId());
    }
}
