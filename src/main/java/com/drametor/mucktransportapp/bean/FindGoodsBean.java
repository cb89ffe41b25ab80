/*
 * Holds one goods or task record (start and end points with coordinates, goods, price, contacts,
 * times, car counts and remarks) as plain fields, and moves it between Android components by
 * flattening it into a Parcel. Most accessors hand back the field unchanged. A few getters put a
 * default in place of empty text, and the two contact getters turn stored JSON text into
 * ContactBean objects on demand. writeToParcel and the Parcel constructor must handle the same 43
 * fields in the same sequence, and the CREATOR field is what lets the platform rebuild an instance
 * from a Parcel.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * Values arrive only through the setters or the Parcel constructor. The empty constructor leaves
 * text null and numbers zero, which is why some getters below substitute defaults.
 */
public class FindGoodsBean implements Parcelable {

    /**
     * Text fields stay null until set, while int and double fields start at 0. A missing id or
     * coordinate therefore reads as 0 and cannot be told apart from a real zero.
     */
    private String car_claim;
    private String distance;
    private int car_driver_id;
    private String outset_title;
    private int consumptive_task_id;
    private String order_number;
    private double outset_latitude;
    private int side_id;
    private String areas;
    private String delivery_contact_radio;
    private double outset_longitude;
    private double purpose_longitude;
    private String order_stage;
    private double purpose_latitude;
    private String delivery_img;
    private String receiving_img;
    private String receiving_contact;
    private String publish_time;
    private int id;
    private int state;
    private int car_id;
    private int unit_id;
    private String delivery_contact;
    private String goods_name;
    private String purpose_title;
    private String outset_address;
    private int consumptive_id;
    private String end_time;
    private String purpose_address;
    private int goods_id;
    private String money_type;
    private double unit_price;
    private String unit_name;
    private String start_time;
    private String receiving_contact_radio;
    private int user_id;
    private int car_number;
    private int task_type;
    private String remarks;
    private String apply_id;
    private String car_count;
    /**
     * Kept as a String although car_number is an int, so any arithmetic on it needs parsing by the
     * caller first.
     */
    private String ing_car_number;

    public String getIng_car_number() {
        return ing_car_number;
    }

    public void setIng_car_number(String ing_car_number) {
        this.ing_car_number = ing_car_number;
    }

    public String getCar_count() {
        return car_count;
    }

    public void setCar_count(String car_count) {
        this.car_count = car_count;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    /**
     * Returns "0" instead of null or an empty string, so the result can always be shown or parsed
     * as a number. For example, an unset field gives "0", while "12.5" is returned as is.
     */
    public String getLatitude_distance() {
        if (TextUtils.isEmpty(latitude_distance)) return "0";
        return latitude_distance;
    }

    public void setLatitude_distance(String latitude_distance) {
        this.latitude_distance = latitude_distance;
    }

    /**
     * Declared among the accessors but part of the state all the same. It is the last value
     * written to and read from the Parcel, so moving or removing it means changing both of those
     * methods.
     */
    private String latitude_distance;
    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getCar_claim() {
        return car_claim;
    }

    public void setCar_claim(String car_claim) {
        this.car_claim = car_claim;
    }

    /**
     * Same defaulting rule as getLatitude_distance: null or "" becomes "0", and any other text,
     * even non-numeric text, passes through unchanged.
     */
    public String getDistance() {
        if (TextUtils.isEmpty(distance)) return "0";
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getCar_driver_id() {
        return car_driver_id;
    }

    public void setCar_driver_id(int car_driver_id) {
        this.car_driver_id = car_driver_id;
    }

    public String getOutset_title() {
        return outset_title;
    }

    public void setOutset_title(String outset_title) {
        this.outset_title = outset_title;
    }

    public int getConsumptive_task_id() {
        return consumptive_task_id;
    }

    public void setConsumptive_task_id(int consumptive_task_id) {
        this.consumptive_task_id = consumptive_task_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public double getOutset_latitude() {
        return outset_latitude;
    }

    public void setOutset_latitude(double outset_latitude) {
        this.outset_latitude = outset_latitude;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getDelivery_contact_radio() {
        return delivery_contact_radio;
    }

    public void setDelivery_contact_radio(String delivery_contact_radio) {
        this.delivery_contact_radio = delivery_contact_radio;
    }

    public double getOutset_longitude() {
        return outset_longitude;
    }

    public void setOutset_longitude(double outset_longitude) {
        this.outset_longitude = outset_longitude;
    }

    public double getPurpose_longitude() {
        return purpose_longitude;
    }

    public void setPurpose_longitude(double purpose_longitude) {
        this.purpose_longitude = purpose_longitude;
    }

    public String getOrder_stage() {
        return order_stage;
    }

    public void setOrder_stage(String order_stage) {
        this.order_stage = order_stage;
    }

    public double getPurpose_latitude() {
        return purpose_latitude;
    }

    public void setPurpose_latitude(double purpose_latitude) {
        this.purpose_latitude = purpose_latitude;
    }

    public String getDelivery_img() {
        return delivery_img;
    }

    public void setDelivery_img(String delivery_img) {
        this.delivery_img = delivery_img;
    }

    public String getReceiving_img() {
        return receiving_img;
    }

    public void setReceiving_img(String receiving_img) {
        this.receiving_img = receiving_img;
    }

    /**
     * The field holds JSON text, not an object. Each call parses it again with fastjson into a new
     * ContactBean, so edits to the returned object are not kept and repeated calls repeat the
     * parse. Null or empty text gives null, so callers must check the result.
     */
    public ContactBean getReceiving_contact() {
        if (TextUtils.isEmpty(receiving_contact)) return null;
        return JSONObject.parseObject(receiving_contact, ContactBean.class);
    }

    /**
     * Takes raw JSON text while the matching getter returns a ContactBean. The text is not checked
     * here; it is only parsed when the getter is next called.
     */
    public void setReceiving_contact(String receiving_contact) {
        this.receiving_contact = receiving_contact;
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

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    /**
     * Works like getReceiving_contact: empty text gives null, and otherwise the stored JSON is
     * parsed into a new ContactBean on every call.
     */
    public ContactBean getDelivery_contact() {
        if (TextUtils.isEmpty(delivery_contact)) return null;
        return JSONObject.parseObject(delivery_contact, ContactBean.class);
    }

    public void setDelivery_contact(String delivery_contact) {
        this.delivery_contact = delivery_contact;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * Returns "" rather than null, so the title can be concatenated or displayed without the text
     * "null" appearing. Other address and title getters do not do this and can still return null.
     */
    public String getPurpose_title() {
        if (TextUtils.isEmpty(purpose_title)) return "";
        return purpose_title;
    }

    public void setPurpose_title(String purpose_title) {
        this.purpose_title = purpose_title;
    }

    public String getOutset_address() {
        return outset_address;
    }

    public void setOutset_address(String outset_address) {
        this.outset_address = outset_address;
    }

    public int getConsumptive_id() {
        return consumptive_id;
    }

    public void setConsumptive_id(int consumptive_id) {
        this.consumptive_id = consumptive_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getPurpose_address() {
        return purpose_address;
    }

    public void setPurpose_address(String purpose_address) {
        this.purpose_address = purpose_address;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getReceiving_contact_radio() {
        return receiving_contact_radio;
    }

    public void setReceiving_contact_radio(String receiving_contact_radio) {
        this.receiving_contact_radio = receiving_contact_radio;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCar_number() {
        return car_number;
    }

    public void setCar_number(int car_number) {
        this.car_number = car_number;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Leaves every field at its default value; the Parcel constructor is the other way to build an
     * instance.
     */
    public FindGoodsBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor: the Parcel stores values with no
        // names, only in sequence. writeString stores null as a marker, so null text survives the
        // round trip as null.
        dest.writeString(this.car_claim);
        dest.writeString(this.distance);
        dest.writeInt(this.car_driver_id);
        dest.writeString(this.outset_title);
        dest.writeInt(this.consumptive_task_id);
        dest.writeString(this.order_number);
        dest.writeDouble(this.outset_latitude);
        dest.writeInt(this.side_id);
        dest.writeString(this.areas);
        dest.writeString(this.delivery_contact_radio);
        dest.writeDouble(this.outset_longitude);
        dest.writeDouble(this.purpose_longitude);
        dest.writeString(this.order_stage);
        dest.writeDouble(this.purpose_latitude);
        dest.writeString(this.delivery_img);
        dest.writeString(this.receiving_img);
        dest.writeString(this.receiving_contact);
        dest.writeString(this.publish_time);
        dest.writeInt(this.id);
        dest.writeInt(this.state);
        dest.writeInt(this.car_id);
        dest.writeInt(this.unit_id);
        dest.writeString(this.delivery_contact);
        dest.writeString(this.goods_name);
        dest.writeString(this.purpose_title);
        dest.writeString(this.outset_address);
        dest.writeInt(this.consumptive_id);
        dest.writeString(this.end_time);
        dest.writeString(this.purpose_address);
        dest.writeInt(this.goods_id);
        dest.writeString(this.money_type);
        // car_count and ing_car_number are written here, after money_type, not where they are
        // declared. The constructor reads them at the same point, and both places must move
        // together if this changes.
        dest.writeString(this.car_count);
        dest.writeString(this.ing_car_number);
        // unit_price is written here, between the two car-count strings and unit_name, and the
        // constructor reads it at the same point.
        dest.writeDouble(this.unit_price);
        dest.writeString(this.unit_name);
        dest.writeString(this.start_time);
        dest.writeString(this.receiving_contact_radio);
        dest.writeInt(this.user_id);
        dest.writeInt(this.car_number);
        dest.writeInt(this.task_type);
        dest.writeString(this.remarks);
        dest.writeString(this.apply_id);
        // latitude_distance is written raw, not through its getter, so an unset value is still
        // null after rebuilding.
        dest.writeString(this.latitude_distance);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. If one step is out of
     * place, every later value is shifted. For example, reading an int where a String was written
     * gives wrong values for all the fields after it.
     */
    protected FindGoodsBean(Parcel in) {
        this.car_claim = in.readString();
        this.distance = in.readString();
        this.car_driver_id = in.readInt();
        this.outset_title = in.readString();
        this.consumptive_task_id = in.readInt();
        this.order_number = in.readString();
        this.outset_latitude = in.readDouble();
        this.side_id = in.readInt();
        this.areas = in.readString();
        this.delivery_contact_radio = in.readString();
        this.outset_longitude = in.readDouble();
        this.purpose_longitude = in.readDouble();
        this.order_stage = in.readString();
        this.purpose_latitude = in.readDouble();
        this.delivery_img = in.readString();
        this.receiving_img = in.readString();
        this.receiving_contact = in.readString();
        this.publish_time = in.readString();
        this.id = in.readInt();
        this.state = in.readInt();
        this.car_id = in.readInt();
        this.unit_id = in.readInt();
        this.delivery_contact = in.readString();
        this.goods_name = in.readString();
        this.purpose_title = in.readString();
        this.outset_address = in.readString();
        this.consumptive_id = in.readInt();
        this.end_time = in.readString();
        this.purpose_address = in.readString();
        this.goods_id = in.readInt();
        this.money_type = in.readString();
        this.car_count = in.readString();
        this.ing_car_number = in.readString();
        // unit_price is read with readDouble to match the writeDouble at the same place in
        // writeToParcel.
        this.unit_price = in.readDouble();
        this.unit_name = in.readString();
        this.start_time = in.readString();
        this.receiving_contact_radio = in.readString();
        this.user_id = in.readInt();
        this.car_number = in.readInt();
        this.task_type = in.readInt();
        this.remarks = in.readString();
        this.apply_id = in.readString();
        this.latitude_distance = in.readString();
    }

    /**
     * Android finds this public static field by its name, CREATOR, when it rebuilds a
     * FindGoodsBean from a Parcel. Renaming it or making it non-static stops that rebuild.
     */
    public static final Creator<FindGoodsBean> CREATOR = new Creator<FindGoodsBean>() {
        @Override
        public FindGoodsBean createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which reads it in write order.
            return new FindGoodsBean(source);
        }

        @Override
        public FindGoodsBean[] newArray(int size) {
            // Gives a typed array of the size the platform asks for, with every slot null, ready
            // to be filled when a list or array of these beans is rebuilt.
            return new FindGoodsBean[size];
        }
    };
}
