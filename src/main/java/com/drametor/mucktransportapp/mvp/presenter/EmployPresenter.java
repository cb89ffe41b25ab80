/*
 * Loads one page of a consumer's application records and hands the list to the view. myApplyList
 * runs the model request through RxUtils.applySchedulers with the view. The ErrorHandleSubscriber
 * sends stream errors to the injected RxErrorHandler, so onNext sees only parsed responses.
 * onDestroy drops the four injected references after the base teardown.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.mvp.contract.EmployContract;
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
public class EmployPresenter extends BasePresenter<EmployContract.Model, EmployContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EmployPresenter(EmployContract.Model model, EmployContract.View rootView) {
        super(model, rootView);
    }

    /**
     * After the base teardown the injected references are set to null, so anything that runs on
     * this presenter after onDestroy finds them empty.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 消耗方申请记录
     *
     * @param page
     */
    public void myApplyList(int page) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.myApplyList(page))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DrivingBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<DrivingBean>> response) {
                        // The list reaches the view only on success. A failed response with an
                        // empty message shows nothing and leaves the view untouched.
                        if (response.isSuccess()) {
                            mRootView.onLoadDriving(response.getData());
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            MyToast.show(response.getMsg());
                        }
                    }
                });
    }
}
