/*
 * Backs a fragment-scoped task screen. Area and goods-type lookups supply the filters, and a paged
 * task query uses those filters with a position. Lookups go through ConsumtiveService and
 * GoodsService. Every method returns the Retrofit Observable as obtained, with no caching or
 * transformation here. The injected Gson and Application are cleared in onDestroy.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveTaskContract;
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
public class AbsorptiveTaskModel extends BaseModel implements AbsorptiveTaskContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AbsorptiveTaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are nulled so they are not used
        // after the fragment scope ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<AreasBean>>> consumtiveAreas(int type) {
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).consumtiveAreas(type);
    }

    @Override
    public Observable<BaseBean<List<GoodsTypeBean>>> getGoodsType() {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).goodsType();
    }

    @Override
    public Observable<BaseBean<List<AbsorptiveTaskBean>>> taskList(String moneyType, int pageNumber, String goodsName, double longitude, double latitude, String areas, String orderType) {
        // Adds AppConstants.pageSize after pageNumber and passes longitude and latitude as doubles
        // unchanged. For example, page 1 at a position becomes (moneyType, 1, pageSize, goodsName,
        // lon, lat, areas, orderType).
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).taskList(moneyType, pageNumber, AppConstants.pageSize, goodsName, longitude, latitude, areas, orderType);
    }
}
