/*
 * Groups an order with its goods-side task, consumptive task and car as four nested Parcelables so
 * they can be passed in one piece. Only getters are offered, and the Parcel constructor is the
 * only shown code that sets the fields.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfoBean implements Parcelable {

    private OrderBean order;
    private FindGoodsBean goodsSideTask;
    private ConsumptiveTask consumptiveTask;
    private CarBean car;

    public OrderInfoBean() {
    }

    public OrderBean getOrder() {
        return order;
    }

    public FindGoodsBean getGoodsSideTask() {
        return goodsSideTask;
    }

    public ConsumptiveTask getConsumptiveTask() {
        return consumptiveTask;
    }

    public CarBean getCar() {
        return car;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each member is written as a Parcelable, so a null member is recorded as null and comes
        // back as null rather than failing.
        dest.writeParcelable(this.order, flags);
        dest.writeParcelable(this.goodsSideTask, flags);
        dest.writeParcelable(this.consumptiveTask, flags);
        dest.writeParcelable(this.car, flags);
    }

    protected OrderInfoBean(Parcel in) {
        // Reads back in the write order, each member with its own class's loader so the nested
        // type can be found.
        this.order = in.readParcelable(OrderBean.class.getClassLoader());
        this.goodsSideTask = in.readParcelable(FindGoodsBean.class.getClassLoader());
        this.consumptiveTask = in.readParcelable(ConsumptiveTask.class.getClassLoader());
        this.car = in.readParcelable(CarBean.class.getClassLoader());
    }

    public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel source) {
            return new OrderInfoBean(source);
        }

        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };
}
