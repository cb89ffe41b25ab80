package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.ConAgreeContract;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ConAgreeModel extends BaseModel implements ConAgreeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConAgreeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseBean<List<CarBean>>> sideApplyList(int pageNumber, int taskId) {
        // pageNumber goes first, then the fixed page size 10, then taskId.
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).applyCarList(pageNumber, AppConstants.pageSize, taskId);
    }

    @Override
    public Observable<BaseBean> isAgree(String applyId, int type, int applyType) {
        // applyType sits between type and the fixed empty String and "0", and the current user's id
        // is appended last, so sign-in is required.
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).isAgree(applyId, type,applyType,"","0",AuthManager.getAuth().getId());
    }
}
