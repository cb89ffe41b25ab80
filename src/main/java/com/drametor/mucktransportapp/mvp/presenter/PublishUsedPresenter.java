/*
 * Presenter for the used-car publish form: onAddressPicker runs an AddressPickTask and passes the
 * picked area to the view, and add sends the eight listing values to the model, then toasts and
 * calls onSucess on success or shows the server message. Both results come back through view
 * callbacks rather than return values.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.PublishUsedContract;
import com.drametor.mucktransportapp.utils.AddressPickTask;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for publishing a used car: the area picker and the publish call.
 */
@ActivityScope
public class PublishUsedPresenter extends BasePresenter<PublishUsedContract.Model, PublishUsedContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PublishUsedPresenter(PublishUsedContract.Model model, PublishUsedContract.View rootView) {
        // Dagger supplies the model and view; the annotated fields are injected after this
        // returns.
        super(model, rootView);
    }

    /**
     * Same picker as PostJobPresenter: the view gets "province city county" to show and the county
     * alone to post.
     */
    public void onAddressPicker(Activity activity) {
        AddressPickTask task = new AddressPickTask(activity);
        task.setHideProvince(false);
        task.setHideCounty(false);
        // The callback is the only way the pick reaches the view.
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                // Only a toast is shown on failure; loadAreas is not called, so the previous area
                // stays.
                MyToast.show("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Example: province P, city C and county K give loadAreas("P C K", "K").
                mRootView.loadAreas(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName(), county.getAreaName());
            }
        });
        // The three names are handed to the task as its arguments; the result arrives via the
        // callback.
        task.execute("四川", "成都", "武侯区");
    }

    /**
     * The eight values go to the model in the order given, which is the service order.
     */
    public void add(int userId, String img, String title, String content, String phone, String mileage, String price, String areas) {
        // userId is an int here and is passed on as it is; mileage and price stay Strings, so no
        // parsing happens in this presenter. Stream errors go to mErrorHandler.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.add(userId, img, title, content, phone, mileage, price, areas))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.isSuccess()) {
                            MyToast.show("发布成功");
                            mRootView.onSucess();
                        } else {
                            // When the failed response carries no message, nothing is shown and
                            // the view is not told.
                            if (!TextUtils.isEmpty(data.getMsg()))
                                MyToast.show(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the injected references after the base class's teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
