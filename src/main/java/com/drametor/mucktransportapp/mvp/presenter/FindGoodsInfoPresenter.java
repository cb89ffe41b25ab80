/*
 * Presenter for a goods-detail screen: each public method asks the injected model for one server
 * request, passes the stream through RxUtils.applySchedulers with the view, and hands the data of
 * a successful BaseBean to one view callback. The four injected fields are set after the
 * constructor returns (see the factory), so these methods must not be called from the constructor,
 * and onDestroy clears them. Stream errors go to mErrorHandler through ErrorHandleSubscriber, and
 * responses whose isSuccess is false are dropped unless a method shows their message.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.mvp.contract.FindGoodsInfoContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FindGoodsInfoPresenter extends BasePresenter<FindGoodsInfoContract.Model, FindGoodsInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FindGoodsInfoPresenter(FindGoodsInfoContract.Model model, FindGoodsInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared only after super.onDestroy has run. A subscriber built earlier
        // already received the handler reference as a constructor argument, so nulling this field
        // does not change what that subscriber holds.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getJurisdiction() {
        // A response with isSuccess false leaves the view untouched and shows no message.
        RxUtils.applySchedulers(mRootView).apply(mModel.getJurisdiction()).subscribe(new ErrorHandleSubscriber<BaseBean<JurisdictionBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<JurisdictionBean> bean) {
                if (bean.isSuccess()) {
                    mRootView.loadJurisdiction(bean.getData());
                }
            }
        });

    }

    public void gooodsDetails(int goodsId) {
        RxUtils.applySchedulers(mRootView).apply(mModel.getGoodsDetail(goodsId)).subscribe(new ErrorHandleSubscriber<BaseBean<FindGoodsBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<FindGoodsBean> bean) {
                if (bean.isSuccess()) {
                    mRootView.details(bean.getData());
                }
            }
        });

    }

    /**
     * type is final so the anonymous subscriber can read it. It is passed back to mRootView.charge
     * so the view knows which kind of charge the TaxRate answers.
     */
    public void serviceCharge(final String type) {
        RxUtils.applySchedulers(mRootView).apply(mModel.serviceCharge(type)).subscribe(new ErrorHandleSubscriber<BaseBean<TaxRate>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<TaxRate> bean) {
                if (bean.isSuccess()) {
                    mRootView.charge(type, bean.getData());
                } else {
                    // On failure a toast appears only when the server message is non-empty;
                    // otherwise the failure is silent.
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        MyToast.show(bean.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Sends the same model request as serviceCharge, but the result goes to mRootView.charges.
     * This lets the view send two separate charge lookups to different handlers.
     */
    public void serviceCharges(final String type) {
        RxUtils.applySchedulers(mRootView).apply(mModel.serviceCharge(type)).subscribe(new ErrorHandleSubscriber<BaseBean<TaxRate>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<TaxRate> bean) {
                if (bean.isSuccess()) {
                    mRootView.charges(type,bean.getData());
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        MyToast.show(bean.getMsg());
                    }
                }
            }
        });

    }

    public void carApplyGoods(int taskId, int staffId, String carId) {
        RxUtils.applySchedulers(mRootView).apply(mModel.carApplyGoods(taskId, staffId, carId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean bean) {
                if (bean.isSuccess()) {
                    mRootView.apply();
                }
                // Runs on success and on failure alike, so the server's message is shown either
                // way, after apply() when the request succeeded.
                MyToast.show(bean.getMsg());
            }
        });

    }

    public void getUserCar() {
        // As in getJurisdiction, an unsuccessful response is ignored; a successful one passes the
        // whole car list to carInfo.
        RxUtils.applySchedulers(mRootView).apply(mModel.getUserCar()).subscribe(new ErrorHandleSubscriber<BaseBean<List<CarBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<CarBean>> bean) {
                if (bean.isSuccess()) {
                    mRootView.carInfo(bean.getData());
                }
            }
        });
    }

}
