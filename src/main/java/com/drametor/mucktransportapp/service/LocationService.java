/*
 * Runs an AMap location client from service creation to destruction, asking for a high-accuracy
 * fix with address every 30 seconds. Each good fix is passed to LocationManeger.save, then posted
 * on EventBus as the AMapLocation itself, then, if a user is logged in, sent to
 * EmployeeService.updateLatLng on the io scheduler with the reply ignored. The service can't be
 * bound, only started.
 */
package com.drametor.mucktransportapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.drametor.mucktransportapp.app.MyApplication;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;

/**
 * Tracks the car while an order is in transit: every fix is stored, posted to the pages that
 * subscribe to AMapLocation and, when logged in, sent to the server.
 */
public class LocationService extends Service implements AMapLocationListener {
    private AMapLocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // In milliseconds: one fix every 30 seconds.
        option.setInterval(30000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service if it is killed; tracking starts in onCreate, so
        // further start calls change nothing.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 marks a usable fix; failed fixes are not stored, posted or sent.
        if (location == null || location.getErrorCode() != 0) return;
        LocationManeger.save(location);
        EventBus.getDefault().post(location);
        if (AuthManager.isLogin()) {
            // Latitude and longitude go as strings. Failures are only printed and never retried,
            // so a lost update waits for the next fix.
            MyApplication.getApplication().getAppComponent().repositoryManager()
                    .obtainRetrofitService(EmployeeService.class)
                    .updateLatLng(AuthManager.getAuth().getId(), location.getLatitude() + "", location.getLongitude() + "")
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public void onDestroy() {
        // Stops updates before releasing the client.
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
