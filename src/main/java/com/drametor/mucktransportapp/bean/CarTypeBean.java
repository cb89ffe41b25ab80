/*
 * Carries a car type's id and type_name plus a check flag, the only field with a setter, and
 * parcels all three in one fixed order: int, string, byte.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarTypeBean implements Parcelable {

    private int id;
    private String type_name;
    private boolean check;

    public CarTypeBean() {
    }

    public int getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type_name);
        // check travels as a single byte, so true writes 1 and false writes 0.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected CarTypeBean(Parcel in) {
        this.id = in.readInt();
        this.type_name = in.readString();
        // Any non-zero byte reads as true, so this must stay paired with the 1/0 write above.
        this.check = in.readByte() != 0;
    }

    public static final Creator<CarTypeBean> CREATOR = new Creator<CarTypeBean>() {
        @Override
        public CarTypeBean createFromParcel(Parcel source) {
            return new CarTypeBean(source);
        }

        @Override
        public CarTypeBean[] newArray(int size) {
            return new CarTypeBean[size];
        }
    };
}
