/*
 * Changes the user's password from the old and new values and tells the view when the server
 * accepts it. The request is wrapped by RxUtils.applySchedulers with the view and subscribed
 * through an ErrorHandleSubscriber, which sends stream errors to the injected RxErrorHandler.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.UpdatePasswordContract;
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
public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordContract.Model, UpdatePasswordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public UpdatePasswordPresenter(UpdatePasswordContract.Model model, UpdatePasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Both strings go to the model as given. No comparison, emptiness or length check is done
     * here.
     */
    public void update(String old,String newPass){
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.update(old,newPass))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){
                    @Override
                    public void onNext(BaseBean bean) {
                        // The message is shown before the success check, so the user sees it on
                        // both outcomes. A failure gets no view callback.
                        MyToast.show(bean.getMsg());
                        if (bean.isSuccess()){
                            mRootView.onSucess();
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
