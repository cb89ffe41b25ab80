/*
 * Holds a flat set of fields, among them a password, a phone number, a balance and a login token,
 * and carries them between components as a Parcelable. The is_ fields are ints, not booleans, so
 * callers compare them with numbers; no range is checked here. Only getName adds logic, replacing
 * a missing name with an empty string. writeToParcel and the Parcel constructor share one field
 * order that must stay in step.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Auth implements Parcelable {

    private String img;
    private double account_balance;
    private int is_goods;
    private int sex;
    private int is_consumptive;
    private int is_real;
    private int is_drive;
    private int is_car;
    private String password;
    private String phone;
    private String publish_time;
    private String name;
    private int id;
    private int is_cash_pledge;
    private String login_token;

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getAccount_balance() {
        return account_balance;
    }

    public void setAccount_balance(double account_balance) {
        this.account_balance = account_balance;
    }

    public int getIs_goods() {
        return is_goods;
    }

    public void setIs_goods(int is_goods) {
        this.is_goods = is_goods;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIs_consumptive() {
        return is_consumptive;
    }

    public void setIs_consumptive(int is_consumptive) {
        this.is_consumptive = is_consumptive;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public int getIs_drive() {
        return is_drive;
    }

    public void setIs_drive(int is_drive) {
        this.is_drive = is_drive;
    }

    public int getIs_car() {
        return is_car;
    }

    public void setIs_car(int is_car) {
        this.is_car = is_car;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    /**
     * Never returns null: for a null or empty name it returns "", so callers can display or
     * concatenate it directly. The field itself keeps null, and so does a Parcel copy, because
     * writeToParcel writes the raw field.
     */
    public String getName() {
        if(TextUtils.isEmpty(name)){
            return "";
        }else{
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_cash_pledge() {
        return is_cash_pledge;
    }

    public void setIs_cash_pledge(int is_cash_pledge) {
        this.is_cash_pledge = is_cash_pledge;
    }


    /**
     * No-arg constructor for filling the object through its setters.
     */
    public Auth(){}

    /**
     * Writes all fields, password and login_token included, in the order the Parcel constructor
     * reads them; account_balance goes out as a double, so it round-trips with no loss.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeDouble(this.account_balance);
        dest.writeInt(this.is_goods);
        dest.writeInt(this.sex);
        dest.writeInt(this.is_consumptive);
        dest.writeInt(this.is_real);
        dest.writeInt(this.is_drive);
        dest.writeInt(this.is_car);
        dest.writeString(this.password);
        dest.writeString(this.phone);
        dest.writeString(this.publish_time);
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeInt(this.is_cash_pledge);
        dest.writeString(this.login_token);
    }

    /**
     * Reads fields by position; a new field needs matching write and read calls at the same place
     * in both lists, or every later value lands in the wrong field.
     */
    protected Auth(Parcel in) {
        this.img = in.readString();
        this.account_balance = in.readDouble();
        this.is_goods = in.readInt();
        this.sex = in.readInt();
        this.is_consumptive = in.readInt();
        this.is_real = in.readInt();
        this.is_drive = in.readInt();
        this.is_car = in.readInt();
        this.password = in.readString();
        this.phone = in.readString();
        this.publish_time = in.readString();
        this.name = in.readString();
        this.id = in.readInt();
        this.is_cash_pledge = in.readInt();
        this.login_token = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild Auth objects, so it must stay public, static and
     * called CREATOR.
     */
    public static final Creator<Auth> CREATOR = new Creator<Auth>() {
        @Override
        public Auth createFromParcel(Parcel source) {
            return new Auth(source);
        }

        @Override
        public Auth[] newArray(int size) {
            return new Auth[size];
        }
    };
}
