/*
 * Holds a volume exactly as the String passed in, with no parsing or checking.
 */
package com.drametor.mucktransportapp.event;

public class SureGoodsEvent {

    private String volume;

    public SureGoodsEvent(String volume) {
        this.volume = volume;
    }

    public String getVolume() {
        return volume;
    }
}
