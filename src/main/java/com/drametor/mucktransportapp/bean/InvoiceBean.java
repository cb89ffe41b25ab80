/*
 * Holds one invoice entry: an int id, money as a double, publish_time, outset_title and
 * purpose_title, plus a check flag that is the only field with a setter.
 */
package com.drametor.mucktransportapp.bean;

public class InvoiceBean {

    private int id;
    private double money;
    private String publish_time;
    private String outset_title;
    private String purpose_title;
    private boolean check;

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getOutset_title() {
        return outset_title;
    }

    public String getPurpose_title() {
        return purpose_title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
