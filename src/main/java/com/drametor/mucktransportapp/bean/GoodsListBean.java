/*
 * Describes one goods entry: goodsId, goodsName, price, unit and unitId, all strings, plus a check
 * flag. Lists of it sit inside GoodsBean and are turned to and from JSON through these getters and
 * setters, so a changed check or price is carried along when ConsumptiveTask re-serialises its
 * goods. It is also Parcelable in its own right, writing five strings and then one byte for check.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsListBean implements Parcelable {

    private String goodsId;
    private String goodsName;
    /**
     * Kept as a string, so it holds whatever form the server sent and must be parsed before
     * arithmetic.
     */
    private String price;
    private String unit;
    private String unitId;
    private boolean check;

    public GoodsListBean() {
    }

    /**
     * Builds an entry with only unit and unitId; goodsId, goodsName and price stay null and check
     * stays false.
     */
    public GoodsListBean(String unit, String unitId) {
        this.unit = unit;
        this.unitId = unitId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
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
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.price);
        dest.writeString(this.unit);
        dest.writeString(this.unitId);
        // check is written as 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected GoodsListBean(Parcel in) {
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.price = in.readString();
        this.unit = in.readString();
        this.unitId = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
        @Override
        public GoodsListBean createFromParcel(Parcel source) {
            return new GoodsListBean(source);
        }

        @Override
        public GoodsListBean[] newArray(int size) {
            return new GoodsListBean[size];
        }
    };
}
