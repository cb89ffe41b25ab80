/*
 * Holds a route's two place names, their map points and a flag, and carries them between screens
 * as a Parcelable; writeToParcel and the Parcel constructor must list the fields in the same
 * order.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * Route request passed as "extra" to RouteActivity: start/end names and points. me is set true by
 * the order screens' nav() (start = the stored device location).
 */
public class LatBean implements Parcelable {

    private String start;
    private String end;
    /**
     * Start and end points are nested Parcelables. They are written with the caller's flags and
     * read back with LatLonPoint's class loader so the map library class can be found.
     */
    private LatLonPoint latlonStart;
    private LatLonPoint latlonEnd;
    private boolean me;

    public LatBean() {
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public LatLonPoint getLatlonStart() {
        return latlonStart;
    }

    public void setLatlonStart(LatLonPoint latlonStart) {
        this.latlonStart = latlonStart;
    }

    public LatLonPoint getLatlonEnd() {
        return latlonEnd;
    }

    public void setLatlonEnd(LatLonPoint latlonEnd) {
        this.latlonEnd = latlonEnd;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeParcelable(this.latlonStart, flags);
        dest.writeParcelable(this.latlonEnd, flags);
        // The flag travels as one byte here: true writes 1, and the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.me ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: two strings, two points, one byte. Swapping
     * any pair would load one field's bytes into another.
     */
    protected LatBean(Parcel in) {
        this.start = in.readString();
        this.end = in.readString();
        this.latlonStart = in.readParcelable(LatLonPoint.class.getClassLoader());
        this.latlonEnd = in.readParcelable(LatLonPoint.class.getClassLoader());
        this.me = in.readByte() != 0;
    }

    public static final Creator<LatBean> CREATOR = new Creator<LatBean>() {
        @Override
        public LatBean createFromParcel(Parcel source) {
            return new LatBean(source);
        }

        @Override
        public LatBean[] newArray(int size) {
            return new LatBean[size];
        }
    };
}
