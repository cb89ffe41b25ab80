/*
 * Holds a single value as a string, readable only through its getter.
 */
package com.drametor.mucktransportapp.bean;

public class TaxRate {

    private String value;

    public String getValue() {
        return value;
    }
}
