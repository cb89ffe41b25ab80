/*
 * Model that pages through the signed-in user's used-car listings: usedCarList() asks the used-car
 * Retrofit service for one page of AppConstants.pageSize entries for that user and returns the
 * response stream unsubscribed.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.UsedCarBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.UsedCarContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserdCarService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class UsedCarModel extends BaseModel implements UsedCarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UsedCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * pageNumber is passed through unchanged, so the number of the first page is whatever caller
     * and service agree on. The user id is read at call time and sent as getId() returns it,
     * without the String conversion used in the password and bank calls.
     */
    @Override
    public Observable<BaseBean<List<UsedCarBean>>> usedCarList(int pageNumber) {
        return mRepositoryManager.obtainRetrofitService(UserdCarService.class).getMyCarList(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId());
    }
}
