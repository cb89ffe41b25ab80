/*
 * Publishes a recruitment post through the recruitment service, passing the ten caller-supplied
 * fields through unchanged and returning the service Observable for the presenter.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.PostRecruitContract;
import com.drametor.mucktransportapp.mvp.model.api.service.RecruitmentService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PostRecruitModel extends BaseModel implements PostRecruitContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PostRecruitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The user id is a parameter here, not read from AuthManager, so the caller decides whose post
     * this is. The field order matches the service exactly, and because every value is a string, a
     * swap would not be caught at compile time.
     */
    @Override
    public Observable<BaseBean> recruitmenPublish(String userId, String positionName, String label, String compensation, String companyIntro, String jobDescription, String contactPhone, String areas, String address, String name) {
        return mRepositoryManager.obtainRetrofitService(RecruitmentService.class).recruitmenPublish(userId, positionName, label, compensation, companyIntro, jobDescription, contactPhone, areas, address, name);
    }
}
