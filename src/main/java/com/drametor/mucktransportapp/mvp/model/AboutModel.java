/*
 * Serves an about screen in the MVPArms model layer. Each method obtains the UserService Retrofit
 * interface from the injected repository manager and returns its Observable unchanged.
 * Subscribing, threading and unwrapping the BaseBean are left to the caller. One call fetches the
 * about-us content and the other fetches the version rows named by VERSION_TYPE.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.AboutUsBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.VersionBean;
import com.drametor.mucktransportapp.mvp.contract.AboutContract;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AboutModel extends BaseModel implements AboutContract.Model {
    /**
     * Version rows asked for by the update check (codes android_version, android_is_update, android_down_link).
     */
    private static final String VERSION_TYPE = "android";

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    /**
     * Releases the injected Gson and Application after the base cleanup, so neither may be used
     * once the model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<AboutUsBean>> aboutUs() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).aboutUs();
    }

    @Override
    public Observable<BaseBean<List<VersionBean>>> update() {
        // The result is a list of rows, and choosing the row a caller needs is left to the
        // subscriber.
        return mRepositoryManager.obtainRetrofitService(UserService.class).update(VERSION_TYPE);
    }
}
