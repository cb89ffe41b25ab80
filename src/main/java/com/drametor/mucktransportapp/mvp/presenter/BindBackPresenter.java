/*
 * Submits a new bank card for the user. addBank passes the holder name, bank name and card number
 * unchanged to the model and runs the request through RxUtils.applySchedulers with the view.
 * Success calls the view's onSucess with no data. A failed response toasts the server message only
 * when it is non-empty. Stream errors go to the injected RxErrorHandler. Nothing is checked here,
 * so empty or malformed fields reach the model as given.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.BindBackContract;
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
public class BindBackPresenter extends BasePresenter<BindBackContract.Model, BindBackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BindBackPresenter(BindBackContract.Model model, BindBackContract.View rootView) {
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
     * All three arguments are Strings in a fixed order. Swapping two of them still compiles and
     * sends the values to the wrong fields.
     */
    public void addBank(String userName, String bankName, String bankCard) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.addBank(userName, bankName, bankCard))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            mRootView.onSucess();
                        } else {
                            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                MyToast.show(baseBean.getMsg());
                            }
                        }
                    }
                });
    }
}
