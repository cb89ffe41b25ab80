/*
 * Pairs an integer id with a unit string, both open to getters and setters, with no other logic.
 */
package com.drametor.mucktransportapp.bean;

public class Unit {

    private int id;
    private String unit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
