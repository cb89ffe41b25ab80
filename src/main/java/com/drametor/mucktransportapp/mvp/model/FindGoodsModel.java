/*
 * Serves the goods search screen. It loads the area and goods-type lists used as filters, then
 * pages task results with the caller's position and sort value through GoodsService.getTaskList.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.mvp.contract.FindGoodsContract;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class FindGoodsModel extends BaseModel implements FindGoodsContract.Model {
    /**
     * Area list type for goods tasks; cars use 1 and disposal sites 2.
     */
    private static final int AREAS_TYPE = 0;

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FindGoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Unlike CityModel and FindCarModel, the area type is fixed by AREAS_TYPE, so callers of this
     * model cannot request another list.
     */
    @Override
    public Observable<BaseBean<List<AreasBean>>> getAreas() {
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).consumtiveAreas(AREAS_TYPE);
    }

    /**
     * Takes no arguments and returns the full goods-type list without paging.
     */
    @Override
    public Observable<BaseBean<List<GoodsTypeBean>>> getGoodsType() {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).goodsType();
    }

    /**
     * The filters and orderType are forwarded unchanged, and AppConstants.pageSize is inserted
     * after pageNumber. FindRecordModel.getTaskList makes the identical call. Coordinates are
     * doubles, so the caller must represent a missing position with some number.
     */
    @Override
    public Observable<BaseBean<List<FindGoodsBean>>> getTaskList(String areas, String taskType, String goodsId, int pageNumber, double longitude, double latitude, String orderType) {
        // FindGoodsFragment passes longitude before latitude, the service order.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getTaskList(areas, taskType, goodsId, pageNumber, AppConstants.pageSize, longitude, latitude, orderType);
    }
}
