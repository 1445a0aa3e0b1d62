/*
 * Plain holder for one book search result: names, covers, class names, intro, status and ids, all
 * as strings with no checks. Each field stays null until its setter runs.
 */
package com.bradavan.lazycat.bean;

public class SearchBean {
    private String book_name;
    private String author_name;
    private String book_cover;
    private String book_cover_square;
    private String class_name;
    private String subclass_name;
    private String book_intro;
    private String book_status;
    /**
     * Ids are strings, so callers compare them with equals rather than as numbers.
     */
    private String book_id;
    /**
     * May be null when unset, which callers opening a first chapter must handle.
     */
    private String first_chapter_id;

    public String getAuthor_name() {
        return author_name;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public String getBook_cover_square() {
        return book_cover_square;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_intro() {
        return book_intro;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_status() {
        return book_status;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getFirst_chapter_id() {
        return first_chapter_id;
    }

    public String getSubclass_name() {
        return subclass_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBook_cover(String book_cover) {
        this.book_cover = book_cover;
    }

    public void setBook_cover_square(String book_cover_square) {
        this.book_cover_square = book_cover_square;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_intro(String book_intro) {
        this.book_intro = book_intro;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setFirst_chapter_id(String first_chapter_id) {
        this.first_chapter_id = first_chapter_id;
    }

    public void setSubclass_name(String subclass_name) {
        this.subclass_name = subclass_name;
    }

}
