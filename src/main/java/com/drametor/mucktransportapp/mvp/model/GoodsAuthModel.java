/*
 * Submits one goods-side application form through UserService. userGoodsApply passes its eleven
 * string fields straight on, so the parameter order here must match the service method's order.
 * Apart from what BaseModel keeps, the model holds no state; onDestroy drops the injected Gson and
 * Application.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.GoodsAuthContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GoodsAuthModel extends BaseModel implements GoodsAuthContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GoodsAuthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> userGoodsApply(String id, String userId, String phone, String sideName, String address, String longitude, String latitude, String info, String area, String duration, String drawings) {
        // Nothing is checked or converted here, and empty or null fields are passed on unchanged.
        return mRepositoryManager.obtainRetrofitService(UserService.class).userGoodsApply(id, userId, phone, sideName, address, longitude, latitude, info, area, duration, drawings);
    }
}
