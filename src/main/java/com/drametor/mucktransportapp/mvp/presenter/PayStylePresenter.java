/*
 * Submits four kinds of request to the model, each carrying a payment style and an invoice choice,
 * and handles every reply the same way. Each method wraps the model's observable with
 * RxUtils.applySchedulers for the view and subscribes with an ErrorHandleSubscriber bound to the
 * injected handler. On success it calls the view's apply(), and it shows the server message
 * whenever that message is not empty. The four reply handlers are copies of one another, so a
 * change to how replies are handled must be made in each one.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.PayStyleContract;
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
public class PayStylePresenter extends BasePresenter<PayStyleContract.Model, PayStyleContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PayStylePresenter(PayStyleContract.Model model, PayStyleContract.View rootView) {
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
     * The model receives taskId, staffId, carId, payType, isinvoice in that order. carApplyCon
     * puts carId before staffId, so the two calls cannot share one argument list.
     */
    public void carApplyGoods(int taskId, int staffId, String carId, String payType, String isinvoice) {

        RxUtils.applySchedulers(mRootView).apply(mModel.carApplyGoods(taskId,staffId,carId,payType,isinvoice)
        ).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean data) {
                if(data.isSuccess()){
                    mRootView.apply();
                }
                // TextUtils.isEmpty treats null and zero-length text alike, so a reply with no
                // message shows no toast, whether it succeeded or failed.
                if(!TextUtils.isEmpty(data.getMsg())){
                    MyToast.show(data.getMsg());
                }
            }
        });
    }


    /**
     * goodsId, payType and isinvoice are handed to the model unchanged and in this order.
     */
    public void carApplyCon(int taskId, String carId , int staffId , String goodsId , String payType ,  String isinvoice){
        // Reply handling is the same as in carApplyGoods; only the request differs.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.carApplyCon( taskId,  carId  , staffId ,  goodsId ,  payType ,   isinvoice
                   ))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if(data.isSuccess()){
                            mRootView.apply();
                        }
                        if(!TextUtils.isEmpty(data.getMsg())){
                            MyToast.show(data.getMsg());
                        }
                    }
                });
    }

    public void  isAgree(String applyIds, String payType,String isinvoice){
        // The second model argument is always 0 here. Only applyIds, payType and isinvoice vary per
        // call.
        RxUtils.applySchedulers(mRootView).apply(mModel.isAgree(applyIds,0,payType,isinvoice)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean data) {
                if(data.isSuccess()){
                    mRootView.apply();
                }
                if(!TextUtils.isEmpty(data.getMsg())){
                    MyToast.show(data.getMsg());
                }
            }
        });
    }

    /**
     * type and applyType are forwarded as given, unlike the fixed second argument in isAgree.
     */
    public void isConAgree(String applyId, int type , int applyType , String payType ,String isinvoice){
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.isConAgree(applyId,type,applyType,payType,isinvoice))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        // Success alone decides whether the view is told. The message check that
                        // follows runs in both cases.
                        if(data.isSuccess()){
                            mRootView.apply();
                        }
                        if(!TextUtils.isEmpty(data.getMsg())){
                            MyToast.show(data.getMsg());
                        }
                    }
                });
    }
}
