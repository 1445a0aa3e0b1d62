/*
 * Holds no fields, so no instance carries any data once it is constructed.
 */
package com.bradavan.lazycat.event;

import com.bradavan.lazycat.bean.lazy.MusicBean;

public final class InfoChangeEvent {

    public InfoChangeEvent(MusicBean music) {
    }
}
