/*
 * Holds no fields; instances differ from each other in nothing but identity.
 */
package com.bradavan.lazycat.event;

public final class NeedTwoPayEvent {

    public NeedTwoPayEvent() {
    }
}
