/*
 * Carries no data; creating it needs no arguments and stores nothing.
 */
package com.bradavan.lazycat.event;

public final class PlayModeEvent {

    public PlayModeEvent() {
    }
}
