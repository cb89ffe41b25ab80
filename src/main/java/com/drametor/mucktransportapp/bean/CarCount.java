/*
 * Groups four Counts objects and carries them between components as a Parcelable. Each getter
 * hands back a new empty Counts when its field is null, so callers never receive null. That
 * substitute is not stored, so changes made to it are lost and each call returns a different
 * instance. The four are parceled and read back in one fixed order.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarCount implements Parcelable {

    private Counts publishCount;
    private Counts servedCount;
    private Counts waitingCount;
    private Counts loadedCount;

    /**
     * Null case returns new Counts() without assigning it, so two calls give two separate objects
     * until setPublishCount stores one; the other three getters work the same way.
     */
    public Counts getPublishCount() {
        if(publishCount==null){
            return new Counts();
        }
        return publishCount;
    }

    public void setPublishCount(Counts publishCount) {
        this.publishCount = publishCount;
    }

    public Counts getServedCount() {
        if(servedCount==null){
            return new Counts();
        }
        return servedCount;
    }

    public void setServedCount(Counts servedCount) {
        this.servedCount = servedCount;
    }

    public Counts getWaitingCount() {
        if(waitingCount==null){
            return new Counts();
        }
        return waitingCount;
    }

    public void setWaitingCount(Counts waitingCount) {
        this.waitingCount = waitingCount;
    }

    public Counts getLoadedCount() {
        if(loadedCount==null){
            return new Counts();
        }
        return loadedCount;
    }

    public void setLoadedCount(Counts loadedCount) {
        this.loadedCount = loadedCount;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null and read back as null, so the getters' substitution
        // still applies after unparceling.
        dest.writeParcelable(this.publishCount, flags);
        dest.writeParcelable(this.servedCount, flags);
        dest.writeParcelable(this.waitingCount, flags);
        dest.writeParcelable(this.loadedCount, flags);
    }

    public CarCount() {
    }

    /**
     * Reads the four in write order; Counts' class loader lets the Parcel find its CREATOR.
     */
    protected CarCount(Parcel in) {
        this.publishCount = in.readParcelable(Counts.class.getClassLoader());
        this.servedCount = in.readParcelable(Counts.class.getClassLoader());
        this.waitingCount = in.readParcelable(Counts.class.getClassLoader());
        this.loadedCount = in.readParcelable(Counts.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarCount> CREATOR = new Creator<CarCount>() {
        @Override
        public CarCount createFromParcel(Parcel source) {
            return new CarCount(source);
        }

        @Override
        public CarCount[] newArray(int size) {
            return new CarCount[size];
        }
    };
}
