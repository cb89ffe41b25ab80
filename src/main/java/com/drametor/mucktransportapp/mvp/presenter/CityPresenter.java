/*
 * Loads the areas for a given type and passes them to the view. When the response reports failure,
 * the server's message is shown as a toast instead. The request is scheduled through
 * RxUtils.applySchedulers with the view, and stream errors go to the injected RxErrorHandler.
 * onDestroy clears the injected helpers after the base cleanup.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.CityContract;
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
public class CityPresenter extends BasePresenter<CityContract.Model, CityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CityPresenter(CityContract.Model model, CityContract.View rootView) {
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
     * type goes to mModel.consumtiveAreas unchanged. On failure the view gets no callback, so any
     * loading state it shows has to be cleared elsewhere.
     */
    public void getArea(int type) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.consumtiveAreas(type))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AreasBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AreasBean>> bean) {
                        if (bean.isSuccess()) {
                            mRootView.areas(bean.getData());
                        } else {
                            // TextUtils.isEmpty is true for both null and "", so a failure that
                            // carries no message shows no toast at all.
                            if (!TextUtils.isEmpty(bean.getMsg()))
                                MyToast.show(bean.getMsg());
                        }
                    }
                });
    }
}
