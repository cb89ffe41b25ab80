/*
 * Submits a real-name verification through the user service. The name, ID card number and three
 * image references go out with the id and user id the caller provides, and the result comes back
 * as a plain BaseBean.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.RealNameContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RealNameModel extends BaseModel implements RealNameContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RealNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Both id and userId come from the caller, since nothing here reads AuthManager. All seven
     * values are strings, forwarded in the same order they arrive.
     */
    @Override
    public Observable<BaseBean> realApply(String id, String userId, String realName, String idCard, String positiveImg, String negativeImg, String handImg) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).userRealApply(id, userId, realName, idCard, positiveImg, negativeImg, handImg);
    }
}
