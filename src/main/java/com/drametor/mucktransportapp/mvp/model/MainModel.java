/*
 * Serves the main activity with two requests. It reports a position for the signed-in user through
 * EmployeeService and fetches version rows for the update check through UserService. Both return
 * Observables that run when subscribed, and update always asks with the fixed VERSION_TYPE.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.VersionBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.MainContract;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * One instance exists per activity component, and the constant below is the only state this class
 * adds.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Version rows asked for by the update check (codes android_version, android_is_update, android_down_link).
     */
    private static final String VERSION_TYPE = "android";

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> updateLatLng(String lat, String lng) {
        // The service takes the user id, then lat, then lng, and both coordinates arrive here
        // already as strings.
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).updateLatLng(AuthManager.getAuth().getId(), lat, lng);
    }

    @Override
    public Observable<BaseBean<List<VersionBean>>> update() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).update(VERSION_TYPE);
    }
}
