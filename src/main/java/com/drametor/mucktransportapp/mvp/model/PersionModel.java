/*
 * Saves edits to the signed-in user's profile through the user service and hands back the updated
 * Auth inside the response for the presenter to use.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.PersionContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PersionModel extends BaseModel implements PersionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PersionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The user id goes out as text by concatenation with an empty string. The service receives img
     * before sex, so the last two of this method's parameters change places on the way through.
     */
    @Override
    public Observable<BaseBean<Auth>> save(String name, String phone, String sex, String img) {
        // PersionPresenter.saveUser passes its int sex third, as text.
        return mRepositoryManager.obtainRetrofitService(UserService.class).userEdit(AuthManager.getAuth().getId() + "", name, phone, img, sex);
    }
}
