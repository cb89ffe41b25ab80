// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK): reports what Android's LocationManager
// last knew (GPS, then network, then passive), addressed from the stand-in's place table, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
    /** A fix farther than this from every known place gets no address. */
    private static final double ADDRESS_RANGE = 30000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports soon, then every interval until stopLocation (once only if the option says so). */
    public void startLocation() {
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!option.onceLocation && option.interval > 0) {
            main.postDelayed(report, option.interval);
        }
        if (listener != null) {
            listener.onLocationChanged(locate());
        }
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean denied = false;
        for (String provider : PROVIDERS) {
            Location last = null;
            try {
                last = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                denied = true;
            } catch (IllegalArgumentException e) {
                // provider not present on this device
            }
            if (last != null) {
                // Coordinates pass through from Android unchanged (WGS-84), whereas AMap's client
                // reports GCJ-02 coordinates inside mainland China, so the same spot can sit
                // hundreds of metres apart.
                AMapLocation fix = new AMapLocation(last);
                Places.Place place = Places.nearest(fix.getLatitude(), fix.getLongitude(), ADDRESS_RANGE);
                if (place != null) {
                    fix.province = place.province;
                    fix.city = place.city;
                    fix.district = place.district;
                    fix.poiName = place.name;
                    fix.address = place.province + place.city + place.district + place.address;
                }
                return fix;
            }
        }
        AMapLocation none = new AMapLocation("lbs");
        none.errorCode = denied ? 12 : 13;
        none.errorInfo = denied ? "location permission missing" : "no location known to the device";
        return none;
    }
}
