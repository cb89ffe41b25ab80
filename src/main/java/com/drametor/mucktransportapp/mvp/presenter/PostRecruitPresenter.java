/*
 * Presenter for the recruitment post form: onAddressPicker runs an AddressPickTask and hands the
 * picked area to the view, and recruitmenPublish sends the ten form values to the model and
 * reports success or the server message. Both results reach the view only through callbacks
 * (loadAreas, onSucess), never as return values.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.PostRecruitContract;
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
 * Presenter for posting a recruitment: the area picker and the publish call.
 */
@ActivityScope
public class PostRecruitPresenter extends BasePresenter<PostRecruitContract.Model, PostRecruitContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger injects the model and view here and fills the annotated fields after construction.
     */
    @Inject
    public PostRecruitPresenter(PostRecruitContract.Model model, PostRecruitContract.View rootView) {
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
        // Results come back only through this callback; onAddressPicker itself returns nothing.
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                // On load failure the view is not called, so any area it already holds stays.
                MyToast.show("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Example: province P, city C and county K give loadAreas("P C K", "K").
                mRootView.loadAreas(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName(), county.getAreaName());
            }
        });
        // The three names are the task's arguments; the pick arrives later through the callback
        // above.
        task.execute("四川", "成都", "武侯区");
    }

    /**
     * The ten values go to the model in the order given, which is the service order.
     */
    public void recruitmenPublish(String userId, String positionName, String label, String compensation, String companyIntro,
                                  String jobDescription, String contactPhone, String areas, String address, String name) {
        // Stream errors go to mErrorHandler; onNext sees only responses that parsed into BaseBean.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.recruitmenPublish(userId, positionName, label, compensation, companyIntro, jobDescription, contactPhone, areas, address, name))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.isSuccess()) {
                            MyToast.show("发布成功");
                            mRootView.onSucess();
                        } else {
                            // A failed response with a null or empty message shows nothing, so the
                            // view gets no signal of the failure.
                            if (!TextUtils.isEmpty(data.getMsg()))
                                MyToast.show(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
