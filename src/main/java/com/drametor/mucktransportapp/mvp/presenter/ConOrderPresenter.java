/*
 * Pages through a task list for a fragment's view and takes a task off through conShelves. Both
 * requests pass through RxUtils.applySchedulers with the view, and stream errors go to the
 * injected RxErrorHandler. A successful page goes to onSucess and a successful removal goes to
 * cancel. No paging state is held here. onDestroy clears the injected helpers after the base
 * cleanup.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.ConOrderContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ConOrderPresenter extends BasePresenter<ConOrderContract.Model, ConOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ConOrderPresenter(ConOrderContract.Model model, ConOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * page and pageSize are forwarded unchanged. Example: conPublishing(2, 10) calls
     * mModel.getConTaskList(2, 10). A failed page gives no view call.
     */
    public void conPublishing(int page, int pageSize) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getConTaskList(page, pageSize))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AbsorptiveTaskBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AbsorptiveTaskBean>> bean) {
                        if (bean.isSuccess()) {
                            mRootView.onSucess(bean.getData());
                        }
                    }
                });
    }

    public void conShelves(int id) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.conShelves(id))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // The toast comes before the success check, so the server message is shown
                        // for both outcomes. Only success triggers cancel.
                        MyToast.show(bean.getMsg());
                        if (bean.isSuccess()) {
                            mRootView.cancel();
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
