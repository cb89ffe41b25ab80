/*
 * Pairs a minute count with a proportion value held as a double, with getters only.
 */
package com.drametor.mucktransportapp.bean;

public class RatioBean {

    private int minutes;
    private double proportion;

    public int getMinutes() {
        return minutes;
    }

    public double getProportion() {
        return proportion;
    }
}
