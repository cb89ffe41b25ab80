/*
 * Supplies the car list screen. getCarList pages through the signed-in user's cars using the
 * shared AppConstants.pageSize. The two apply methods submit a chosen car to a goods task or a
 * consumption task through OrderService.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.CarListContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CarListModel extends BaseModel implements CarListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseBean<List<CarBean>>> getCarList(int pageNum) {
        // Passes the caller's page number, the shared page size and the user id read now from
        // AuthManager, so a null Auth throws before any request.
        return mRepositoryManager.obtainRetrofitService(CarService.class).carList(pageNum, AppConstants.pageSize, AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean> carApplyGoods(int taskId, int staffId, String carId) {
        // Sends no goods id, while carApplyCon does. Both append an empty String and "0".
        return mRepositoryManager.obtainRetrofitService(OrderService.class).carApplyGoods(taskId,staffId,carId,"","0");
    }

    @Override
    public Observable<BaseBean> carApplyCon( int taskId , String carId,int staffId,String goodsId){
        // carId comes before staffId here but after it in carApplyGoods, so keep each order as
        // written.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).carApplyCon(taskId,carId,staffId,goodsId,"","0");
    }
}
