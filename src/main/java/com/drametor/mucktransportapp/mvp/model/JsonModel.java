/*
 * Serves a fragment that publishes a transport task. unit fetches the goods units from
 * GoodsService with no input, and publishTask sends the filled form. publishTask puts the
 * signed-in user's id in front, turns the four coordinate doubles into strings and appends a fixed
 * "1". Both return the service Observable unchanged.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.JsonContract;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class JsonModel extends BaseModel implements JsonContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public JsonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<Unit>>> unit() {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getGoodsUnit();
    }

    /**
     * Coordinates are converted by string concatenation, so 113.5 is sent as "113.5" and a whole
     * value such as 30.0 is sent as "30.0", never "30". Most parameters are Strings, so a swap
     * would still compile; positions must track the service method exactly. startTime and endTime
     * sit between the purpose address and the purpose coordinates.
     */
    @Override
    public Observable<BaseBean> publishTask(int taskType, String outsetTitle, String outsetAddress, double outsetLongitude, double outsetLatitude, String purposeTitle, String purposeAddress, String startTime, String endTime, double purposeLongitude, double purposeLatitude, String distance, String carNumber, String carClaim, String goodsId, String goodsName, String unitId, String unitName, String unitPrice, String consumptiveId, String consumptiveTaskId, String moneyType, String deliveryContact, String receivingContact, String remarks, String deliveryContactRadio, String receivingContactRadio, String areas, String deliveryImg, String receivingImg) {
        // The values arrive in app/goods_side/publish_task order; the user id goes first and state
        // "1" last, as ComeModel sends them.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).publishTask(AuthManager.getAuth().getId(), taskType, outsetTitle, outsetAddress, outsetLongitude + "", outsetLatitude + "", purposeTitle, purposeAddress, startTime, endTime, purposeLongitude + "", purposeLatitude + "", distance, carNumber, carClaim, goodsId, goodsName, unitId, unitName, unitPrice, consumptiveId, consumptiveTaskId, moneyType, deliveryContact, receivingContact, remarks, deliveryContactRadio, receivingContactRadio, areas, deliveryImg, receivingImg, "1");
    }
}
