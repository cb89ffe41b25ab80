/*
 * Pages through the signed-in user's messages via UserService for an activity-scoped screen.
 * getMessage is the only request and returns the service Observable unchanged, and onDestroy runs
 * BaseModel's teardown and then drops the injected references.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.MessageBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.MessageContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<MessageBean>>> getMessage(int pageNumber) {
        // The arguments go in this order: user id, page number, page size. The id is read when
        // this method is called, so the request carries whatever AuthManager holds at that moment.
        return mRepositoryManager.obtainRetrofitService(UserService.class).message(AuthManager.getAuth().getId(), pageNumber, AppConstants.pageSize);
    }
}
