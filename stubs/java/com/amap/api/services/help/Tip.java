// Stand-in for com.amap.api.services.help.Tip (AMap search SDK): one input tip (a place that matches typed text).
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class Tip implements Parcelable {
    private final String name;
    private final LatLonPoint point;
    private final String district;
    private final String address;

    Tip(String name, LatLonPoint point, String district, String address) {
        this.name = name;
        this.point = point;
        this.district = district;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    /** Province, city and district, e.g. 四川省成都市武侯区. */
    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(point, flags);
        dest.writeString(district);
        dest.writeString(address);
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            return new Tip(in.readString(), in.readParcelable(LatLonPoint.class.getClassLoader()),
                    in.readString(), in.readString());
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
