/*
 * Publishes a job application through the recruitment service and converts the service's answer
 * into a BaseBean with the injected Gson, so the presenter handles it like any other response. All
 * twelve fields, the user id among them, come from the caller rather than from AuthManager.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.PostJobContract;
import com.drametor.mucktransportapp.mvp.model.api.service.RecruitmentService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PostJobModel extends BaseModel implements PostJobContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PostJobModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> publishApplyJob(String userId, String name, String phone, String areas, String drivingAge, String salary, String intro, String driversLicense, String driversLicenseThe, String industryQualificationCertificate, String idCard, String idCardThe) {
        // The service answers plain text; it is read into a BaseBean here so the presenter gets the
        // same shape as every other call.
        Gson gson = mGson;
        // The lambda uses the local copy taken at call time, so an onDestroy that nulls mGson
        // later does not reach a stream already built. If the text is not valid JSON, fromJson
        // throws and the Observable emits an error.
        return mRepositoryManager.obtainRetrofitService(RecruitmentService.class).publishApplyJob(userId, name, phone, areas, drivingAge, salary, intro, driversLicense, driversLicenseThe, industryQualificationCertificate, idCard, idCardThe)
                .map(text -> gson.fromJson(text, BaseBean.class));
    }
}
