/*
 * Holds one used-car entry, an integer id plus ten strings from name to publish_time, and makes it
 * Parcelable. Only getters exist, so the Parcel constructor is the only shown code that sets the
 * fields.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UsedCarBean implements Parcelable {

    private int id;
    private String name;
    private String userImg;
    private String title;
    private String content;
    /**
     * price and mileage are stored as text, not numbers. They round-trip through the parcel
     * exactly as written, and any arithmetic on them needs parsing first.
     */
    private String price;
    private String mileage;
    private String areas;
    private String phone;
    private String img;
    private String publish_time;

    public UsedCarBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getMileage() {
        return mileage;
    }

    public String getAreas() {
        return areas;
    }

    public String getPhone() {
        return phone;
    }

    public String getImg() {
        return img;
    }

    public String getPublish_time() {
        return publish_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first with writeInt, and the ten strings follow in field order. The
        // constructor below reads in this same sequence.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.userImg);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.price);
        dest.writeString(this.mileage);
        dest.writeString(this.areas);
        dest.writeString(this.phone);
        dest.writeString(this.img);
        dest.writeString(this.publish_time);
    }

    /**
     * Mirrors writeToParcel. Since userImg and img are both strings, a swap between them would not
     * fail; each would simply load the other's value.
     */
    protected UsedCarBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.userImg = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.price = in.readString();
        this.mileage = in.readString();
        this.areas = in.readString();
        this.phone = in.readString();
        this.img = in.readString();
        this.publish_time = in.readString();
    }

    public static final Creator<UsedCarBean> CREATOR = new Creator<UsedCarBean>() {
        @Override
        public UsedCarBean createFromParcel(Parcel source) {
            return new UsedCarBean(source);
        }

        @Override
        public UsedCarBean[] newArray(int size) {
            return new UsedCarBean[size];
        }
    };
}
