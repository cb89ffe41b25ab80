/*
 * Drives the register and forgot-password screens. It requests a verification code for a phone
 * number, runs a 60-step countdown and submits the form. An isRegister flag picks between the
 * registration and reset endpoints in both code and register. The flag is passed on each call and
 * nothing is stored. A successful code request starts the countdown through getCode, and a
 * successful registration saves the returned Auth before the view is told.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.RegisterContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Emits 0 through 59, the first at once and then one per second. codeTime gets 0 at the start
     * and 59 after 59 seconds, and then the stream completes and codeStatus(true) fires. The value
     * is the count of ticks so far, not the seconds remaining. Ticks are moved to the main thread
     * before they reach the view.
     */
    public void getCode() {
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(in -> {
                    // The timer can outlive the view, so each callback first checks that mRootView
                    // is still set.
                    if (mRootView != null) {
                        mRootView.codeTime(in);
                    }
                })
                .doOnComplete(() -> {
                    if (mRootView != null) {
                        mRootView.codeStatus(true);
                    }
                })
                .subscribe();
    }

    public void code(String phone, boolean isRegister) {
        RxUtils.applySchedulers(mRootView)
                .apply(isRegister ? mModel.getCode(phone) : mModel.getForgetCode(phone))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        // The message is shown before the success check, so it also appears when
                        // the request fails.
                        MyToast.show(bean.getMsg());
                        if (bean.isSuccess()) {
                            //开始计时
                            getCode();
                            // The data is cast to String and passed to the view only when it is
                            // non-empty.
                            String code = (String) bean.getData();
                            if (!TextUtils.isEmpty(code))
                                mRootView.code(code);
                        }
                    }
                });
    }

    /**
     * token, type, name and img are used only for registration; the reset request takes just
     * phone, code and password.
     */
    public void register(String phone, String code, String password, String token, String type, String name, String img, boolean isRegister) {
        RxUtils.applySchedulers(mRootView)
                .apply(isRegister ? mModel.register(phone, code, password, token, type, name, img) : mModel.forget(phone, code, password))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Auth>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Auth> bean) {
                        MyToast.show(bean.getMsg());
                        if (bean.isSuccess()) {
                            if (isRegister) {
                                // The Auth is stored before registerResult(true) runs, so it is
                                // already saved when the view reacts. A failure shows only the
                                // toast and gets no result callback.
                                AuthManager.save(bean.getData());
                                mRootView.registerResult(true);
                            } else {
                                mRootView.registerResult(false);
                            }
                        }

                    }
                });
    }
}
