/*
 * Supplies the data an order confirmation needs: the tax rate for a given code from the order
 * service, and the signed-in user's cars from the employee service. The two requests are
 * independent, so the presenter may subscribe to either or both, and only getUserCar reads
 * AuthManager.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.SureOrderContract;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SureOrderModel extends BaseModel implements SureOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SureOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The code goes through as given, and no user id is attached.
     */
    @Override
    public Observable<BaseBean<TaxRate>> getTaxRate(String code) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getTaxRate(code);
    }

    /**
     * The car list is looked up by the current user id, which is read each time this method runs.
     */
    @Override
    public Observable<BaseBean<List<CarBean>>> getUserCar() {
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).getUserCar(AuthManager.getAuth().getId());
    }
}
