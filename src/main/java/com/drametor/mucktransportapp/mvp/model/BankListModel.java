/*
 * Lists the signed-in user's bank cards and deletes one by id. Both calls go to BankService and
 * turn their ids into Strings before sending them.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.drametor.mucktransportapp.bean.BankBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.BankListContract;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BankListModel extends BaseModel implements BankListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BankListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<BankBean>>> bank() {
        // The user id from AuthManager is converted with +"", so an id of 7 goes out as "7".
        return mRepositoryManager.obtainRetrofitService(BankService.class).bankList(AuthManager.getAuth().getId()+"");
    }

    @Override
    public Observable<BaseBean> del(int id) {
        // The card id is sent as decimal text, so 42 becomes "42"; the user's id is not attached
        // to this call.
        return mRepositoryManager.obtainRetrofitService(BankService.class).bankDelete(id+"");
    }
}
