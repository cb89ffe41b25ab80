/*
 * Holds a record of many fields, mostly strings and ints plus four doubles, a check flag and a
 * nested ConsumptiveTask, and carries it between components as a Parcelable. The doubles car_long,
 * car_high, volume and car_width are set as numbers but read back as strings built by
 * UIUtils.getDoubleString, so for those four the getter and setter types differ. The check flag
 * starts false and crosses the Parcel as a single byte. writeToParcel and the Parcel constructor
 * keep one shared field order that must stay in step.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.mucktransportapp.utils.UIUtils;

public class CarBean implements Parcelable {

    /**
     * No-arg constructor; check stays false and consumptive_task stays null until set.
     */
    public CarBean(){}

    private double car_long;
    private String type_name;
    private String areas;
    private String distance;
    private String load_capacity;
    private String driver_user_staff_photo;
    private String driver_license_reverse;
    private String driver_user_staff_name;
    private String driver_license_positive;
    private String publish_time;
    private int id;
    private int state;
    private String policy;
    private String goods_transport_permit;
    private int type_id;
    private String freight_price_end;
    private double car_high;
    private String muck_transport_permit;
    private int driver_user_staff_id;
    private double volume;
    private double car_width;
    private int user_id;
    private String phone;
    private String freight_price;
    private String car_number;
    private String road_transport;
    private String company_name;
    private String cover_img;
    private int status;
    private String applyId;
    private String goods_id;

    /**
     * Fields are written in the order of the declaration block above, then check as a byte, then
     * consumptive_task as a nested Parcelable. The four doubles go out raw, not as the strings
     * their getters return.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.car_long);
        dest.writeString(this.type_name);
        dest.writeString(this.areas);
        dest.writeString(this.distance);
        dest.writeString(this.load_capacity);
        dest.writeString(this.driver_user_staff_photo);
        dest.writeString(this.driver_license_reverse);
        dest.writeString(this.driver_user_staff_name);
        dest.writeString(this.driver_license_positive);
        dest.writeString(this.publish_time);
        dest.writeInt(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.policy);
        dest.writeString(this.goods_transport_permit);
        dest.writeInt(this.type_id);
        dest.writeString(this.freight_price_end);
        dest.writeDouble(this.car_high);
        dest.writeString(this.muck_transport_permit);
        dest.writeInt(this.driver_user_staff_id);
        dest.writeDouble(this.volume);
        dest.writeDouble(this.car_width);
        dest.writeInt(this.user_id);
        dest.writeString(this.phone);
        dest.writeString(this.freight_price);
        dest.writeString(this.car_number);
        dest.writeString(this.road_transport);
        dest.writeString(this.company_name);
        dest.writeString(this.cover_img);
        dest.writeInt(this.status);
        dest.writeString(this.applyId);
        dest.writeString(this.goods_id);
        // The boolean is stored as one byte: true as 1, false as 0.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        // A null consumptive_task is written as null and read back as null.
        dest.writeParcelable(this.consumptive_task, flags);
    }

    /**
     * Reads in exactly the write order; a new field must be written and read at the same position,
     * or every later value shifts.
     */
    protected CarBean(Parcel in) {
        this.car_long = in.readDouble();
        this.type_name = in.readString();
        this.areas = in.readString();
        this.distance = in.readString();
        this.load_capacity = in.readString();
        this.driver_user_staff_photo = in.readString();
        this.driver_license_reverse = in.readString();
        this.driver_user_staff_name = in.readString();
        this.driver_license_positive = in.readString();
        this.publish_time = in.readString();
        this.id = in.readInt();
        this.state = in.readInt();
        this.policy = in.readString();
        this.goods_transport_permit = in.readString();
        this.type_id = in.readInt();
        this.freight_price_end = in.readString();
        this.car_high = in.readDouble();
        this.muck_transport_permit = in.readString();
        this.driver_user_staff_id = in.readInt();
        this.volume = in.readDouble();
        this.car_width = in.readDouble();
        this.user_id = in.readInt();
        this.phone = in.readString();
        this.freight_price = in.readString();
        this.car_number = in.readString();
        this.road_transport = in.readString();
        this.company_name = in.readString();
        this.cover_img = in.readString();
        this.status = in.readInt();
        this.applyId = in.readString();
        this.goods_id = in.readString();
        // Any non-zero byte reads as true, so the 1 written for true comes back true and the 0 for
        // false comes back false.
        this.check = in.readByte() != 0;
        // ConsumptiveTask's class loader lets the Parcel locate that class's CREATOR while
        // unmarshalling.
        this.consumptive_task = in.readParcelable(ConsumptiveTask.class.getClassLoader());
    }

    /**
     * Android finds this field by name to rebuild CarBean objects, so it must stay public, static
     * and called CREATOR.
     */
    public static final Creator<CarBean> CREATOR = new Creator<CarBean>() {
        @Override
        public CarBean createFromParcel(Parcel source) {
            return new CarBean(source);
        }

        @Override
        public CarBean[] newArray(int size) {
            return new CarBean[size];
        }
    };

    public ConsumptiveTask getConsumptive_task() {
        return consumptive_task;
    }

    public void setConsumptive_task(ConsumptiveTask consumptive_task) {
        this.consumptive_task = consumptive_task;
    }

    /**
     * Declared below the Parcelable code; that placement does not matter to the Parcel, which
     * writes and reads it last.
     */
    private ConsumptiveTask consumptive_task;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Initialised to false, then overwritten in the Parcel constructor from the stored byte; it is
     * the only boolean field and is parceled as one byte.
     */
    private boolean check=false;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns car_long formatted by UIUtils.getDoubleString, not the number itself, while
     * setCar_long takes a double; no getter exposes the raw double for arithmetic.
     */
    public String getCar_long() {
        return UIUtils.getDoubleString(car_long);
    }

    public void setCar_long(double car_long) {
        this.car_long = car_long;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getLoad_capacity() {
        return load_capacity;
    }

    public void setLoad_capacity(String load_capacity) {
        this.load_capacity = load_capacity;
    }

    public String getDriver_user_staff_photo() {
        return driver_user_staff_photo;
    }

    public void setDriver_user_staff_photo(String driver_user_staff_photo) {
        this.driver_user_staff_photo = driver_user_staff_photo;
    }

    public String getDriver_license_reverse() {
        return driver_license_reverse;
    }

    public void setDriver_license_reverse(String driver_license_reverse) {
        this.driver_license_reverse = driver_license_reverse;
    }

    public String getDriver_user_staff_name() {
        return driver_user_staff_name;
    }

    public void setDriver_user_staff_name(String driver_user_staff_name) {
        this.driver_user_staff_name = driver_user_staff_name;
    }

    public String getDriver_license_positive() {
        return driver_license_positive;
    }

    public void setDriver_license_positive(String driver_license_positive) {
        this.driver_license_positive = driver_license_positive;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getGoods_transport_permit() {
        return goods_transport_permit;
    }

    public void setGoods_transport_permit(String goods_transport_permit) {
        this.goods_transport_permit = goods_transport_permit;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getFreight_price_end() {
        return freight_price_end;
    }

    public void setFreight_price_end(String freight_price_end) {
        this.freight_price_end = freight_price_end;
    }

    /**
     * Same string-returning pattern as getCar_long, applied to car_high.
     */
    public String getCar_high() {
        return UIUtils.getDoubleString(car_high);
    }

    public void setCar_high(double car_high) {
        this.car_high = car_high;
    }

    public String getMuck_transport_permit() {
        return muck_transport_permit;
    }

    public void setMuck_transport_permit(String muck_transport_permit) {
        this.muck_transport_permit = muck_transport_permit;
    }

    public int getDriver_user_staff_id() {
        return driver_user_staff_id;
    }

    public void setDriver_user_staff_id(int driver_user_staff_id) {
        this.driver_user_staff_id = driver_user_staff_id;
    }

    /**
     * Same string-returning pattern as getCar_long, applied to volume.
     */
    public String getVolume() {
        return UIUtils.getDoubleString(volume);
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /**
     * Same string-returning pattern as getCar_long, applied to car_width.
     */
    public String getCar_width() {
        return UIUtils.getDoubleString(car_width);
    }

    public void setCar_width(double car_width) {
        this.car_width = car_width;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getRoad_transport() {
        return road_transport;
    }

    public void setRoad_transport(String road_transport) {
        this.road_transport = road_transport;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }
}
