/*
 * Holds one history record: book and chapter identifiers and titles, user and site ids, times and
 * a cover, all stored and returned by plain accessors. Every field is a String except readtime,
 * which is a long.
 */
package com.bradavan.lazycat.bean;

public class HistoryBean {

    /**
     * Ids here are strings, unlike BookShelfSyncBean, where book_id is a Long, so matching records
     * across the two needs a conversion.
     */
    private String id;
    private String book_id;
    private String chapter_id;
    private String book_name;
    private String chapter_title;
    private String chapter_code;
    private String user_id;
    /**
     * add_time is a raw string with no format enforced.
     */
    private String add_time;
    /**
     * readtime (a long, 0 when unset) and read_time (a String, null when unset) are separate
     * fields that nothing here keeps in step. getReadtime and getRead_time differ only by the
     * underscore, so check which one a caller means.
     */
    private long readtime;
    private String site_id;
    private String read_time;
    /**
     * Has no default, unlike the book_cover_square fields in BookShelfSyncBean and Chapte, so it
     * reads null until set.
     */
    private String book_cover_square;

    public String getAdd_time() {
        return add_time;
    }

    public String getBook_cover_square() {
        return book_cover_square;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getChapter_code() {
        return chapter_code;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public String getId() {
        return id;
    }

    public String getRead_time() {
        return read_time;
    }

    public long getReadtime() {
        return readtime;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBook_cover_square(String book_cover_square) {
        this.book_cover_square = book_cover_square;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setChapter_code(String chapter_code) {
        this.chapter_code = chapter_code;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }

    public void setReadtime(long readtime) {
        this.readtime = readtime;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
