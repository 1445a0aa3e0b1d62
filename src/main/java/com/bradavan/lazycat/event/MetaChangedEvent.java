/*
 * Carries one MusicBean reference, set at construction and replaceable through setMusic. The
 * reference is stored and returned as given, null included.
 */
package com.bradavan.lazycat.event;

import com.bradavan.lazycat.bean.lazy.MusicBean;

public final class MetaChangedEvent {

    private MusicBean music;

    public MetaChangedEvent(MusicBean music) {
        this.music = music;
    }

    public final MusicBean getMusic() {
        return this.music;
    }

    public final void setMusic(MusicBean musicBean) {
        this.music = musicBean;
    }
}
