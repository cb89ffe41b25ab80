/*
 * Groups a time label with a list of RatioBean entries. The list may be null, since nothing here
 * sets it.
 */
package com.drametor.mucktransportapp.bean;

import java.util.List;

public class Proportion {

    private String time;
    private List<RatioBean> list;

    public String getTime() {
        return time;
    }

    public List<RatioBean> getList() {
        return list;
    }
}
