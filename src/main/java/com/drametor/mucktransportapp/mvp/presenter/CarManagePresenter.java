/*
 * Manages the user's vehicles: carList loads a page into the view, and del removes one vehicle by
 * id. Both send a model request through RxUtils.applySchedulers with the view, using an
 * ErrorHandleSubscriber built from the injected error handler. del is the only method in this
 * class that reports both outcomes to the view. It calls onSucess or onFail and then toasts the
 * server message. carList ignores failed responses. After a delete, the list is not reloaded here.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.mvp.contract.CarManageContract;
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
public class CarManagePresenter extends BasePresenter<CarManageContract.Model, CarManageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CarManagePresenter(CarManageContract.Model model, CarManageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the injected fields are cleared. Requests started
        // later would subscribe with a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 车辆管理
     *
     * @param page
     */
    public void carList(int page) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getCarList(page))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CarBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CarBean>> baseBean) {
                        if (baseBean.isSuccess()) {
                            // A failed page load gives no toast and no view call. The view only
                            // sees results that succeeded.
                            mRootView.carList(baseBean.getData());
                        }
                    }
                });
    }

    /**
     * 删除车辆
     *
     * @param id
     */
    public void del(int id) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.delete(id))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Exactly one of onSucess and onFail runs, so the view can end a pending
                        // state in either case. The toast that follows runs in both cases, without
                        // an empty check.
                        if (baseBean.isSuccess()) {
                            mRootView.onSucess();
                        } else {
                            mRootView.onFail();
                        }
                        MyToast.show(baseBean.getMsg());
                    }
                });
    }
}
