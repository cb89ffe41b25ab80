/*
 * Holds one finance record (amounts, order and car details, and the people involved) and lets
 * Android pass it between components as a Parcelable. Five name and phone getters turn a null or
 * empty value into an empty string. The other getters return fields unchanged, so callers may
 * still get null from them. Setters store values as given. writeToParcel flattens the raw fields,
 * and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class FinanceEntity implements Parcelable {

    private int role_type;
    private String car_owner_phone;
    private String order_number;
    private String meney_type;
    private String car_driver_phone;
    private String description;
    /**
     * tax, money and service are doubles, moved with writeDouble and readDouble. Changing any of
     * their types means changing both parcel lines as well.
     */
    private double tax;
    private int type;
    private String car_driver_name;
    private double money;
    private int user_id;
    private String publish_time;
    private double service;
    private String pay_user_phone;
    private String car_number;
    /**
     * apply_id is a String, unlike the int id fields, so it can be null and is sent with
     * writeString.
     */
    private String apply_id;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    private int id;
    private String car_owner_name;
    private int order_id;
    /**
     * pay_user_id is kept as a String, while user_id and order_id are ints; each is parcelled with
     * its matching write and read call.
     */
    private String pay_user_id;
    private String pay_user_name;

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public String getCar_owner_phone() {
        // TextUtils.isEmpty is true for both null and "", so this getter never returns null, while
        // the stored field itself stays untouched and may still be null. Example: a record built
        // with the empty constructor returns "" here.
        if (TextUtils.isEmpty(car_owner_phone)) {
            return "";
        }
        return car_owner_phone;
    }

    public void setCar_owner_phone(String car_owner_phone) {
        this.car_owner_phone = car_owner_phone;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getMeney_type() {
        // Same empty-string fallback as getCar_owner_phone, applied to meney_type.
        if (TextUtils.isEmpty(meney_type)) {
            return "";
        }
        return meney_type;
    }

    public void setMeney_type(String meney_type) {
        this.meney_type = meney_type;
    }

    public String getCar_driver_phone() {
        if (TextUtils.isEmpty(car_driver_phone)) {
            return "";
        }
        return car_driver_phone;
    }

    public void setCar_driver_phone(String car_driver_phone) {
        this.car_driver_phone = car_driver_phone;
    }

    /**
     * No fallback here: returns null when description was never set.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCar_driver_name() {
        // The empty-string fallback again, so display code can use the driver name without a null
        // check.
        if (TextUtils.isEmpty(car_driver_name)) {
            return "";
        }
        return car_driver_name;
    }

    public void setCar_driver_name(String car_driver_name) {
        this.car_driver_name = car_driver_name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public double getService() {
        return service;
    }

    public void setService(double service) {
        this.service = service;
    }

    public String getPay_user_phone() {
        // Returns null when unset, unlike getCar_driver_phone, which falls back to "".
        return pay_user_phone;
    }

    public void setPay_user_phone(String pay_user_phone) {
        this.pay_user_phone = pay_user_phone;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCar_owner_name() {
        // The last of the five getters that turn null or "" into "".
        if (TextUtils.isEmpty(car_owner_name)) {
            return "";
        }

        return car_owner_name;
    }

    public void setCar_owner_name(String car_owner_name) {
        this.car_owner_name = car_owner_name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getPay_user_id() {
        return pay_user_id;
    }

    public void setPay_user_id(String pay_user_id) {
        this.pay_user_id = pay_user_id;
    }

    public String getPay_user_name() {
        return pay_user_name;
    }

    public void setPay_user_name(String pay_user_name) {
        this.pay_user_name = pay_user_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.role_type);
        dest.writeString(this.car_owner_phone);
        dest.writeString(this.order_number);
        dest.writeString(this.meney_type);
        dest.writeString(this.car_driver_phone);
        dest.writeString(this.description);
        dest.writeDouble(this.tax);
        dest.writeInt(this.type);
        dest.writeString(this.car_driver_name);
        dest.writeDouble(this.money);
        dest.writeInt(this.user_id);
        dest.writeString(this.publish_time);
        dest.writeDouble(this.service);
        dest.writeString(this.pay_user_phone);
        dest.writeString(this.car_number);
        dest.writeString(this.apply_id);
        dest.writeInt(this.id);
        dest.writeString(this.car_owner_name);
        dest.writeInt(this.order_id);
        dest.writeString(this.pay_user_id);
        dest.writeString(this.pay_user_name);
    }

    /**
     * Leaves every int and double at 0 and every String null.
     */
    public FinanceEntity() {
    }

    /**
     * Reads in the same sequence as writeToParcel. Reading a double where an int was written, for
     * example, would misalign every later field.
     */
    protected FinanceEntity(Parcel in) {
        this.role_type = in.readInt();
        this.car_owner_phone = in.readString();
        this.order_number = in.readString();
        this.meney_type = in.readString();
        this.car_driver_phone = in.readString();
        this.description = in.readString();
        this.tax = in.readDouble();
        this.type = in.readInt();
        this.car_driver_name = in.readString();
        this.money = in.readDouble();
        this.user_id = in.readInt();
        this.publish_time = in.readString();
        this.service = in.readDouble();
        this.pay_user_phone = in.readString();
        this.car_number = in.readString();
        this.apply_id = in.readString();
        this.id = in.readInt();
        this.car_owner_name = in.readString();
        this.order_id = in.readInt();
        this.pay_user_id = in.readString();
        this.pay_user_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<FinanceEntity> CREATOR = new Parcelable.Creator<FinanceEntity>() {
        @Override
        public FinanceEntity createFromParcel(Parcel source) {
            return new FinanceEntity(source);
        }

        @Override
        public FinanceEntity[] newArray(int size) {
            return new FinanceEntity[size];
        }
    };
}
