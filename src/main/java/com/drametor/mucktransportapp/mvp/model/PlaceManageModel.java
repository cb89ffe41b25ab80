/*
 * Lists the consumable sites that belong to the signed-in user by calling the consumable service
 * with the id from AuthManager. The whole list comes back in one response, with no paging
 * arguments.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.PlaceManageContract;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PlaceManageModel extends BaseModel implements PlaceManageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PlaceManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The user id is read each time this method runs, not when the model is built, so a change of
     * login between calls is picked up.
     */
    @Override
    public Observable<BaseBean<List<ConsumtiveSiteBean>>> getConsumtiveList() {
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).getConsumtiveList(AuthManager.getAuth().getId());
    }
}
