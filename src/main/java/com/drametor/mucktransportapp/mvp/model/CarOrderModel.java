/*
 * Fragment-scoped model for the car order tab. carAgreeList pages through the signed-in user's
 * agreed car orders with the shared page size, and applyCancel cancels one application by its
 * String id. Both return the CarService Observable directly.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarOrderBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.CarOrderContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * FragmentScope means one instance per fragment component, unlike the activity-scoped models.
 */
@FragmentScope
public class CarOrderModel extends BaseModel implements CarOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<CarOrderBean>>> carAgreeList(int pageNum) {
        // The page number comes from the caller; the page size and the user id, read now from
        // AuthManager, are added here.
        return mRepositoryManager.obtainRetrofitService(CarService.class).getAgreeList(pageNum, AppConstants.pageSize, AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean> applyCancel(String id) {
        // The id is forwarded unchanged and no user id is attached, so the server identifies the
        // application by this id alone.
        return mRepositoryManager.obtainRetrofitService(CarService.class).applyCancel(id);
    }
}
