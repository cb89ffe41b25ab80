/*
 * Pages through the signed-in user's job applications via RecruitmentService.myApplyList. The
 * model is fragment-scoped and releases its injected references on destroy.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.EmployContract;
import com.drametor.mucktransportapp.mvp.model.api.service.RecruitmentService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class EmployModel extends BaseModel implements EmployContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EmployModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the user id, then the page number, then AppConstants.pageSize, so each request asks
     * for at most pageSize entries. The id is read from AuthManager when this method runs, not on
     * subscription.
     */
    @Override
    public Observable<BaseBean<List<DrivingBean>>> myApplyList(int pageNumber) {
        return mRepositoryManager.obtainRetrofitService(RecruitmentService.class).myApplyList(AuthManager.getAuth().getId(), pageNumber, AppConstants.pageSize);
    }
}
