/*
 * Reads and answers applications tied to a goods task, both through ConsumtiveService, which the
 * repository manager resolves on every call. applyGoodsList pages the FindGoodsBean rows for one
 * task id using the shared page size, and isAgree sends one decision on a single application id.
 * Both only build Retrofit Observables, so the request runs when the presenter subscribes.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.GoodsAgreeContract;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class GoodsAgreeModel extends BaseModel implements GoodsAgreeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GoodsAgreeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<FindGoodsBean>>> applyGoodsList(int taskId, int pageNumber) {
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).applyGoodsList(taskId, pageNumber, AppConstants.pageSize);
    }

    @Override
    public Observable<BaseBean> isAgree(String applyId, int type, int applyType) {
        // Two fixed values, an empty string and "0", are sent with every decision. The user id is
        // read when this method runs, not when the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).isAgree(applyId, type, applyType, "", "0", AuthManager.getAuth().getId());
    }
}
