/*
 * Sends a phone number, password, token and type to the model to bind them, and stores the
 * returned Auth when the server reports success. The request is wrapped by RxUtils.applySchedulers
 * with the view and consumed by an ErrorHandleSubscriber that uses the injected RxErrorHandler.
 * onDestroy clears the injected fields, so bind must not be called after it.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.LockOldContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LockOldPresenter extends BasePresenter<LockOldContract.Model, LockOldContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LockOldPresenter(LockOldContract.Model model, LockOldContract.View rootView) {
        super(model, rootView);
    }

    /**
     * All four values go to the model unchanged; nothing here checks them for empty or null input.
     */
    public void bind(String phone,
                     String password,
                     String token,
                     String type){
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.bind(phone,password,token,type))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Auth>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Auth> bean) {
                        // The server message is shown whatever the result.
                        MyToast.show(bean.getMsg());
                        if (bean.isSuccess()) {
                            // The save happens before onSucess runs, and AuthManager.save and the
                            // view receive the same Auth object.
                            AuthManager.save(bean.getData());
                            mRootView.onSucess(bean.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
