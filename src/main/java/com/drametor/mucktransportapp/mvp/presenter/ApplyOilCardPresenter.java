/*
 * Backs the oil card application form: the user picks a region through an address picker, and the
 * form submits recipient, phone, region, address, user id and type to the model. The picker writes
 * the full region text into the view. addOilCard runs the model's observable through
 * RxUtils.applySchedulers with the view and an ErrorHandleSubscriber, which sends stream errors to
 * the injected RxErrorHandler.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.ApplyOilCardContract;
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
public class ApplyOilCardPresenter extends BasePresenter<ApplyOilCardContract.Model, ApplyOilCardContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ApplyOilCardPresenter(ApplyOilCardContract.Model model, ApplyOilCardContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Builds a new task on every call, bound to the given activity.
     */
    public  void onAddressPicker(Activity context){
        AddressPickTask task = new AddressPickTask(context);
        task.setHideProvince(false);//省
        task.setHideCounty(false);//区
        task.setCallback(new AddressPickTask.Callback() {
            @Override public void onAddressInitFailed() {
                MyToast.show("数据初始化失败");
            }

            @Override public void onAddressPicked(Province province, City city, County
                    county) {
                // Unlike AddCarPresenter, this joins all three levels with single spaces: province
                // A, city B and county C give "A B C".
                mRootView.loadAreas(province.getAreaName()+" "+city.getAreaName()+" "+county.getAreaName());
            }
        });
        // Starts the task with three fixed region names as its arguments, after the callback has
        // been set.
        task.execute( "四川","成都","武侯区");
    }
    public void addOilCard(String recipientName, String phone, String areas, String address, int userId, int type) {
        RxUtils.applySchedulers(mRootView).apply(mModel.addOilCard(recipientName,phone,areas,address,userId,type))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // Success shows no toast, so the view's onSucess is the only signal; a
                        // failure shows getMsg as it is.
                        if(baseBean.isSuccess()){
                            mRootView.onSucess();
                        }else {
                            MyToast.show(baseBean.getMsg());
                        }

                    }
                });
    }
}
