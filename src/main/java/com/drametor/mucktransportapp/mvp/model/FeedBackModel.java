/*
 * Posts one feedback entry, with text content and an image value, for the signed-in user through
 * UserService.addFeedBack.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FeedBackBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.FeedBackContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The user id is turned into a string by appending "" and placed before content and img. The
     * response carries a FeedBackBean, unlike the plain BaseBean returned by the other submit
     * calls in these models.
     */
    @Override
    public Observable<BaseBean<FeedBackBean>> feedBack(String content, String img) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).addFeedBack(AuthManager.getAuth().getId() + "", content, img);
    }
}
