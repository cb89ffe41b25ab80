/*
 * Holds a coupon's name, a money amount as a double and an end_time string, read only through
 * getters.
 */
package com.drametor.mucktransportapp.bean;

public class Coupon {

    private String name;
    private double money;
    private String end_time;

    public String getName() {
        return name;
    }

    public double getMoney() {
        return money;
    }

    public String getEnd_time() {
        return end_time;
    }
}
