/*
 * Holds a boxed Integer status, so null can be carried as well as a number.
 */
package com.drametor.mucktransportapp.event;

public class OrdersEvent {

    private Integer status;

    public OrdersEvent(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
