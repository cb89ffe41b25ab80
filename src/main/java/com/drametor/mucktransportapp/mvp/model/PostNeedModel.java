/*
 * Supports posting a consumable demand. unit() fetches the goods units to choose from, and
 * publishTask sends the filled-in task to the consumable service with the signed-in user id from
 * AuthManager placed first. The goods list travels as one string built by the caller, and both
 * methods return the service Observable as it is.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.PostNeedContract;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PostNeedModel extends BaseModel implements PostNeedContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PostNeedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Takes no arguments and sends no user id; the unit list comes from the goods service.
     */
    @Override
    public Observable<BaseBean<List<Unit>>> unit() {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getGoodsUnit();
    }

    /**
     * The arguments go out in the order they arrive, after the user id; siteId is the only number
     * among them.
     */
    @Override
    public Observable<BaseBean> publishTask(String areas, int siteId, String moneyType, String receivingContact, String goodsList, String remarks, String contactRadio, String siteImg, String openTime, String endTime) {
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).postConsumtiveTask(AuthManager.getAuth().getId(), areas, siteId, moneyType, receivingContact, goodsList, remarks, contactRadio, siteImg, openTime, endTime);
    }
}
