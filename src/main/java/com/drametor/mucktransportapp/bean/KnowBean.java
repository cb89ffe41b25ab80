/*
 * Holds a title and an img string, read only through getters.
 */
package com.drametor.mucktransportapp.bean;

public class KnowBean {

    private String title;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
