/*
 * Holds one task record as plain fields, mostly strings and ints with two doubles, and carries it
 * between Android components as a Parcelable. Two string fields, goods_list and receiving_contact,
 * hold JSON text; their setters take that text, while their getters parse it with fastjson into
 * GoodsBean and ContactBean on every call. The nested consumptiveSite travels as its own
 * Parcelable. writeToParcel and the Parcel constructor list the fields in the same order with the
 * same types, because a Parcel is read back by position and carries no field names.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class AbsorptiveTaskBean implements Parcelable {

    private String address;
    private int consumptive_id;
    private String distance;
    private String order_number;
    private double latitude;
    private String site_img;
    private String end_time;
    private String open_time;
    private String money_type;
    private String areas;
    private int consumptive_site_id;
    private String site_name;
    private String goods_list;
    private int user_id;
    private String receiving_contact;
    private String publish_time;
    private String contact_radio;
    private int id;
    private String remarks;
    private int status;
    private double longitude;
    /**
     * Written with writeParcelable, so a null value survives a Parcel round trip and comes back
     * null.
     */
    private ConsumtiveSiteBean consumptiveSite;

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    /**
     * Declared among the accessors, not with the other fields; its place in the class does not
     * matter to the Parcel, which writes and reads it second to last.
     */
    private String goods_number;

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    /**
     * Like goods_number, placed among the accessors; in the Parcel it comes right after
     * consumptiveSite and before goods_number.
     */
    private String car_number;

    public ConsumtiveSiteBean getConsumptiveSite() {
        return consumptiveSite;
    }

    public void setConsumptiveSite(ConsumtiveSiteBean consumptiveSite) {
        this.consumptiveSite = consumptiveSite;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getConsumptive_id() {
        return consumptive_id;
    }

    public void setConsumptive_id(int consumptive_id) {
        this.consumptive_id = consumptive_id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getSite_img() {
        return site_img;
    }

    public void setSite_img(String site_img) {
        this.site_img = site_img;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public int getConsumptive_site_id() {
        return consumptive_site_id;
    }

    public void setConsumptive_site_id(int consumptive_site_id) {
        this.consumptive_site_id = consumptive_site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    /**
     * Parses the stored text afresh on each call and returns a new GoodsBean every time, so
     * changes to the returned object are not written back into goods_list. A null or empty string
     * ("") returns null without calling the parser; any other text, even a single space, goes to
     * JSONObject.parseObject.
     */
    public GoodsBean getGoods_list() {
        if(TextUtils.isEmpty(goods_list)){
            return null;
        }
        return JSONObject.parseObject(goods_list,GoodsBean.class);
    }

    /**
     * Takes raw JSON text, not a GoodsBean, and checks nothing, so malformed text only surfaces
     * when getGoods_list parses it.
     */
    public void setGoods_list(String goods_list) {
        this.goods_list = goods_list;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Same scheme as getGoods_list: null for null or empty text, otherwise a freshly parsed
     * ContactBean that is not cached in this object.
     */
    public ContactBean getReceiving_contact() {
        if(TextUtils.isEmpty(receiving_contact)){
            return null;
        }
        return JSONObject.parseObject(receiving_contact,ContactBean.class);
    }

    public void setReceiving_contact(String receiving_contact) {
        this.receiving_contact = receiving_contact;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getContact_radio() {
        return contact_radio;
    }

    public void setContact_radio(String contact_radio) {
        this.contact_radio = contact_radio;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * No-arg constructor for filling the bean through its setters; every field stays at its
     * default until set.
     */
    public AbsorptiveTaskBean(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeInt(this.consumptive_id);
        dest.writeString(this.distance);
        dest.writeString(this.order_number);
        dest.writeDouble(this.latitude);
        dest.writeString(this.site_img);
        dest.writeString(this.end_time);
        dest.writeString(this.open_time);
        dest.writeString(this.money_type);
        dest.writeString(this.areas);
        dest.writeInt(this.consumptive_site_id);
        dest.writeString(this.site_name);
        dest.writeString(this.goods_list);
        dest.writeInt(this.user_id);
        dest.writeString(this.receiving_contact);
        dest.writeString(this.publish_time);
        dest.writeString(this.contact_radio);
        dest.writeInt(this.id);
        dest.writeString(this.remarks);
        dest.writeInt(this.status);
        dest.writeDouble(this.longitude);
        // flags is passed through so the nested bean is written under the same conditions as this
        // one.
        dest.writeParcelable(this.consumptiveSite, flags);
        dest.writeString(this.car_number);
        dest.writeString(this.goods_number);
    }

    /**
     * Mirrors writeToParcel read for read. Swapping two reads of the same type, such as two
     * readString calls, fails silently and puts values in the wrong fields; a type mismatch shifts
     * every later read.
     */
    protected AbsorptiveTaskBean(Parcel in) {
        this.address = in.readString();
        this.consumptive_id = in.readInt();
        this.distance = in.readString();
        this.order_number = in.readString();
        this.latitude = in.readDouble();
        this.site_img = in.readString();
        this.end_time = in.readString();
        this.open_time = in.readString();
        this.money_type = in.readString();
        this.areas = in.readString();
        this.consumptive_site_id = in.readInt();
        this.site_name = in.readString();
        this.goods_list = in.readString();
        this.user_id = in.readInt();
        this.receiving_contact = in.readString();
        this.publish_time = in.readString();
        this.contact_radio = in.readString();
        this.id = in.readInt();
        this.remarks = in.readString();
        this.status = in.readInt();
        this.longitude = in.readDouble();
        // The class loader of ConsumtiveSiteBean lets the Parcel find that class's CREATOR while
        // unmarshalling.
        this.consumptiveSite = in.readParcelable(ConsumtiveSiteBean.class.getClassLoader());
        this.car_number = in.readString();
        this.goods_number = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel, so it must stay public,
     * static and called CREATOR.
     */
    public static final Creator<AbsorptiveTaskBean> CREATOR = new Creator<AbsorptiveTaskBean>() {
        @Override
        public AbsorptiveTaskBean createFromParcel(Parcel source) {
            return new AbsorptiveTaskBean(source);
        }

        @Override
        public AbsorptiveTaskBean[] newArray(int size) {
            return new AbsorptiveTaskBean[size];
        }
    };
}
