/*
 * Loads the signed-in user's approval record and checks a status by key, both through UserService.
 * Each call reads the current user id from AuthManager when invoked, so it always reflects the
 * user signed in at that moment. The Observables are returned unchanged. The injected Gson and
 * Application are released in onDestroy.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.AuthContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AuthModel extends BaseModel implements AuthContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AuthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<Auth>> getAuth() {
        // Turns the numeric id into its text form by concatenation, so 42 becomes "42". Because
        // getAuth() is dereferenced directly, a signed-in user is required.
        return mRepositoryManager.obtainRetrofitService(UserService.class).userApprove(AuthManager.getAuth().getId() + "");
    }

    @Override
    public Observable<BaseBean<AuthStatusBean>> getCheck(String key) {
        // The same id-to-text conversion applies, and key is passed after the id exactly as given.
        return mRepositoryManager.obtainRetrofitService(UserService.class).userCheck(AuthManager.getAuth().getId() + "", key);
    }
}
