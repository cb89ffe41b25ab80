/*
 * Holds a name and a check flag that setCheck can toggle, built through one of three constructors;
 * fields a constructor does not take keep their defaults, id 0 and check false.
 */
package com.drametor.mucktransportapp.bean;

public class ConditionEntity {

    private int id;
    private String name;
    private boolean check;

    public ConditionEntity(String name) {
        this.name = name;
    }

    public ConditionEntity(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public ConditionEntity(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
