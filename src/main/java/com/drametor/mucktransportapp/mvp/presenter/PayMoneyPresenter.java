/*
 * Sends pledge payments and oil card recharges through the model and reports the outcome to the
 * view. Each request runs through RxUtils.applySchedulers bound to the view. Errors raised by the
 * stream go to the injected RxErrorHandler, not to these onNext callbacks. onDestroy clears the
 * injected fields, after which a new request would build its subscriber with a null handler.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.PayMoneyContract;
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
public class PayMoneyPresenter extends BasePresenter<PayMoneyContract.Model, PayMoneyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PayMoneyPresenter(PayMoneyContract.Model model, PayMoneyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to app-wide objects, so a destroyed presenter no longer holds them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void payPledge(String money, int payType) {

        RxUtils.applySchedulers(mRootView)
                .apply(mModel.payPledge(money,payType))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        // The server message is shown whether or not the call succeeded. Only
                        // success notifies the view.
                        if(data.isSuccess()){
                            mRootView.onSucess();
                        }
                        MyToast.show(data.getMsg());
                    }
                });
    }

    public void recharge(int oilCardId,String money) {
        RxUtils.applySchedulers(mRootView).apply(mModel.recharge(oilCardId,money)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                // Unlike payPledge, no message is shown here, so a failed recharge causes no
                // visible reaction in this callback.
                if(baseBean.isSuccess())
                    mRootView.onSucess();

            }
        });
    }
}
