/*
 * Pairs an int type code with an OilBean; both are fixed at construction and have no setters.
 */
package com.drametor.mucktransportapp.event;

import com.drametor.mucktransportapp.bean.OilBean;

public class OilEvent {

    private int type;
    private OilBean bean;

    public OilEvent(int type, OilBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public OilBean getBean() {
        return bean;
    }
}
