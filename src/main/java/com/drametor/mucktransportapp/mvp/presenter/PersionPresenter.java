/*
 * Saves the user's profile fields through the model. When the server accepts them, it stores the
 * returned account data through AuthManager and then tells the view. Stream errors go to the
 * injected RxErrorHandler, and onDestroy clears the injected fields.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.PersionContract;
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
public class PersionPresenter extends BasePresenter<PersionContract.Model, PersionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PersionPresenter(PersionContract.Model model, PersionContract.View rootView) {
        super(model, rootView);
    }

    public void saveUser(String name, String phone, int sex, String img) {
        // Concatenation turns sex into its decimal text, so 1 becomes "1", because the model's
        // save takes it as a string.
        RxUtils.applySchedulers(mRootView).apply(mModel.save(name,phone,sex+"",img))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Auth>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Auth> response) {
                        // On success a fixed message is shown; otherwise the server's own message
                        // is shown.
                        MyToast.show(response.isSuccess() ? "保存成功" : response.getMsg());
                        if (response.isSuccess()){
                            // Stored account data is replaced only when the reply carries data
                            // with a non-zero id. The view is told of success even when nothing
                            // was saved locally.
                            if (response.getData() != null){
                                if (response.getData().getId() != 0) {
                                    AuthManager.save(response.getData());
                                }
                            }
                            mRootView.saveSucess();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens after the parent's teardown, and it leaves the presenter without an
        // error handler for any later request.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
