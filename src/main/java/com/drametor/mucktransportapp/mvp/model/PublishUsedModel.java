/*
 * Publishes a listing through UserdCarService, passing the image, title, content, phone, mileage,
 * price and area fields with a user id supplied by the caller.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.PublishUsedContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserdCarService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PublishUsedModel extends BaseModel implements PublishUsedContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PublishUsedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Mileage and price are sent as text exactly as received; no check or conversion happens here.
     */
    @Override
    public Observable<BaseBean> add(int userId, String img, String title, String content, String phone, String mileage, String price, String areas) {
        return mRepositoryManager.obtainRetrofitService(UserdCarService.class).add(userId, img, title, content, phone, mileage, price, areas);
    }
}
