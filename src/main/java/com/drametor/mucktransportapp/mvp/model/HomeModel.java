/*
 * Supplies a fragment's data from three services. InfoService gives banners and knowledge
 * articles, EmployeeService gives the user's staff record, and OrderService gives reminder counts.
 * Paged calls use AppConstants.pageSize, and user-bound calls read the signed-in id from
 * AuthManager when they are invoked. Each method only builds a Retrofit Observable, so the calls
 * are independent and can be subscribed in any order.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.KnowBean;
import com.drametor.mucktransportapp.bean.OrderCountBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.HomeContract;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.InfoService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<KnowBean>>> getBanner() {
        // First page of banners for the stored district.
        return mRepositoryManager.obtainRetrofitService(InfoService.class).getBanner(1, AppConstants.pageSize, LocationManeger.getAreas());
    }

    @Override
    public Observable<BaseBean<List<KnowBean>>> getKnow(int pageNumber) {
        // Only the page number varies, and unlike getBanner no area value is sent.
        return mRepositoryManager.obtainRetrofitService(InfoService.class).getKnow(pageNumber, AppConstants.pageSize);
    }

    @Override
    public Observable<BaseBean<JurisdictionBean>> getJurisdiction() {
        // The staff record comes back as one JurisdictionBean, looked up by the signed-in user id.
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).queryStaff(AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean<OrderCountBean>> getRemind() {
        // The counts come back as one OrderCountBean for the signed-in user rather than as a paged
        // list.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getRemind(AuthManager.getAuth().getId());
    }
}
