/*
 * Loads one page of used-car listings for the view. The model provides the request, and
 * RxUtils.applySchedulers wraps it with the view. An ErrorHandleSubscriber routes stream errors to
 * the RxErrorHandler, which leaves onNext to branch on the BaseBean's success flag.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.UsedCarBean;
import com.drametor.mucktransportapp.mvp.contract.UsedCarContract;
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
public class UsedCarPresenter extends BasePresenter<UsedCarContract.Model, UsedCarContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public UsedCarPresenter(UsedCarContract.Model model, UsedCarContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the presenter keeps none of the injected references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * The page goes through unchanged and no page state is kept. Loading more means calling again
     * with the next number, for example page 2 after page 1.
     */
    public void usedCarList(int page) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.usedCarList(page))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<UsedCarBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<UsedCarBean>> bean) {
                        if (bean.isSuccess()) {
                            // The list goes to loadUsed as returned, with no null check. On
                            // failure only a non-empty message is shown.
                            mRootView.loadUsed(bean.getData());
                        } else {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                MyToast.show(bean.getMsg());
                            }
                        }
                    }
                });
    }
}
