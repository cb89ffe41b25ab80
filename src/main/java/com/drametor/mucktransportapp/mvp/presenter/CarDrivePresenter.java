/*
 * Loads pages of used-vehicle listings for a list screen. usedCarList sends the page number,
 * search key and area filter to the model through RxUtils.applySchedulers with the view. A
 * successful response hands its list to the view's loadUsed. A failed one toasts the server
 * message when it is non-empty. The presenter keeps no paging or filter state, so each call stands
 * alone. Any merging of pages, or spotting of the last page, happens in the view.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.UsedCarBean;
import com.drametor.mucktransportapp.mvp.contract.CarDriveContract;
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
public class CarDrivePresenter extends BasePresenter<CarDriveContract.Model, CarDriveContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CarDrivePresenter(CarDriveContract.Model model, CarDriveContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after the base teardown. A page requested after this
        // would get a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The arguments go to the model unchanged. pageNumber is not kept, so the caller must track which
     * page a result belongs to.
     */
    public void usedCarList(final int pageNumber, String key, String areas) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.usedCarList(pageNumber, key, areas))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<UsedCarBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<UsedCarBean>> baseBean) {
                        // The data is forwarded as received, so an empty page reaches loadUsed the
                        // same way a full one does. The view must tell the two apart itself.
                        if (baseBean.isSuccess()) {
                            mRootView.loadUsed(baseBean.getData());
                        } else {
                            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                MyToast.show(baseBean.getMsg());
                            }
                        }
                    }
                });
    }
}
