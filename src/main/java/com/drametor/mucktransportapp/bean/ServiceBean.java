/*
 * Holds three service phone numbers as strings, for goods, car and con, readable through getters
 * only.
 */
package com.drametor.mucktransportapp.bean;

public class ServiceBean {

    private String goods_service_phone;
    private String car_service_phone;
    private String con_service_phone;

    public String getGoods_service_phone() {
        return goods_service_phone;
    }

    public String getCar_service_phone() {
        return car_service_phone;
    }

    public String getCon_service_phone() {
        return con_service_phone;
    }
}
