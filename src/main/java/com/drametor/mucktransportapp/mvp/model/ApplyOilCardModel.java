/*
 * Submits an oil card application. It forwards the recipient, contact, area, address, user id and
 * type to OilService and returns the untyped BaseBean Observable unchanged. The injected Gson and
 * Application are released in onDestroy.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.ApplyOilCardContract;
import com.drametor.mucktransportapp.mvp.model.api.service.OilService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ApplyOilCardModel extends BaseModel implements ApplyOilCardContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ApplyOilCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> addOilCard(String recipientName, String phone, String areas, String address, int userId, int type) {
        // userId and type are ints and are forwarded unchanged, and nothing here checks them.
        return mRepositoryManager.obtainRetrofitService(OilService.class).addOilCard(recipientName, phone, areas, address, userId, type);
    }
}
