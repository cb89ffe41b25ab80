/*
 * Serves the car search screen. It loads the area list and car types used as filters, then pages
 * search results through CarService.searchCar using the chosen filters and the caller's position.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.CarTypeBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.mvp.contract.FindCarContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment scope gives one instance per fragment component, so the list and search calls share one
 * repository manager for that fragment.
 */
@FragmentScope
public class FindCarModel extends BaseModel implements FindCarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FindCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The dimension and volume filters are strings sent without parsing, so an empty string
     * reaches the service unchanged. AppConstants.pageSize is inserted right after pageNumber.
     */
    @Override
    public Observable<BaseBean<List<CarBean>>> searchCar(int pageNumber, String areas, String typeId, String carLong, String carWidth, String carHigh, String volume, double longitude, double latitude) {
        // FindCarFragment passes longitude before latitude, the service order.
        return mRepositoryManager.obtainRetrofitService(CarService.class).searchCar(pageNumber, AppConstants.pageSize, areas, typeId, carLong, carWidth, carHigh, volume, longitude, latitude);
    }

    /**
     * type chooses which area list ConsumtiveService returns and is forwarded unchanged, as in
     * CityModel.
     */
    @Override
    public Observable<BaseBean<List<AreasBean>>> consumtiveAreas(int type) {
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).consumtiveAreas(type);
    }

    /**
     * Identical to CarTypeModel.getCarTypeList, with no arguments or paging.
     */
    @Override
    public Observable<BaseBean<List<CarTypeBean>>> getCarTypeList() {
        return mRepositoryManager.obtainRetrofitService(CarService.class).carTypeList();
    }
}
