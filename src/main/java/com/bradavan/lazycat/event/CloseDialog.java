/*
 * Holds no state, so every instance is alike and only its type carries meaning.
 */
package com.bradavan.lazycat.event;

public final class CloseDialog {

    public CloseDialog() {
    }
}
