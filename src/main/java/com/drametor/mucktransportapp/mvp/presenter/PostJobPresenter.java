/*
 * Drives the job application form: it opens an address picker that returns the chosen place to the
 * view, and it submits the applicant's details and document fields to the model. The picker
 * reports back through a callback set on AddressPickTask. Submission follows the usual
 * RxUtils.applySchedulers and ErrorHandleSubscriber path, and onDestroy clears the injected
 * fields.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.PostJobContract;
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

@ActivityScope
public class PostJobPresenter extends BasePresenter<PostJobContract.Model,PostJobContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PostJobPresenter(PostJobContract.Model model, PostJobContract.View rootView) {
        super(model, rootView);
    }

    public void onAddressPicker(Activity activity){
        // A new task is built on each call, so its callback and starting arguments are not shared
        // between pickers.
        AddressPickTask task = new AddressPickTask(activity);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                // A fixed message is shown and the view is left unchanged when the address data
                // cannot be set up.
                MyToast.show("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The first argument joins the three area names with single spaces, and the second
                // is the county name alone. For names A, B and C, the view gets "A B C" and "C".
                mRootView.loadAreas(province.getAreaName()+" "+city.getAreaName()+" "+county.getAreaName(),county.getAreaName());
            }
        });
        // Starts the task with three fixed strings as its arguments. The callback set above
        // receives its outcome.
        task.execute("四川","成都","武侯区");
    }

    public void publishApplyJob(String userId, String name, String phone, String areas, String drivingAge, String salary, String intro, String driversLicense, String driversLicenseThe, String industryQualificationCertificate, String idCard, String idCardThe) {
        // All twelve strings go to the model in the order of this method's parameters, and none is
        // checked or trimmed here.
        RxUtils.applySchedulers(mRootView).apply(mModel.publishApplyJob(userId,name,phone,areas,drivingAge,salary,intro,driversLicense,driversLicenseThe,industryQualificationCertificate,idCard,idCardThe)
        ).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean data) {
                // On success a fixed message is shown before the view is told. On failure the
                // server message is shown only when it is not null or zero-length.
                if(data.isSuccess()){
                    MyToast.show("提交成功!");
                    mRootView.onSucess();
                }else{
                    if(!TextUtils.isEmpty(data.getMsg()))
                        MyToast.show(data.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing after the parent's teardown means any later submission would give its
        // subscriber a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
