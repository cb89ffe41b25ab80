/*
 * Wraps a single int count as a Parcelable, as nested in CarInfoBean; its whole parcel form is
 * that one int.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Counts implements Parcelable {

    private int count;

    public Counts() {
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    protected Counts(Parcel in) {
        // Reads the one int that writeToParcel writes; a count absent from the source data stays
        // 0.
        this.count = in.readInt();
    }

    public static final Creator<Counts> CREATOR = new Creator<Counts>() {
        @Override
        public Counts createFromParcel(Parcel source) {
            return new Counts(source);
        }

        @Override
        public Counts[] newArray(int size) {
            return new Counts[size];
        }
    };
}
