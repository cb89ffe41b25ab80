/*
 * Fetches the list of positions for a given type through the employee service. Unlike most models
 * here, it sends no user id, so it does not depend on AuthManager.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.PositionBean;
import com.drametor.mucktransportapp.mvp.contract.PositionContract;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity scope: one instance serves every injection within the activity component.
 */
@ActivityScope
public class PositionModel extends BaseModel implements PositionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PositionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The type value is forwarded unchanged; the service decides which positions match it.
     */
    @Override
    public Observable<BaseBean<List<PositionBean>>> getPositionList(int type) {
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).getPositionList(type);
    }
}
