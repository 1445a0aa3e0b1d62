/*
 * Holds one record of book details (name, intro, cover images, status, chapter count and the
 * latest chapter) as plain fields behind getters and setters, with no logic beyond storing values
 * and printing them. Every value except the id and the update timestamp is kept as a String, so
 * any parsing or comparison of counts or dates happens outside this class.
 */
package com.bradavan.lazycat.bean;

public class UpdateMyBean {

    private String book_chapters;
    private String book_checked;
    private String book_cover;
    private String book_cover_square;
    /**
     * Boxed Long, so it stays null until set and toString then prints book_id=null.
     */
    private Long book_id;
    private String book_intro;
    private String book_name;
    private String book_status;
    private String book_update;
    /**
     * Primitive long, so an unset record reads 0 rather than null; both setters below write this
     * one field.
     */
    private long book_update_timestamp;
    private String last_chapter_id;
    private String last_chapter_title;
    private String section_id;

    public String getBook_chapters() {
        return book_chapters;
    }

    public void setBook_chapters(String book_chapters) {
        this.book_chapters = book_chapters;
    }

    public String getBook_checked() {
        return book_checked;
    }

    public void setBook_checked(String book_checked) {
        this.book_checked = book_checked;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public void setBook_cover(String book_cover) {
        this.book_cover = book_cover;
    }

    public String getBook_cover_square() {
        return book_cover_square;
    }

    public void setBook_cover_square(String book_cover_square) {
        this.book_cover_square = book_cover_square;
    }

    public Long getBook_id() {
        return book_id;
    }

    public void setBook_id(Long book_id) {
        this.book_id = book_id;
    }

    public String getBook_intro() {
        return book_intro;
    }

    public void setBook_intro(String book_intro) {
        this.book_intro = book_intro;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public String getBook_update() {
        return book_update;
    }

    public void setBook_update(String book_update) {
        this.book_update = book_update;
    }

    public long getBook_update_timestamp() {
        return book_update_timestamp;
    }

    /**
     * Overload for int arguments: the value is widened to long without loss, so
     * setBook_update_timestamp(1700) stores the same 1700L as the long overload would. A call with
     * an int argument binds here, and a call with a long argument binds to the next method.
     */
    public void setBook_update_timestamp(int book_update_timestamp) {
        this.book_update_timestamp = book_update_timestamp;
    }

    public void setBook_update_timestamp(long book_update_timestamp) {
        this.book_update_timestamp = book_update_timestamp;
    }

    public String getLast_chapter_id() {
        return last_chapter_id;
    }

    public void setLast_chapter_id(String last_chapter_id) {
        this.last_chapter_id = last_chapter_id;
    }

    public String getLast_chapter_title() {
        return last_chapter_title;
    }

    public void setLast_chapter_title(String last_chapter_title) {
        this.last_chapter_title = last_chapter_title;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    @Override
    public String toString() {
        // Lists fields in a different order from their declarations, starting with book_id and
        // book_name. String fields are wrapped in single quotes and numbers are not, so a null
        // name prints as book_name='null', the same text a literal "null" string would give. With
        // book_id 7 and book_name "A", the output starts UpdateMyBean{book_id=7, book_name='A',
        // section_id=...
        return "UpdateMyBean{" +
                "book_id=" + book_id +
                ", book_name='" + book_name + '\'' +
                ", section_id='" + section_id + '\'' +
                ", last_chapter_id='" + last_chapter_id + '\'' +
                ", last_chapter_title='" + last_chapter_title + '\'' +
                ", book_chapters='" + book_chapters + '\'' +
                ", book_update='" + book_update + '\'' +
                ", book_checked='" + book_checked + '\'' +
                ", book_status='" + book_status + '\'' +
                ", book_intro='" + book_intro + '\'' +
                ", book_update_timestamp=" + book_update_timestamp +
                ", book_cover='" + book_cover + '\'' +
                ", book_cover_square='" + book_cover_square + '\'' +
                '}';
    }
}
