/*
 * Per-album subscription record stored through LitePal, keyed by an album id and carrying two
 * names and a subscribed flag.
 */
package com.bradavan.lazycat.bean;

import org.litepal.crud.LitePalSupport;

public final class AutoSubBean extends LitePalSupport {
    private long albumId;
    private String book_name;
    private String b_name;
    private boolean is_subscribe;

    /**
     * The arguments run in a different order from the fields, with is_subscribe third and b_name
     * last. Swapping the two string arguments still compiles and stores them in the wrong fields.
     */
    public AutoSubBean(long albumId, String book_name, boolean is_subscribe, String b_name) {
        super();
        this.albumId = albumId;
        this.book_name = book_name;
        this.is_subscribe = is_subscribe;
        this.b_name = b_name;
    }

    /**
     * The boolean getter is named is_subscribe() and pairs with set_subscribe, rather than
     * standard bean accessor names.
     */
    public final boolean is_subscribe() {
        return is_subscribe;
    }

    public final void set_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public final String getBook_name() {
        return book_name;
    }

    public final void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public final long getAlbumId() {
        return albumId;
    }

    public final void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public final String getB_name() {
        return b_name;
    }

    public final void setB_name(String b_name) {
        this.b_name = b_name;
    }
}
