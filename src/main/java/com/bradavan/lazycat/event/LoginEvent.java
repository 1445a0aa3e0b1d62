/*
 * Carries one boolean status, set once in the constructor and only read afterwards.
 */
package com.bradavan.lazycat.event;

public final class LoginEvent {
    private final boolean status;

    public LoginEvent(boolean status) {
        this.status = status;
    }

    public final boolean getStatus() {
        return this.status;
    }
}
