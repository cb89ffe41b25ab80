/*
 * Fetches the data for one absorptive task screen. It covers the current user's permissions, the
 * task details, the tax rate for a code, the user's cars and a car application. Each method
 * obtains a Retrofit service from the injected repository manager and returns its Observable
 * unchanged. The user-scoped calls read the id from AuthManager.getAuth() when the method runs, so
 * a null Auth throws NullPointerException before any request exists.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveContract;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AbsorptiveModel extends BaseModel implements AbsorptiveContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AbsorptiveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
         super.onDestroy();
        // After onDestroy both injected fields are null, so nothing may touch them once the model
        // is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseBean<JurisdictionBean>> getJurisdiction(){
        // Asks EmployeeService for the staff record of the signed-in user; the id is read now, not
        // when the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).queryStaff(AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean<AbsorptiveTaskBean>> getTaskDetails(int id) {
        return    mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).taskDetails(id);
    }
    @Override
 public Observable<BaseBean<TaxRate>> serviceCharge(String code) {
        // Passes the code straight through to OrderService.getTaxRate; the model adds nothing to
        // it.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getTaxRate(code);
    }
    @Override
    public  Observable<BaseBean>carApplyCon(int taskId , String carId,int staffId,String goodsId){
        // Callers give four values, and the model fills the last two positions with an empty
        // String and "0". The order is taskId, carId, staffId, goodsId.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).carApplyCon(taskId,carId,staffId,goodsId,"","0");
    }
    @Override
    public Observable<BaseBean<List<CarBean>>> getUserCar(){
        // Lists the cars belonging to the signed-in user, keyed by the same AuthManager id as
        // getJurisdiction.
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).getUserCar(AuthManager.getAuth().getId());
    }
}
