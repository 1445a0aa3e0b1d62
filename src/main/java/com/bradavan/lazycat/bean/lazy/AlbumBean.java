/*
 * Holds one album's details, parsed from JSON by Gson and saved as a row through LitePal, together
 * with the user's own listening state, such as the last chapter read and when it was read. Most
 * server fields start as empty strings, so callers get "" rather than null when a key was absent.
 * The listening-state fields start as null until something sets them. Serializable lets a whole
 * instance be passed along with Java serialization, and toString dumps every field for logging.
 */
package com.bradavan.lazycat.bean.lazy;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport gives instances the ORM's save, update and delete calls on a table
 * mapped from these fields; Serializable lets an instance be written with Java serialization, for
 * example into a Bundle.
 */
public final class AlbumBean extends LitePalSupport implements Serializable {
    /**
     * The JSON key "id" fills albumId, so renaming the Java field leaves the wire format
     * unchanged, but changing this annotation breaks parsing of the id.
     */
    @SerializedName("id")
    private long albumId;
    /**
     * Gson builds the object with the no-arg constructor and overwrites only fields whose keys
     * appear, so a missing key keeps "" here, while an explicit JSON null still stores null.
     */
    private String cover = "";
    private String title = "";
    /**
     * A primitive int reads as 0 when the key is absent, so a missing count cannot be told apart
     * from a real count of zero; the same holds for purchase_count.
     */
    private int count;
    private String category = "";
    private String first_episode_id = "";
    private String caption = "";
    private int purchase_count;
    private String detail_desc = "";
    private String author = "";
    private String last_chapter_id = "";
    private String limit_end_time = "";
    private String now_time = "";
    /**
     * Boxed, so null means the value was never set; unboxing isLove() into a boolean while it is
     * null throws NullPointerException.
     */
    private Boolean isLove;
    /**
     * update_time, book_status and read_time are boxed and start as null, so check them before
     * doing arithmetic or comparisons.
     */
    private Long update_time;

    private Integer book_status;

    /**收听的最新的时间*/
    private Long read_time;
    /**
     * Unlike the server string fields above, this field and the read_last_chapter_* fields have no
     * "" default and start as null, so callers must null-check them.
     */
    private String last_chapter_title;

   private String read_last_chapter_id;

    private String read_last_chapter_name;

    /**
     * Index and duration are kept as text, so parse them before comparing numerically: as strings
     * "10" sorts before "9".
     */
    private String read_last_chapter_index;

    private String read_last_chapter_duration;


    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFirst_episode_id() {
        return first_episode_id;
    }

    public void setFirst_episode_id(String first_episode_id) {
        this.first_episode_id = first_episode_id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getPurchase_count() {
        return purchase_count;
    }

    public void setPurchase_count(int purchase_count) {
        this.purchase_count = purchase_count;
    }

    public String getDetail_desc() {
        return detail_desc;
    }

    public void setDetail_desc(String detail_desc) {
        this.detail_desc = detail_desc;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLast_chapter_id() {
        return last_chapter_id;
    }

    public void setLast_chapter_id(String last_chapter_id) {
        this.last_chapter_id = last_chapter_id;
    }

    public String getLimit_end_time() {
        return limit_end_time;
    }

    public void setLimit_end_time(String limit_end_time) {
        this.limit_end_time = limit_end_time;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    /**
     * Returns the boxed field as is, so the result can be null.
     */
    public Boolean isLove() {
        return isLove;
    }

    public void setLove(Boolean love) {
        isLove = love;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public Integer getBook_status() {
        return book_status;
    }

    public void setBook_status(Integer book_status) {
        this.book_status = book_status;
    }


    public Long getRead_time() {
        return read_time;
    }

    public void setRead_time(Long read_time) {
        this.read_time = read_time;
    }

    public String getLast_chapter_title() {
        return last_chapter_title;
    }

    public void setLast_chapter_title(String last_chapter_title) {
        this.last_chapter_title = last_chapter_title;
    }

    public String getRead_last_chapter_id() {
        return read_last_chapter_id;
    }

    public void setRead_last_chapter_id(String read_last_chapter_id) {
        this.read_last_chapter_id = read_last_chapter_id;
    }

    public String getRead_last_chapter_name() {
        return read_last_chapter_name;
    }

    public void setRead_last_chapter_name(String read_last_chapter_name) {
        this.read_last_chapter_name = read_last_chapter_name;
    }

    public String getRead_last_chapter_index() {
        return read_last_chapter_index;
    }

    public void setRead_last_chapter_index(String read_last_chapter_index) {
        this.read_last_chapter_index = read_last_chapter_index;
    }

    public String getRead_last_chapter_duration() {
        return read_last_chapter_duration;
    }

    public void setRead_last_chapter_duration(String read_last_chapter_duration) {
        this.read_last_chapter_duration = read_last_chapter_duration;
    }

    @Override
    public String toString() {
        // Values in the first group are wrapped in quotes and the later ones are not, so an empty
        // cover prints as '' while a null last_chapter_title prints as null.
        return "AlbumBean(albumId=" + albumId + ", cover='" + cover + "', title='" + title + "', count=" + count + ", category='" + category + "', first_episode_id='" + first_episode_id + "', caption='" + caption + "', purchase_count=" + purchase_count + ", detail_desc='" + detail_desc + "', author='" + author + "', last_chapter_id='" + last_chapter_id + "', limit_end_time='" + limit_end_time + "', now_time='" + now_time + "', isLove=" + isLove + ", update_time=" + update_time + ", book_status=" + book_status + ", read_time=" + read_time + ", last_chapter_title=" + last_chapter_title + ", read_last_chapter_id=" + read_last_chapter_id + ", read_last_chapter_name=" + read_last_chapter_name + ", read_last_chapter_index=" + read_last_chapter_index + ", read_last_chapter_duration=" + read_last_chapter_duration + ")";
    }
}
