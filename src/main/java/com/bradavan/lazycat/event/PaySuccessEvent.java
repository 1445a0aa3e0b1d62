/*
 * Holds no state, so a new instance and a reused one are interchangeable.
 */
package com.bradavan.lazycat.event;

public final class PaySuccessEvent {

    public PaySuccessEvent() {
    }
}
