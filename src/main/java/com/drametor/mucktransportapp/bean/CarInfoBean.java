/*
 * Pairs a Counts holder with an EmployeeBean userStaff, each read only through its getter.
 */
package com.drametor.mucktransportapp.bean;

public class CarInfoBean {

    private Counts count;
    private EmployeeBean userStaff;

    public Counts getCount() {
        return count;
    }

    public EmployeeBean getUserStaff() {
        return userStaff;
    }
}
