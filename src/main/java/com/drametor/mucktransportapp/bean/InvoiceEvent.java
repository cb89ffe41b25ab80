/*
 * Wraps a list of InvoiceBean passed in at construction; getList returns that same list object,
 * not a copy.
 */
package com.drametor.mucktransportapp.bean;

import java.util.List;

public class InvoiceEvent {

    private List<InvoiceBean> list;

    public InvoiceEvent(List<InvoiceBean> list) {
        this.list = list;
    }

    public List<InvoiceBean> getList() {
        return list;
    }
}
