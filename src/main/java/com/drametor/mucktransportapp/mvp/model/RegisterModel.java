/*
 * Drives sign-up and password reset through the user service. getCode and getForgetCode request
 * verification codes for a phone, then register or forget submit the code with a password and
 * return the resulting Auth. None of these methods read AuthManager; every value comes from the
 * caller.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.RegisterContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Password reset and registration send their codes through two separate endpoints. The data
     * part is typed Object, so there is no typed payload to read from the response.
     */
    @Override
    public Observable<BaseBean<Object>> getForgetCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getForgetCode(phone);
    }

    @Override
    public Observable<BaseBean<Object>> getCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getCode(phone);
    }

    @Override
    public Observable<BaseBean<Auth>> register(String phone, String code, String password, String token, String type, String name, String img) {
        // RegisterActivity passes the code second and the password third; the service wants them
        // the other way round.
        return mRepositoryManager.obtainRetrofitService(UserService.class).register(phone, password, code, token, type, name, img);
    }

    /**
     * Unlike register, forget passes phone, code and new password in the order received.
     */
    @Override
    public Observable<BaseBean<Auth>> forget(String phone, String code, String newPassword) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).forget(phone, code, newPassword);
    }
}
