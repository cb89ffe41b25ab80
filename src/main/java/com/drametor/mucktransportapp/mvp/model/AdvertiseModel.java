/*
 * Runs two search queries on RecruitmentService, one for applications and one for recruitment
 * postings. Both take an area, a page number and a key and return the Retrofit Observable
 * unchanged. The page size is fixed from AppConstants. The injected Gson and Application are
 * nulled in onDestroy.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.bean.RecruitMentBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.mvp.contract.AdvertiseContract;
import com.drametor.mucktransportapp.mvp.model.api.service.RecruitmentService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AdvertiseModel extends BaseModel implements AdvertiseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AdvertiseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<DrivingBean>>> searchApplyList(String areas, int pageNumber, String key) {
        // Reorders the arguments: the service takes key before pageNumber, and
        // AppConstants.pageSize is appended. For example, ("X", 3, "k") becomes ("X", "k", 3,
        // pageSize).
        return mRepositoryManager.obtainRetrofitService(RecruitmentService.class).applySearch(areas, key, pageNumber, AppConstants.pageSize);
    }

    @Override
    public Observable<BaseBean<List<RecruitMentBean>>> searchRecruitmentList(String areas, int pageNumber, String key) {
        // Same reordering as the application search, with key moved ahead of pageNumber and the
        // fixed page size added last.
        return mRepositoryManager.obtainRetrofitService(RecruitmentService.class).recruitmentSearch(areas, key, pageNumber, AppConstants.pageSize);
    }
}
