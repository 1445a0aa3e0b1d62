/*
 * Holds an immutable int count; extending LitePalSupport lets the LitePal ORM store instances.
 */
package com.bradavan.lazycat.bean;

import org.litepal.crud.LitePalSupport;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocketOnlineEvent extends LitePalSupport {
    private final int num;

    public final int getNum() {
        return this.num;
    }

    public SocketOnlineEvent(int num) {
        this.num = num;
    }

    public SocketOnlineEvent() {
        this(0);
    }

    // Fills in the default for the argument flagged in mask
    public SocketOnlineEvent(int num, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 makes num 0 whatever is passed.
        this((mask & 1) != 0 ? 0 : num);
    }

}
