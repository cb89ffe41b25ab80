/*
 * Wraps one EmployeeBean fixed at construction and exposed read-only; a null argument is stored as
 * given.
 */
package com.drametor.mucktransportapp.event;

import com.drametor.mucktransportapp.bean.EmployeeBean;

public class ClickEvent {

    private EmployeeBean item;

    public ClickEvent(EmployeeBean item) {
        this.item = item;
    }

    public EmployeeBean getItem() {
        return item;
    }
}
