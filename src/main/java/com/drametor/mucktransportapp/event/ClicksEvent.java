/*
 * Wraps one CarBean fixed at construction and exposed read-only; a null argument is stored as
 * given.
 */
package com.drametor.mucktransportapp.event;

import com.drametor.mucktransportapp.bean.CarBean;

public class ClicksEvent {

    private CarBean item;

    public ClicksEvent(CarBean item) {
        this.item = item;
    }

    public CarBean getItem() {
        return item;
    }
}
