/*
 * Sends car records to CarService, one call for creating a car and one for editing an existing
 * car. Both take the full form as parameters, in the same order, and forward them positionally to
 * the Retrofit interface from the repository manager. The edit call adds the car id in front. Both
 * return the untyped BaseBean Observable for the presenter to subscribe to. The injected Gson and
 * Application are released in onDestroy.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.AddCarContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddCarModel extends BaseModel implements AddCarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Nothing is checked or converted here: typeId, userId and driverStaffId go as ints and every
     * size, price and image value goes as the string given. Any validation has to happen before
     * the call.
     */
    @Override
    public Observable<BaseBean> addCar(String coverImg, int userId, String areas, int driverStaffId, String driverStaffName, String carNumber, int typeId, String typeName, String carLong, String carWidth, String carHigh, String volume, String loadCapacity, String driverLicensePositive, String driverLicenseReverse, String muckTransportPermit, String goodsTransportPermit, String roadTransport, String policy, String companyName, String freightPrice, String freightPriceEnd, String unused) {
        // The first 22 values go to app/car/add_car in its order; the last one has no slot there
        // and is not sent.
        return mRepositoryManager.obtainRetrofitService(CarService.class).addCar(coverImg, userId, areas, driverStaffId, driverStaffName, carNumber, typeId, typeName, carLong, carWidth, carHigh, volume, loadCapacity, driverLicensePositive, driverLicenseReverse, muckTransportPermit, goodsTransportPermit, roadTransport, policy, companyName, freightPrice, freightPriceEnd);
    }

    @Override
    public Observable<BaseBean> editSave(int id, String coverImg, int userId, String areas, int driverStaffId, String driverStaffName, String carNumber, int typeId, String typeName, String carLong, String carWidth, String carHigh, String volume, String loadCapacity, String driverLicensePositive, String driverLicenseReverse, String muckTransportPermit, String goodsTransportPermit, String roadTransport, String policy, String companyName, String freightPrice, String freightPriceEnd, String unused) {
        // Same as addCar with the car id first; the last value is not sent.
        return mRepositoryManager.obtainRetrofitService(CarService.class).editCar(id, coverImg, userId, areas, driverStaffId, driverStaffName, carNumber, typeId, typeName, carLong, carWidth, carHigh, volume, loadCapacity, driverLicensePositive, driverLicenseReverse, muckTransportPermit, goodsTransportPermit, roadTransport, policy, companyName, freightPrice, freightPriceEnd);
    }
}
