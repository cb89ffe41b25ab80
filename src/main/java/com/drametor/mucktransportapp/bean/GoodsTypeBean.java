/*
 * Holds a goods type's goods_name, id and int state plus a check flag toggled through setCheck,
 * and is parcelled as a string, two ints and a byte, in that order.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsTypeBean implements Parcelable {

    private String goods_name;
    private int id;
    /**
     * Parcelled and set by the three-argument constructor, but read by no getter in this class.
     */
    private int state;
    private boolean check;

    public GoodsTypeBean() {
    }

    /**
     * check is not a parameter, so a type built here starts unchecked.
     */
    public GoodsTypeBean(String goods_name, int id, int state) {
        this.goods_name = goods_name;
        this.id = id;
        this.state = state;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getId() {
        return id;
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
        dest.writeString(this.goods_name);
        dest.writeInt(this.id);
        dest.writeInt(this.state);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads goods_name before id, unlike the beans here that put id first; the order must mirror
     * writeToParcel.
     */
    protected GoodsTypeBean(Parcel in) {
        this.goods_name = in.readString();
        this.id = in.readInt();
        this.state = in.readInt();
        this.check = in.readByte() != 0;
    }

    public static final Creator<GoodsTypeBean> CREATOR = new Creator<GoodsTypeBean>() {
        @Override
        public GoodsTypeBean createFromParcel(Parcel source) {
            return new GoodsTypeBean(source);
        }

        @Override
        public GoodsTypeBean[] newArray(int size) {
            return new GoodsTypeBean[size];
        }
    };
}
