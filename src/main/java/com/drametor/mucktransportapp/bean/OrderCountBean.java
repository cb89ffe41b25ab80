/*
 * Holds three integer counts, for goods-side, car and consumptive, each paired with a detail
 * object of its own type. There are only getters and no constructor, so the counts start at zero
 * and the details at null until something fills them.
 */
package com.drametor.mucktransportapp.bean;

public class OrderCountBean {

    private int goodsSide;
    private int car;
    private int consumptive;
    private GoodsCount goodsSideDetail;
    private CarCount carDetail;
    private ConsumptiveCount consumptiveDetail;

    public int getGoodsSide() {
        return goodsSide;
    }

    public int getCar() {
        return car;
    }

    public int getConsumptive() {
        return consumptive;
    }

    public GoodsCount getGoodsSideDetail() {
        return goodsSideDetail;
    }

    public CarCount getCarDetail() {
        return carDetail;
    }

    public ConsumptiveCount getConsumptiveDetail() {
        return consumptiveDetail;
    }
}
