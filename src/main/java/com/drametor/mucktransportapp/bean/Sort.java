/*
 * Holds a name and a type string with a check flag. The two-argument constructor leaves check
 * false, and setCheck is the only way to change any state afterwards.
 */
package com.drametor.mucktransportapp.bean;

public class Sort {

    private String name;
    private String type;
    private boolean check;

    public Sort(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public Sort(String name, String type, boolean check) {
        this.name = name;
        this.type = type;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
