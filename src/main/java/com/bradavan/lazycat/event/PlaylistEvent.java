/*
 * Holds no fields, so every instance is the same apart from identity.
 */
package com.bradavan.lazycat.event;

public final class PlaylistEvent {

    public PlaylistEvent() {
    }
}
