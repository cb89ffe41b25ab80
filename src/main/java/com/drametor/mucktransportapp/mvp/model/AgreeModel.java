/*
 * Loads the page of car applications for a goods task and sends an approve or reject decision.
 * Both calls go through GoodsService obtained from the injected repository manager. isAgree also
 * stamps the request with the signed-in user's id.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.AgreeContract;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AgreeModel extends BaseModel implements AgreeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AgreeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the injected Gson and Application, so neither is available after destruction.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseBean<List<CarBean>>> sideApplyList(int pageNumber, int taskId) {
        // Page size is fixed at 10; taskId is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).sideApplyList(pageNumber, AppConstants.pageSize, taskId);
    }

    @Override
    public Observable<BaseBean> isAgree(String id, int status) {
        // Sends the id and status followed by the fixed values "" and "0", then the user's id read
        // from AuthManager at call time. A missing Auth therefore throws before the Observable is
        // built.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).isAgree(id, status,"","0",AuthManager.getAuth().getId());
    }
}
