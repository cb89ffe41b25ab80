/*
 * Loads pages of oil cards and deletes single cards through the model, with both requests
 * scheduled by RxUtils.applySchedulers against the view and errors routed to mErrorHandler. The
 * view gets data or a refresh signal only when the response reports success.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.OilBean;
import com.drametor.mucktransportapp.mvp.contract.OilCardContract;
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
public class OilCardPresenter extends BasePresenter<OilCardContract.Model, OilCardContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public OilCardPresenter(OilCardContract.Model model, OilCardContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter stops referencing the injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The page number is passed unchanged to the model; the view's onSucess receives that page's
     * list, and no callback fires for unsuccessful responses.
     */
    public void oilCardList(int page) {
        RxUtils.applySchedulers(mRootView).apply(mModel.oilCardList(page)).subscribe(new ErrorHandleSubscriber<BaseBean<List<OilBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<OilBean>> bean) {
                if (bean.isSuccess()) {
                    mRootView.onSucess(bean.getData());
                }
            }
        });
    }

    public void deleteOilCard(int oilId) {
        RxUtils.applySchedulers(mRootView).apply(mModel.deleteOilCard(oilId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean bean) {
                if (bean.isSuccess()) {
                    // Deletion passes no data back; the view's update callback is left to refresh
                    // its own list.
                    mRootView.update();
                }
            }
        });
    }
}
