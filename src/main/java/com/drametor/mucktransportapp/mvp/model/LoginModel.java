package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.LoginContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<Object>> getCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getLoginCode(phone);
    }

    @Override
    public Observable<BaseBean<Auth>> loginPhone(String phone, String code) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).loginPhone(phone, code);
    }

    @Override
    public Observable<BaseBean<Auth>> loginByToken(String token, int type) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).thirdLogin(token, type + "");
    }

    @Override
    public Observable<BaseBean<Auth>> login(String phone, String password) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).login(phone, password);
    }
}
