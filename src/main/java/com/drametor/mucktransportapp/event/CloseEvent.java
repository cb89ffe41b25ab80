/*
 * Holds one boolean flag fixed by the constructor; there is no setter.
 */
package com.drametor.mucktransportapp.event;

public class CloseEvent {

    private boolean agree;

    public CloseEvent(boolean agree) {
        this.agree = agree;
    }

    public boolean isAgree() {
        return agree;
    }
}
