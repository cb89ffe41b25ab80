/*
 * Loads the signed-in user's finance records one page at a time through the bank service. It
 * returns the Retrofit Observable to the presenter, which decides when to subscribe. The user id
 * comes from AuthManager at the moment getParticulars runs.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FinanceEntity;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.ParticularsContract;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ParticularsModel extends BaseModel implements ParticularsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ParticularsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    /**
     * Clears the injected references after BaseModel's own cleanup has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The bank service expects the user id first, then the page number, then the fixed
     * AppConstants.pageSize.
     */
    @Override
    public Observable<BaseBean<List<FinanceEntity>>> getParticulars(int pageNumber) {
        return mRepositoryManager.obtainRetrofitService(BankService.class).getParticulars(AuthManager.getAuth().getId(), pageNumber, AppConstants.pageSize);
    }
}
