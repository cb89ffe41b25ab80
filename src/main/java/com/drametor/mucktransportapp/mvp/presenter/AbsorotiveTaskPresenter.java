/*
 * Drives a task screen with two calls that share no state and may run in any order. taskList sends
 * seven filter values to the model and passes a successful page to loadTask. remindReceive posts a
 * type, task id and car id, shows the server message and then tells the view whether it worked.
 * Both go through RxUtils.applySchedulers bound to the view and an ErrorHandleSubscriber that
 * sends stream errors to the injected RxErrorHandler.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.AbsorotiveTaskContract;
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
public class AbsorotiveTaskPresenter extends BasePresenter<AbsorotiveTaskContract.Model, AbsorotiveTaskContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AbsorotiveTaskPresenter(AbsorotiveTaskContract.Model model, AbsorotiveTaskContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Every filter goes to the model unchanged and in the same order, with longitude before
     * latitude. Any page-size or default values are therefore the model's concern, and an
     * unsuccessful response leaves the list untouched.
     */
    public void taskList(String moneyType, int pageNumber, String goodsName, double longitude, double latitude, String areas, String orderType) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.taskList(moneyType, pageNumber, goodsName, longitude, latitude, areas, orderType))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AbsorptiveTaskBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AbsorptiveTaskBean>> absorptiveTaskBean) {
                        if (absorptiveTaskBean.isSuccess())
                            mRootView.loadTask(absorptiveTaskBean.getData());
                    }
                });
    }

    public void remindReceive(int type, int taskId, int carId) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.remindReceive(type, taskId, carId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean o) {
                        // The toast comes before the branch, so the user sees the server message
                        // on both success and failure.
                        MyToast.show(o.getMsg());
                        // Unlike the list calls, an unsuccessful response is not dropped here; it
                        // is reported through onFail so the view can react.
                        if (o.isSuccess()) {
                            mRootView.onScuess();
                        } else {
                            mRootView.onFail();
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
