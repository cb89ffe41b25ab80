/*
 * Calls UserService.bindThird with a phone, token, type and password, and returns the Auth it
 * answers. The model keeps no state of its own besides the injected Gson and Application, which
 * onDestroy clears.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.LockOldContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LockOldModel extends BaseModel implements LockOldContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LockOldModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The arguments are reordered on the way. This method takes phone, password, token, type, but
     * the service receives phone, token, type, password, so callers must follow this method's
     * order.
     */
    @Override
    public Observable<BaseBean<Auth>> bind(String phone, String password, String token, String type) {
        // Nothing calls this yet; the presenter names its values (mobile, verifyCode, id, type), so
        // id is the third-party token.
        return mRepositoryManager.obtainRetrofitService(UserService.class).bindThird(phone, token, type, password);
    }
}
