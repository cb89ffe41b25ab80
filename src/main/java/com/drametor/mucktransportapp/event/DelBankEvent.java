/*
 * Holds one int id fixed by the constructor; there is no setter.
 */
package com.drametor.mucktransportapp.event;

public class DelBankEvent {

    private int id;

    public DelBankEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
