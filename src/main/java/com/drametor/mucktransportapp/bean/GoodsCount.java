/*
 * Groups four Counts values (discharge, publish, waiting and ship) and makes them parcelable by
 * writing each nested Counts as its own Parcelable. The getters replace a missing value with a new
 * empty Counts. writeToParcel and the Parcel constructor must keep the same four-field order.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsCount implements Parcelable {

    private Counts dischargeCount;
    private Counts publishCount;
    private Counts waitingCount;
    private Counts shipCount;

    /**
     * The substitute Counts is new on each call and is not stored, so values set on it are lost. A
     * non-null result does not show that the field was ever set.
     */
    public Counts getShipCount() {
        if (shipCount == null) return new Counts();
        return shipCount;
    }

    public void setShipCount(Counts shipCount) {
        this.shipCount = shipCount;
    }

    public Counts getDischargeCount() {
        if (dischargeCount == null) return new Counts();
        return dischargeCount;
    }

    public void setDischargeCount(Counts dischargeCount) {
        this.dischargeCount = dischargeCount;
    }

    public Counts getPublishCount() {
        if (publishCount == null) return new Counts();
        return publishCount;
    }

    public void setPublishCount(Counts publishCount) {
        this.publishCount = publishCount;
    }

    public Counts getWaitingCount() {
        if (waitingCount == null) return new Counts();
        return waitingCount;
    }

    public void setWaitingCount(Counts waitingCount) {
        this.waitingCount = waitingCount;
    }

    public GoodsCount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records null as well, so an unset count is still null after the rebuild;
        // only the getters turn it into an empty Counts.
        dest.writeParcelable(this.dischargeCount, flags);
        dest.writeParcelable(this.publishCount, flags);
        dest.writeParcelable(this.waitingCount, flags);
        dest.writeParcelable(this.shipCount, flags);
    }

    protected GoodsCount(Parcel in) {
        // The Counts class loader is passed so that the nested Counts can be rebuilt. Reads follow
        // the write order exactly.
        this.dischargeCount = in.readParcelable(Counts.class.getClassLoader());
        this.publishCount = in.readParcelable(Counts.class.getClassLoader());
        this.waitingCount = in.readParcelable(Counts.class.getClassLoader());
        this.shipCount = in.readParcelable(Counts.class.getClassLoader());
    }

    public static final Creator<GoodsCount> CREATOR = new Creator<GoodsCount>() {
        @Override
        public GoodsCount createFromParcel(Parcel source) {
            return new GoodsCount(source);
        }

        @Override
        public GoodsCount[] newArray(int size) {
            return new GoodsCount[size];
        }
    };
}
