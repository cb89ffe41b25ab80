/*
 * Holds one car order record as plain fields plus two nested objects, and lets Android pass it
 * between components as a Parcelable. Values arrive through setters or the no-argument
 * constructor. writeToParcel flattens them field by field, and the Parcel constructor, which
 * CREATOR calls, rebuilds them. The parcel carries no field names, only positions, so the write
 * list and the read list form one format and must keep the same order and types.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarOrderBean implements Parcelable {

    /**
     * These ints, like the other int fields, stay 0 until a setter or the parcel sets them.
     */
    private int consumptive_id;
    private int consumptive_task_id;
    private int goods_id;
    private int isinvoice;

    public String getCreate_staff_phone() {
        return create_staff_phone;
    }

    public void setCreate_staff_phone(String create_staff_phone) {
        this.create_staff_phone = create_staff_phone;
    }

    private int order_stage;
    private String site_name;
    private int pay_status;
    private int money;
    private int goods_side_id;
    private String publish_time;
    private int staff_id;
    private String car_number;
    private int id;
    private int state;
    private int task_type;
    private int car_id;
    private int unit_id;
    private int goods_side_task_id;
    /**
     * The two nested objects may stay null, since writeParcelable and readParcelable both carry a
     * null value through.
     */
    private FindGoodsBean goods_side_task;
    private ConsumptiveTask consumptive_task;
    /**
     * Its place in the class has no effect on the parcel, where it is written last.
     */
    private String create_staff_phone;

    public void setIsinvoice(int isinvoice) {
        this.isinvoice = isinvoice;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }


    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public FindGoodsBean getGoods_side_task() {
        return goods_side_task;
    }

    public void setGoods_side_task(FindGoodsBean goods_side_task) {
        this.goods_side_task = goods_side_task;
    }

    public ConsumptiveTask getConsumptive_task() {
        return consumptive_task;
    }

    public void setConsumptive_task(ConsumptiveTask consumptive_task) {
        this.consumptive_task = consumptive_task;
    }

    public int getConsumptive_id() {
        return consumptive_id;
    }

    public void setConsumptive_id(int consumptive_id) {
        this.consumptive_id = consumptive_id;
    }


    public int getConsumptive_task_id() {
        return consumptive_task_id;
    }

    public void setConsumptive_task_id(int consumptive_task_id) {
        this.consumptive_task_id = consumptive_task_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getOrder_stage() {
        return order_stage;
    }

    public void setOrder_stage(int order_stage) {
        this.order_stage = order_stage;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getGoods_side_id() {
        return goods_side_id;
    }

    public void setGoods_side_id(int goods_side_id) {
        this.goods_side_id = goods_side_id;
    }


    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public int getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(int staff_id) {
        this.staff_id = staff_id;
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

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public int getGoods_side_task_id() {
        return goods_side_task_id;
    }

    public void setGoods_side_task_id(int goods_side_task_id) {
        this.goods_side_task_id = goods_side_task_id;
    }


    /**
     * Leaves every int at 0 and every String and nested object null, ready to be filled through
     * the setters.
     */
    public CarOrderBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.consumptive_id);
        dest.writeInt(this.consumptive_task_id);
        dest.writeInt(this.goods_id);
        dest.writeInt(this.isinvoice);
        dest.writeInt(this.order_stage);
        dest.writeString(this.site_name);
        dest.writeInt(this.pay_status);
        dest.writeInt(this.money);
        dest.writeInt(this.goods_side_id);
        dest.writeString(this.publish_time);
        dest.writeInt(this.staff_id);
        dest.writeString(this.car_number);
        dest.writeInt(this.id);
        dest.writeInt(this.state);
        dest.writeInt(this.task_type);
        dest.writeInt(this.car_id);
        dest.writeInt(this.unit_id);
        dest.writeInt(this.goods_side_task_id);
        // writeParcelable records the nested object's class name ahead of its contents so the
        // reader can find its CREATOR; flags are passed down unchanged.
        dest.writeParcelable(this.goods_side_task, flags);
        dest.writeParcelable(this.consumptive_task, flags);
        dest.writeString(this.create_staff_phone);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. It is protected so that
     * outside code builds instances from a parcel through CREATOR.
     */
    protected CarOrderBean(Parcel in) {
        this.consumptive_id = in.readInt();
        this.consumptive_task_id = in.readInt();
        this.goods_id = in.readInt();
        this.isinvoice = in.readInt();
        this.order_stage = in.readInt();
        this.site_name = in.readString();
        this.pay_status = in.readInt();
        this.money = in.readInt();
        this.goods_side_id = in.readInt();
        this.publish_time = in.readString();
        this.staff_id = in.readInt();
        this.car_number = in.readString();
        this.id = in.readInt();
        this.state = in.readInt();
        this.task_type = in.readInt();
        this.car_id = in.readInt();
        this.unit_id = in.readInt();
        this.goods_side_task_id = in.readInt();
        // Each nested type's class loader is supplied so the class name recorded in the parcel can
        // be resolved on read.
        this.goods_side_task = in.readParcelable(FindGoodsBean.class.getClassLoader());
        this.consumptive_task = in.readParcelable(ConsumptiveTask.class.getClassLoader());
        this.create_staff_phone = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild single instances and
     * arrays from a parcel.
     */
    public static final Creator<CarOrderBean> CREATOR = new Creator<CarOrderBean>() {
        @Override
        public CarOrderBean createFromParcel(Parcel source) {
            return new CarOrderBean(source);
        }

        @Override
        public CarOrderBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new CarOrderBean[size];
        }
    };
}
