/*
 * Holds one transport order: its number and type codes, money, start and destination places with
 * coordinates, car size values, times, staff names, and the linked goods-side and consumptive
 * tasks, and makes it Parcelable. Every field has only a getter except is_call, which also has a
 * setter. delivery_contact is kept as raw JSON text and is turned into a ContactBean only when its
 * getter is called. writeToParcel and the Parcel constructor list all 39 fields in the same order
 * and with the same types, so any new field must go into both at the same position.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class OrderBean implements Parcelable {

    private int id;
    private String order_number;
    private int order_type;
    private int order_stage;
    private int status;
    private int is_call;
    private double money;
    private String money_type;
    private String phone;
    private int goods_side_task_id;
    /**
     * consumptive_task_id is a String while goods_side_task_id is an int. The parcel code writes
     * and reads each with its own type, so changing either type means changing both parcel
     * methods.
     */
    private String consumptive_task_id;
    private int goods_id;
    private int consumptive_id;
    private int unit_id;
    private String unit_name;
    private String outset_title;
    private String outset_address;
    /**
     * Coordinates are doubles and go through writeDouble/readDouble, so they keep full precision
     * across the parcel.
     */
    private double outset_latitude;
    private double outset_longitude;
    private String purpose_title;
    private String purpose_address;
    private double purpose_latitude;
    private double purpose_longitude;
    private String car_claim;
    /**
     * The car number and the three size values are text, not numbers, so any comparison or
     * arithmetic on them needs parsing first.
     */
    private String car_number;
    private String car_long;
    private String car_width;
    private String car_high;
    private String volume;
    private String type_name;
    private String apply_time;
    private String publish_time;
    private String audit_staff_name;
    private String delivery_staff_name;
    private String confirm_staff_name;
    private String operation_pay_staff_name;
    /**
     * Raw JSON text; getDelivery_contact gives the parsed form.
     */
    private String delivery_contact;
    private FindGoodsBean goods_side_task;
    private ConsumptiveTask consumptive_task;

    public OrderBean() {
    }

    public int getId() {
        return id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getOrder_stage() {
        return order_stage;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_call() {
        return is_call;
    }

    /**
     * This is the only setter in the class, so is_call is the one field that can change after the
     * object is built.
     */
    public void setIs_call(int is_call) {
        this.is_call = is_call;
    }

    public double getMoney() {
        return money;
    }

    public String getMoney_type() {
        return money_type;
    }

    public String getPhone() {
        return phone;
    }

    public int getGoods_side_task_id() {
        return goods_side_task_id;
    }

    public String getConsumptive_task_id() {
        return consumptive_task_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getConsumptive_id() {
        return consumptive_id;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getOutset_title() {
        return outset_title;
    }

    public String getOutset_address() {
        return outset_address;
    }

    public double getOutset_latitude() {
        return outset_latitude;
    }

    public double getOutset_longitude() {
        return outset_longitude;
    }

    public String getPurpose_title() {
        return purpose_title;
    }

    public String getPurpose_address() {
        return purpose_address;
    }

    public double getPurpose_latitude() {
        return purpose_latitude;
    }

    public double getPurpose_longitude() {
        return purpose_longitude;
    }

    public String getCar_claim() {
        return car_claim;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCar_long() {
        return car_long;
    }

    public String getCar_width() {
        return car_width;
    }

    public String getCar_high() {
        return car_high;
    }

    public String getVolume() {
        return volume;
    }

    public String getType_name() {
        return type_name;
    }

    public String getApply_time() {
        return apply_time;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getAudit_staff_name() {
        return audit_staff_name;
    }

    public String getDelivery_staff_name() {
        return delivery_staff_name;
    }

    public String getConfirm_staff_name() {
        return confirm_staff_name;
    }

    public String getOperation_pay_staff_name() {
        return operation_pay_staff_name;
    }

    /**
     * delivery_contact arrives as JSON text (like FindGoodsBean's contacts) and is parsed on each
     * call; null or "" gives null.
     */
    public ContactBean getDelivery_contact() {
        if (TextUtils.isEmpty(delivery_contact)) return null;
        // A new ContactBean is built on every call, so changes made to a returned instance are not
        // written back to delivery_contact.
        return JSONObject.parseObject(delivery_contact, ContactBean.class);
    }

    public FindGoodsBean getGoods_side_task() {
        return goods_side_task;
    }

    public ConsumptiveTask getConsumptive_task() {
        return consumptive_task;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the parcel format: 39 fields, each with the writer that matches
        // its type. The Parcel constructor must read them in the same order and with the same
        // readers, or every later field is misread.
        dest.writeInt(this.id);
        dest.writeString(this.order_number);
        dest.writeInt(this.order_type);
        dest.writeInt(this.order_stage);
        dest.writeInt(this.status);
        dest.writeInt(this.is_call);
        // money is a double, written and read with the double methods. money_type beside it is a
        // separate string.
        dest.writeDouble(this.money);
        dest.writeString(this.money_type);
        dest.writeString(this.phone);
        dest.writeInt(this.goods_side_task_id);
        dest.writeString(this.consumptive_task_id);
        dest.writeInt(this.goods_id);
        dest.writeInt(this.consumptive_id);
        dest.writeInt(this.unit_id);
        dest.writeString(this.unit_name);
        dest.writeString(this.outset_title);
        dest.writeString(this.outset_address);
        dest.writeDouble(this.outset_latitude);
        dest.writeDouble(this.outset_longitude);
        dest.writeString(this.purpose_title);
        dest.writeString(this.purpose_address);
        dest.writeDouble(this.purpose_latitude);
        dest.writeDouble(this.purpose_longitude);
        dest.writeString(this.car_claim);
        dest.writeString(this.car_number);
        dest.writeString(this.car_long);
        dest.writeString(this.car_width);
        dest.writeString(this.car_high);
        dest.writeString(this.volume);
        dest.writeString(this.type_name);
        dest.writeString(this.apply_time);
        dest.writeString(this.publish_time);
        dest.writeString(this.audit_staff_name);
        dest.writeString(this.delivery_staff_name);
        dest.writeString(this.confirm_staff_name);
        dest.writeString(this.operation_pay_staff_name);
        // delivery_contact travels as its raw JSON text, so a round trip keeps it exactly, and
        // parsing still happens only in the getter.
        dest.writeString(this.delivery_contact);
        // The two nested tasks are written as Parcelables with the same flags. A null task is
        // recorded as null and read back as null.
        dest.writeParcelable(this.goods_side_task, flags);
        dest.writeParcelable(this.consumptive_task, flags);
    }

    /**
     * Mirrors writeToParcel field by field. Adding, dropping or reordering a field on only one
     * side shifts every later read.
     */
    protected OrderBean(Parcel in) {
        this.id = in.readInt();
        this.order_number = in.readString();
        this.order_type = in.readInt();
        this.order_stage = in.readInt();
        this.status = in.readInt();
        this.is_call = in.readInt();
        this.money = in.readDouble();
        this.money_type = in.readString();
        this.phone = in.readString();
        this.goods_side_task_id = in.readInt();
        // Read as a string to match the writeString for consumptive_task_id, unlike the int
        // goods_side_task_id just before it.
        this.consumptive_task_id = in.readString();
        this.goods_id = in.readInt();
        this.consumptive_id = in.readInt();
        this.unit_id = in.readInt();
        this.unit_name = in.readString();
        this.outset_title = in.readString();
        this.outset_address = in.readString();
        this.outset_latitude = in.readDouble();
        this.outset_longitude = in.readDouble();
        this.purpose_title = in.readString();
        this.purpose_address = in.readString();
        this.purpose_latitude = in.readDouble();
        this.purpose_longitude = in.readDouble();
        this.car_claim = in.readString();
        this.car_number = in.readString();
        this.car_long = in.readString();
        this.car_width = in.readString();
        this.car_high = in.readString();
        this.volume = in.readString();
        this.type_name = in.readString();
        this.apply_time = in.readString();
        this.publish_time = in.readString();
        this.audit_staff_name = in.readString();
        this.delivery_staff_name = in.readString();
        this.confirm_staff_name = in.readString();
        this.operation_pay_staff_name = in.readString();
        this.delivery_contact = in.readString();
        // Each nested object is read with its own class's loader so the Parcel can find the type.
        this.goods_side_task = in.readParcelable(FindGoodsBean.class.getClassLoader());
        this.consumptive_task = in.readParcelable(ConsumptiveTask.class.getClassLoader());
    }

    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
