/*
 * Holds an int res, a name and a tag, and a type string that only the four-argument constructor
 * fills; the three-argument form leaves it null.
 */
package com.drametor.mucktransportapp.bean;

public class ItemEntity {

    private int res;
    private String name;
    private String tag;
    private String type;

    public ItemEntity(int res, String name, String tag) {
        this.res = res;
        this.name = name;
        this.tag = tag;
    }

    public ItemEntity(int res, String name, String tag, String type) {
        this.res = res;
        this.name = name;
        this.tag = tag;
        this.type = type;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
