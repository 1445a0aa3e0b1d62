/*
 * Holds no state; every instance is identical, and only the type itself distinguishes it.
 */
package com.bradavan.lazycat.event;

public final class LogoutRxBusBean {

    public LogoutRxBusBean() {
    }
}
