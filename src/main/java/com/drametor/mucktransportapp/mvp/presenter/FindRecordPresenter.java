/*
 * Requests paged records, filtered task lists and reminder actions through the model and turns
 * each response into a view callback. Each request runs through RxUtils schedulers tied to the
 * view, and transport errors go to the injected error handler. The two taskList overloads report
 * through different view methods: onScuess for records and taskList for filtered tasks.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.mvp.contract.FindRecordContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One instance per activity scope; collaborators are injected.
 */
@ActivityScope
public class FindRecordPresenter extends BasePresenter<FindRecordContract.Model, FindRecordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FindRecordPresenter(FindRecordContract.Model model, FindRecordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after base teardown; requests started later would get a null
     * error handler.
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
     * Loads records for the given pageNumber. Only successful responses reach the view, via
     * onScuess with the data.
     */
    public void taskList(int pageNumber) {
        Observable<BaseBean<List<FindGoodsBean>>> record = mModel.record(pageNumber);
        RxUtils.applySchedulers(mRootView)
                .apply(record)
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<FindGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<FindGoodsBean>> bean) {
                        if (bean.isSuccess())
                            mRootView.onScuess(bean.getData());
                    }
                });
    }


    /**
     * Same filtered query as the goods screen; successful data goes to the view's taskList, not
     * onScuess, and failures are silent.
     */
    public void taskList(String areas, String taskType, String goodsId, int pageNumber, double longitude, double latitude, String orderType) {
        Observable<BaseBean<List<FindGoodsBean>>> tasks = mModel.getTaskList(areas, taskType, goodsId, pageNumber, longitude, latitude, orderType);
        RxUtils.applySchedulers(mRootView)
                .apply(tasks)
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<FindGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<FindGoodsBean>> bean) {
                        if (bean.isSuccess())
                            mRootView.taskList(bean.getData());
                    }
                });
    }

    /**
     * Sends a reminder for one task and car, with type passed through unchanged.
     */
    public void remindReceive(int type, int taskId, int carId) {
        Observable<BaseBean> baseBeanObservable = mModel.remindReceive(type, taskId, carId);
        RxUtils.applySchedulers(mRootView)
                .apply(baseBeanObservable)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // The server message is toasted whether or not the call succeeded. Then
                        // exactly one of onScuess or onFail runs; a transport error triggers
                        // neither.
                        MyToast.show(bean.getMsg());
                        if (bean.isSuccess()) mRootView.onScuess();
                        else mRootView.onFail();
                    }
                });
    }
}
