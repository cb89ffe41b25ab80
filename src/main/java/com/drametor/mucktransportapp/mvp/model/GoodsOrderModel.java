/*
 * Backs a fragment that lists the signed-in user's goods tasks and takes one task off the shelf,
 * both through GoodsService. getTaskList pages with the shared page size and a type chosen by the
 * caller, while shelves acts on a single task id. Because the class is FragmentScope, one instance
 * lives per fragment component.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.GoodsOrderContract;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class GoodsOrderModel extends BaseModel implements GoodsOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GoodsOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<FindGoodsBean>>> getTaskList(int pageNumber, int type) {
        // The arguments go in this order: page, page size, user id, type. The user id is read when
        // this method is called.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).myTaskList(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId(), type);
    }

    @Override
    public Observable<BaseBean> shelves(int taskId) {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).shelves(taskId);
    }
}
