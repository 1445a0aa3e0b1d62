/*
 * Holds one chapter entry with its numeric id, position, time and price values, display strings
 * and a free flag. All of these are read and written through final accessors that store and return
 * values unchanged.
 */
package com.bradavan.lazycat.bean;

/**
 * Declared final with final methods, so the class cannot be subclassed and its accessors cannot be
 * overridden.
 */
public final class Chapte {
    private int id;
    private int index;
    /**
     * The numeric fields are primitives, so unset values read as 0 and can never be null. This
     * class does not fix the units of its time fields.
     */
    private long duration;
    private long valid_time;
    private long expiry_time;
    private long price;
    private long play_time;
    private long pubtime_timestamp;
    /**
     * The four strings start as "", so a fresh instance returns no null from their getters, though
     * each setter still accepts null.
     */
    private String title = "";
    private String cover = "";
    private String book_cover_square = "";
    private String book_name = "";
    /**
     * Defaults to true, so an instance whose flag is never set counts as free. The getter is named
     * getFree, not isFree.
     */
    private boolean free = true;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final long getValid_time() {
        return this.valid_time;
    }

    public final void setValid_time(long valid_time) {
        this.valid_time = valid_time;
    }

    public final long getExpiry_time() {
        return this.expiry_time;
    }

    public final void setExpiry_time(long expiry_time) {
        this.expiry_time = expiry_time;
    }

    public final long getPrice() {
        return this.price;
    }

    public final void setPrice(long price) {
        this.price = price;
    }

    public final long getPlay_time() {
        return this.play_time;
    }

    public final void setPlay_time(long play_time) {
        this.play_time = play_time;
    }

    public final long getPubtime_timestamp() {
        return this.pubtime_timestamp;
    }

    public final void setPubtime_timestamp(long pubtime_timestamp) {
        this.pubtime_timestamp = pubtime_timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getCover() {
        return this.cover;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final String getBook_cover_square() {
        return this.book_cover_square;
    }

    public final void setBook_cover_square(String book_cover_square) {
        this.book_cover_square = book_cover_square;
    }

    public final String getBook_name() {
        return this.book_name;
    }

    public final void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public final boolean getFree() {
        return this.free;
    }

    public final void setFree(boolean free) {
        this.free = free;
    }
}
