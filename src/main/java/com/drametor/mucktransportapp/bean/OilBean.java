/*
 * Pairs an integer id with an account string and makes the pair Parcelable. Apart from the Parcel
 * constructor, nothing shown assigns either field.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OilBean implements Parcelable {

    private int id;
    private String account;

    public OilBean() {
    }

    public int getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.account);
    }

    /**
     * Must read the int before the string, mirroring writeToParcel, or the account would be read
     * from the id's bytes.
     */
    protected OilBean(Parcel in) {
        this.id = in.readInt();
        this.account = in.readString();
    }

    public static final Creator<OilBean> CREATOR = new Creator<OilBean>() {
        @Override
        public OilBean createFromParcel(Parcel source) {
            return new OilBean(source);
        }

        @Override
        public OilBean[] newArray(int size) {
            return new OilBean[size];
        }
    };
}
