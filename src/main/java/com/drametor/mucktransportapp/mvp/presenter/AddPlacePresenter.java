/*
 * Submits a site record to the model, either as a new entry tied to consumptiveId or as an edit of
 * an existing id. Both methods pass their arguments in the same order to addConsumtiveSize or
 * editConsumtiveSize. Each runs the observable through RxUtils.applySchedulers with the view and
 * subscribes with an ErrorHandleSubscriber, so stream errors go to the injected RxErrorHandler. A
 * success flag triggers a toast and the view's onSucess; any other response shows the server
 * message.
 */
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

    @Override
    public void onDestroy() {
        // Releases the injected references after the base cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * longitude and latitude are doubles forwarded unchanged. Their order must match the model's
     * parameters, because swapping two doubles would still compile.
     */
    public void addPlace(int consumptiveId, int userId, String siteName, String address, double longitude, double latitude, String phone, String receive, String refused, String img, String license, String dustApproval, String other, String idCardIs, String idCardThe, String areas) {

        RxUtils.applySchedulers(mRootView).apply(mModel.addConsumtiveSize(consumptiveId,userId, siteName, address,  longitude,  latitude, phone, receive, refused, img, license, dustApproval, other, idCardIs, idCardThe, areas))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){

                           @Override
                           public void onNext(BaseBean baseBean) {

                               // Only a success flag reaches onSucess, so the view never gets a
                               // callback for a failed save.
                               if(baseBean.isSuccess()){
                                   MyToast.show("保存成功");
                                   mRootView.onSucess();
                               }else {
                                   // Any non-success response shows getMsg as it is, with no
                                   // emptiness check.
                                   MyToast.show(baseBean.getMsg());
                               }
                           }
                       });
    }

    /**
     * Same argument order as addPlace, except that the record id comes first in place of
     * consumptiveId.
     */
    public void editPlace(int id, int userId, String siteName, String address, double longitude, double latitude, String phone, String receive, String refused, String img, String license, String dustApproval, String other, String idCardIs, String idCardThe, String areas) {
        RxUtils.applySchedulers(mRootView).apply(mModel.editConsumtiveSize(id,userId, siteName, address,  longitude,  latitude, phone, receive, refused, img, license, dustApproval, other, idCardIs, idCardThe, areas))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // Handles the response the same way as addPlace.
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
