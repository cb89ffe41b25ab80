// Stand-in for com.amap.api.navi.model.AMapCarInfo (AMap navigation SDK): truck details for the navigation page,
// which is not available here, so they are accepted as given.
package com.amap.api.navi.model;

public class AMapCarInfo {
    public void setCarNumber(String carNumber) {
    }

    public void setCarType(String carType) {
    }

    public void setRestriction(boolean restriction) {
    }

    public void setVehicleWeight(String weight) {
    }

    public void setVehicleWidth(String width) {
    }

    public void setVehicleLength(String length) {
    }

    public void setVehicleHeight(String height) {
    }

    public void setVehicleSize(String size) {
    }

    public void setVehicleLoad(String load) {
    }

    public void setVehicleAxis(String axis) {
    }

    public void setVehicleLoadSwitch(boolean loadSwitch) {
    }
}
