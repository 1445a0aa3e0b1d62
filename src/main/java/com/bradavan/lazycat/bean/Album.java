/*
 * Plain data holder for one album, with a getter and setter per field and no logic between them.
 * Text fields start as empty strings and numbers at zero, so a fresh Album never returns null
 * unless a setter is given null.
 */
package com.bradavan.lazycat.bean;

/**
 * 专辑数据类
 */
public final class Album {
    /**
     * cover
     */
    private String cover = "";
    /**
     * book_cover_square
     */
    private String book_cover_square = "";
    /**
     * count
     */
    private int count;
    /**
     * category
     */
    private String category = "";
    /**
     * first_episode_id
     */
    private String first_episode_id = "";
    /**
     * id
     */
    private long id;
    /**
     * now_time
     */
    private int now_time;
    /**
     * purchase_count
     */
    private int purchase_count;
    /**
     * title
     */
    private String title = "";
    /**
     * caption
     */
    private String caption = "";
    /**
     * last_chapter_id
     */
    private String last_chapter_id = "";
    /**
     * last_chapter_title
     */
    private String last_chapter_title = "";
    /**
     * limit_end_time
     */
    private String limit_end_time = "";
    /**
     * author
     */
    private String author = "";
    /**
     * book_status
     */
    private String book_status = "";
    /**
     * detail_desc
     */
    private String detail_desc = "";

    public final String getDetail_desc() {
        return detail_desc;
    }

    public final void setDetail_desc(String detail_desc) {
        this.detail_desc = detail_desc;
    }

    public final String getAuthor() {
        return author;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final String getBook_status() {
        return book_status;
    }

    public final void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public final String getCaption() {
        return caption;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Text, as in BookLoveBean, where last_chapter_id starts as null rather than empty.
     */
    public final String getLast_chapter_id() {
        return last_chapter_id;
    }

    public final void setLast_chapter_id(String last_chapter_id) {
        this.last_chapter_id = last_chapter_id;
    }

    public final String getLast_chapter_title() {
        return last_chapter_title;
    }

    public final void setLast_chapter_title(String last_chapter_title) {
        this.last_chapter_title = last_chapter_title;
    }

    public final String getLimit_end_time() {
        return limit_end_time;
    }

    public final void setLimit_end_time(String limit_end_time) {
        this.limit_end_time = limit_end_time;
    }

    public final int getNow_time() {
        return now_time;
    }

    public final void setNow_time(int now_time) {
        this.now_time = now_time;
    }

    /**
     * Starts at zero, so an unset value and a real zero cannot be told apart.
     */
    public final int getPurchase_count() {
        return purchase_count;
    }

    public final void setPurchase_count(int purchase_count) {
        this.purchase_count = purchase_count;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getCover() {
        return cover;
    }

    /**
     * Accepts null, which replaces the empty-string default, so the matching getter can return
     * null after such a call; no setter here checks its argument.
     */
    public final void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returned as text here, while AudioInfoBean keeps first_episode_id as an int. Copying between
     * the two needs a parse, which fails on non-numeric text.
     */
    public final String getFirst_episode_id() {
        return first_episode_id;
    }

    public final void setFirst_episode_id(String first_episode_id) {
        this.first_episode_id = first_episode_id;
    }

    /**
     * Zero both when never set and when set to zero.
     */
    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * A long here, matching AutoSubBean's albumId, while AudioInfoBean.id is an int. Values above
     * 2147483647 do not fit there.
     */
    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Set separately from cover; neither falls back to the other when empty.
     */
    public final String getBook_cover_square() {
        return book_cover_square;
    }

    public final void setBook_cover_square(String book_cover_square) {
        this.book_cover_square = book_cover_square;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
