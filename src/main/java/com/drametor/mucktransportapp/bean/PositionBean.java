/*
 * Pairs a role id with its role_name and makes the pair Parcelable. Outside the Parcel
 * constructor, nothing shown assigns either field, and the CREATOR also builds typed arrays of
 * these.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionBean implements Parcelable {

    private int id;
    private String role_name;

    public PositionBean() {
    }

    public int getId() {
        return id;
    }

    public String getRole_name() {
        return role_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.role_name);
    }

    /**
     * Reads the int id first and then role_name, matching writeToParcel; reversing either side
     * would shift the data.
     */
    protected PositionBean(Parcel in) {
        this.id = in.readInt();
        this.role_name = in.readString();
    }

    public static final Creator<PositionBean> CREATOR = new Creator<PositionBean>() {
        @Override
        public PositionBean createFromParcel(Parcel source) {
            return new PositionBean(source);
        }

        @Override
        public PositionBean[] newArray(int size) {
            return new PositionBean[size];
        }
    };
}
