/*
 * Pairs two Counts values, and its getters hand back an empty Counts instead of null. That
 * fallback lives only in the getters: writeToParcel and the Parcel constructor move the raw
 * fields, so a null field is still null after a round trip.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsumptiveCount implements Parcelable {

    private Counts dischargeCount;

    public Counts getDischargeCount() {
        if (dischargeCount == null) {
            // The fresh Counts is not stored. While the field is null, each call returns a new
            // object, and any change made to it is lost.
            return new Counts();
        }
        return dischargeCount;
    }

    public void setDischargeCount(Counts dischargeCount) {
        this.dischargeCount = dischargeCount;
    }

    public Counts getPublishCount() {
        if (publishCount == null) {
            return new Counts();
        }
        return publishCount;
    }

    public void setPublishCount(Counts publishCount) {
        this.publishCount = publishCount;
    }

    private Counts publishCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: dischargeCount first, then publishCount.
        dest.writeParcelable(this.dischargeCount, flags);
        dest.writeParcelable(this.publishCount, flags);
    }

    public ConsumptiveCount() {
    }

    protected ConsumptiveCount(Parcel in) {
        this.dischargeCount = in.readParcelable(Counts.class.getClassLoader());
        this.publishCount = in.readParcelable(Counts.class.getClassLoader());
    }

    public static final Parcelable.Creator<ConsumptiveCount> CREATOR = new Parcelable.Creator<ConsumptiveCount>() {
        @Override
        public ConsumptiveCount createFromParcel(Parcel source) {
            return new ConsumptiveCount(source);
        }

        @Override
        public ConsumptiveCount[] newArray(int size) {
            return new ConsumptiveCount[size];
        }
    };
}
