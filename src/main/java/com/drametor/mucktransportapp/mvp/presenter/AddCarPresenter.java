/*
 * Drives the add-vehicle screen: it picks a region through an address picker and sends the vehicle
 * form to the model to create or update a record. Each save method passes the model's observable
 * to RxUtils.applySchedulers together with the view. It then subscribes with an
 * ErrorHandleSubscriber, so stream errors go to the injected RxErrorHandler and onNext only reads
 * the response's success flag. Dagger builds the presenter within the activity scope and fills the
 * four injected fields after the constructor runs; onDestroy clears them.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.AddCarContract;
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
public class AddCarPresenter extends BasePresenter<AddCarContract.Model, AddCarContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddCarPresenter(AddCarContract.Model model, AddCarContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the injected references are dropped so the presenter
        // keeps nothing from the activity scope after the screen ends.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Builds a new AddressPickTask on every call, bound to the given activity. Only the county's
     * area name reaches the view and the chosen province and city are ignored: picking province A,
     * city B, county C loads just "C".
     */
    public  void onAddressPicker(Activity context){
        AddressPickTask task = new AddressPickTask(context);
        task.setHideProvince(false);//省
        task.setHideCounty(false);//区
        task.setCallback(new AddressPickTask.Callback() {
            @Override public void onAddressInitFailed() {
                // A data load failure only shows a toast; loadAreas is not called, so the view's
                // area value is left as it was.
                MyToast.show("数据初始化失败");
            }

            @Override public void onAddressPicked(Province province, City city, County
                    county) {
                mRootView.loadAreas( county.getAreaName());
            }
        });
        // Starts the task with three fixed region names as its arguments, after the callback has
        // been set.
        task.execute( "四川","成都","武侯区");
    }

    /**
     * Takes the same argument list as addCar with the record id in front. Every value is forwarded
     * by position to mModel.editSave, so any change in order has to be made here and in the model
     * together.
     */
    public void editSave(int id, String coverImg, int userId, String areas, int driverStaffId, String driverStaffName, String carNumber, int typeId, String typeName, String carLong, String carWidth, String carHigh, String volume, String loadCapacity, String driverLicensePositive, String driverLicenseReverse, String muckTransportPermit, String goodsTransportPermit, String roadTransport, String policy, String companyName, String freightPrice, String freightPriceEnd, String unused) {

        RxUtils.applySchedulers(mRootView).apply(mModel.editSave(id,coverImg,userId,areas,driverStaffId,driverStaffName,carNumber,typeId,typeName,carLong,carWidth,carHigh,volume,loadCapacity,driverLicensePositive,driverLicenseReverse,muckTransportPermit,goodsTransportPermit,roadTransport,policy,companyName,freightPrice,freightPriceEnd,unused))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A non-success response shows the server's message as it is, with no
                        // emptiness check, and the view gets no onSucess callback.
                        if(baseBean.isSuccess()){
                            MyToast.show("保存成功");
                            mRootView.onSucess();
                        }else {
                            MyToast.show(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Creates a new vehicle record. The arguments go to mModel.addCar in the same order, and the
     * response is handled like editSave: a success toast plus onSucess, or the server message.
     */
    public void addCar(String coverImg, int userId, String areas, int driverStaffId, String driverStaffName, String carNumber, int typeId, String typeName, String carLong, String carWidth, String carHigh, String volume, String loadCapacity, String driverLicensePositive, String driverLicenseReverse, String muckTransportPermit, String goodsTransportPermit, String roadTransport, String policy, String companyName, String freightPrice, String freightPriceEnd, String unused) {
        RxUtils.applySchedulers(mRootView).apply(mModel.addCar(coverImg,userId,areas,driverStaffId,driverStaffName,carNumber,typeId,typeName,carLong,carWidth,carHigh,volume,loadCapacity,driverLicensePositive,driverLicenseReverse,muckTransportPermit,goodsTransportPermit,roadTransport,policy,companyName,freightPrice,freightPriceEnd,unused))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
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
