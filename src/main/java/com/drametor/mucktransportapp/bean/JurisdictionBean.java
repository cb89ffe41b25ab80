/*
 * Holds an int id, personnel_ids and position_id as strings and an int is_cash_pledge, each with a
 * getter and setter and no further logic.
 */
package com.drametor.mucktransportapp.bean;

public class JurisdictionBean {

    private int id;
    private String personnel_ids;
    private String position_id;
    /**
     * An int, so a value absent from the source reads as 0 rather than null.
     */
    private int is_cash_pledge;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPersonnel_ids() {
        return personnel_ids;
    }

    public void setPersonnel_ids(String personnel_ids) {
        this.personnel_ids = personnel_ids;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public int getIs_cash_pledge() {
        return is_cash_pledge;
    }

    public void setIs_cash_pledge(int is_cash_pledge) {
        this.is_cash_pledge = is_cash_pledge;
    }
}
