/*
 * Holds no fields, so any instance stands for the same thing as any other.
 */
package com.bradavan.lazycat.event;

public final class NeedPayEvent {

    public NeedPayEvent() {
    }
}
