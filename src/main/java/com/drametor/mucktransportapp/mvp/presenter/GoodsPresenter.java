/*
 * Fetches the list of goods types from the model and hands it to the activity-scoped view when the
 * response reports success. The request is wrapped by RxUtils.applySchedulers with the view and
 * ends in an ErrorHandleSubscriber, so stream errors are handled by the injected RxErrorHandler.
 * onDestroy clears the injected fields, so getGoodsType must not run after it.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.mvp.contract.GoodsContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GoodsPresenter extends BasePresenter<GoodsContract.Model, GoodsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public GoodsPresenter(GoodsContract.Model model, GoodsContract.View rootView) {
        super(model, rootView);
    }

    public void getGoodsType(){
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getGoodsType())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodsTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<GoodsTypeBean>> bean) {
                        // An unsuccessful response is dropped here: the view gets no call and no
                        // message is shown.
                        if (bean.isSuccess()) {
                            mRootView.goodsType(bean.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these after super.onDestroy leaves the presenter holding no reference to the
        // Application or the error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
