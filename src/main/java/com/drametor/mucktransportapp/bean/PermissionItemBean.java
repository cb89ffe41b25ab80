/*
 * Pairs a permission id and description with a check flag. Only check has a setter, so it is the
 * one field a caller can toggle.
 */
package com.drametor.mucktransportapp.bean;

public class PermissionItemBean {

    private int id;
    private String description;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
