/*
 * Drives the login screen: it requests an SMS code, runs a one-minute resend countdown, logs in by
 * phone, and handles third-party sign-in. Every network call wraps a model Observable with
 * RxUtils.applySchedulers bound to the view and delivers the BaseBean to an ErrorHandleSubscriber
 * on the injected RxErrorHandler. Each successful login stores the Auth with AuthManager before
 * the view's loginResult is called. The countdown starts only after a successful code request, and
 * token login is reached only from the QQ and WeChat branches of the platform callback.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.LoginContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Injected by Dagger along with the three fields below, and set to null in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the resend countdown on the main thread without any network call. The ticks are not
     * tied to the view, so the view is checked on every tick and at completion.
     */
    public void getCode() {
        // Emits 0, 1, …, 59: the first value comes at once and then one value per second, so the
        // last tick arrives after about 59 seconds. The view gets the elapsed count, not the
        // remaining seconds.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (mRootView != null) {
                        mRootView.codeTime(aLong);
                    }
                })
                .doOnComplete(() -> {
                    if (mRootView != null) {
                        mRootView.codeStatus(true);
                    }
                })
                .subscribe();
    }

    /**
     * Requests a code for the phone. The server message is shown for every response, whether it
     * succeeded or failed.
     */
    public void code(String phone) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getCode(phone))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Object> objectBaseBean) {
                        MyToast.show(objectBaseBean.getMsg());
                        if (objectBaseBean.isSuccess()) {
                            // The countdown starts only on success, so a failed request leaves the
                            // resend control in its current state.
                            getCode();
                            String code = (String) objectBaseBean.getData();
                            // Some responses carry the code itself as data. It is passed to the
                            // view only when it is a non-empty string.
                            if (!TextUtils.isEmpty(code)) {
                                mRootView.code(code);
                            }
                        }
                    }

                });
    }

    /**
     * isCode chooses between the model's loginPhone and login calls. Both receive the phone and
     * the second argument unchanged, and both responses are handled the same way.
     */
    public void login(String phone, String code, boolean isCode) {
        Observable<BaseBean<Auth>> observable = null;
        if (isCode) {
            observable = mModel.loginPhone(phone, code);
        } else {
            observable = mModel.login(phone, code);
        }
        RxUtils.applySchedulers(mRootView)
                .apply(observable)
                .subscribe(new ErrorHandleSubscriber<BaseBean<Auth>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Auth> stringBaseBean) {
                        MyToast.show(stringBaseBean.getMsg());
                        if (stringBaseBean.isSuccess()) {
                            // The Auth is saved before the view is notified, so whatever the view
                            // does in loginResult can already read it.
                            AuthManager.save(stringBaseBean.getData());
                            mRootView.loginResult();
                        }
                    }

                });
    }

    /**
     * Asks UMeng for the user's profile on the chosen platform. Error and cancel both end in
     * result(), and onStart does nothing.
     */
    public void authorization(Activity activity, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The openid is passed on as it is. If the map has no such key, it is null.
                String uid = map.get("openid");
                // QQ sends type 0 and WEIXIN sends type 1. SINA and TENCENT fall through with no
                // login, and so does any other platform.
                switch (share_media) {
                    case SINA:
                        break;
                    case QQ:
                        loginByToken(uid, 0, map);
                        break;
                    case WEIXIN:
                        loginByToken(uid, 1, map);
                        break;
                    case TENCENT:
                        break;
                }
                // Clears the platform authorization after each completed lookup, even for
                // platforms that do not log in, so the next attempt authorizes again.
                UMShareAPI.get(activity).deleteOauth(activity, share_media, null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                mRootView.result();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                mRootView.result();
            }
        });
    }

    /**
     * Logs in with the platform openid. result() is called on every response and on error, so the
     * view is always answered.
     */
    public void loginByToken(String uid, int type, Map<String, String> map) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.loginByToken(uid, type))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Auth>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Auth> carTypeBeanBaseBean) {
                        mRootView.result();
                        if (carTypeBeanBaseBean.isSuccess()) {
                            // A success with no Auth sends the platform profile map, the uid and a
                            // platform tag to thridLogin instead of logging in. Type 0 becomes
                            // "qq" and any other type becomes "wx".
                            if (carTypeBeanBaseBean.getData() == null) {
                                mRootView.thridLogin(map, uid, type == 0 ? "qq" : "wx");
                            } else {
                                AuthManager.save(carTypeBeanBaseBean.getData());
                                mRootView.loginResult();
                            }
                        } else {
                            MyToast.show(carTypeBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to the RxErrorHandler first, and then
                        // the view gets the same result() as on a response.
                        super.onError(t);
                        mRootView.result();
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The injected references are set to null after the base class tears down.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
