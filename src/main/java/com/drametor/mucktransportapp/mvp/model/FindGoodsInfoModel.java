/*
 * Backs a goods-task detail screen: it loads the task, the signed-in user's cars, the user's staff
 * permissions and the tax rate for a code, and it sends a car's application for the task. Each
 * method returns a separate Observable and the model keeps no state between them. The caller
 * supplies taskId, staffId and carId from earlier results.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.FindGoodsInfoContract;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FindGoodsInfoModel extends BaseModel implements FindGoodsInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FindGoodsInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The signed-in user's id, read from AuthManager when this method runs, is sent along with
     * goodsId.
     */
    @Override
    public Observable<BaseBean<FindGoodsBean>> getGoodsDetail(int goodsId) {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).goodsDetails(goodsId, AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean<List<CarBean>>> getUserCar() {
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).getUserCar(AuthManager.getAuth().getId());
    }

    /**
     * Two constant arguments follow the car id: an empty string and "0". carId is a string while
     * taskId and staffId are ints, so the caller must convert the id it picked.
     */
    @Override
    public Observable<BaseBean> carApplyGoods(int taskId, int staffId, String carId) {
        // Same fixed pay type "" and invoice flag "0" as CarListModel.carApplyGoods.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).carApplyGoods(taskId, staffId, carId, "", "0");
    }

    /**
     * The code string is forwarded unchanged. The service method is named getTaxRate, not
     * serviceCharge.
     */
    @Override
    public Observable<BaseBean<TaxRate>> serviceCharge(String code) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getTaxRate(code);
    }

    @Override
    public Observable<BaseBean<JurisdictionBean>> getJurisdiction() {
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).queryStaff(AuthManager.getAuth().getId());
    }
}
