/*
 * Records one subscription as an album id and a chapter id, both boxed Longs that stay null until
 * set, saved as a LitePal row and Serializable so a whole instance can be passed along.
 */
package com.bradavan.lazycat.bean.lazy;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public final class SubscribBean extends LitePalSupport implements Serializable {
    private Long albumId;
    private Long chapter_id;

    public final Long getAlbumId() {
        return this.albumId;
    }

    public final Long getChapter_id() {
        return this.chapter_id;
    }

    public final void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public final void setChapter_id(Long chapter_id) {
        this.chapter_id = chapter_id;
    }
}
