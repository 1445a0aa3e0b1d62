/*
 * Carries no data; only the type is meaningful to anyone who receives it.
 */
package com.bradavan.lazycat.event;

public final class RefreshAmount {

    public RefreshAmount() {
    }
}
