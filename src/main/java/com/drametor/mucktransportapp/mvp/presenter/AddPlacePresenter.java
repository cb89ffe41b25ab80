package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.AddPlaceContract;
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
 * Presenter for the place form. addPlace and editPlace send the same sixteen values through two
 * different model calls.
 */
@ActivityScope
public class AddPlacePresenter extends BasePresenter<AddPlaceContract.Model, AddPlaceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddPlacePresenter(AddPlaceContract.Model model, AddPlaceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Injected fields are null after this. A save started later would build its subscriber with a
     * null handler.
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
     * longitude comes before latitude. Both are doubles, so swapping them compiles and stores the
     * point at the wrong coordinates.
     */
    public void addPlace(int type, int tonnage, String region, String name, double longitude, double latitude, String code, String contact, String phone, String worktime, String intro, String coverImg, String img1, String img2, String img3, String img4) {

        RxUtils.applySchedulers(mRootView).apply(mModel.addConsumtiveSize(type,tonnage, region, name,  longitude,  latitude, code, contact, phone, worktime, intro, coverImg, img1, img2, img3, img4))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){

                           @Override
                           public void onNext(BaseBean baseBean) {

                               if(baseBean.isSuccess()){
                                   MyToast.show("保存成功");
                                   mRootView.onSucess();
                               }else {
                                   // Shown even when the message is empty; unlike the staff form,
                                   // there is no isEmpty check.
                                   MyToast.show(baseBean.getMsg());
                               }
                           }
                       });
    }

    /**
     * Same argument order as addPlace, with coverImg followed by four image slots. No record id is
     * passed, only these values.
     */
    public void editPlace(int type, int tonnage, String region, String name, double longitude, double latitude, String code, String contact, String phone, String worktime, String intro, String coverImg, String img1, String imgs2, String imgs3, String imgs4) {
        RxUtils.applySchedulers(mRootView).apply(mModel.editConsumtiveSize(type,tonnage, region, name,  longitude,  latitude, code, contact, phone, worktime, intro, coverImg, img1, imgs2, imgs3, imgs4))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){

                    @Override
                    public void onNext(BaseBean baseBean) {

                        if(baseBean.isSuccess()){
                            MyToast.show("保存成功");
                            mRootView.onSucess();
                        }else {
                            MyToast.show(baseBean.getMsg());
                        }
                    }
                });

    }
}
