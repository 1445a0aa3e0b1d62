/*
 * Plain holder for a recommendation section read from data, with its books. Unlike StoreRecommend
 * it is mutable, keeps type as a string and keeps limit_time as an int. BooksBean carries each
 * book's text fields as strings and only read_num as an int. Every field stays null or zero until
 * set.
 */
package com.bradavan.lazycat.bean;

import java.util.List;

public class StoreRecommendBean {

    private int id;
    /**
     * An int here, whereas StoreRecommend keeps limit_time as a long.
     */
    private int limit_time;
    private String name;
    /**
     * Stored beside limit_time; any comparison between the two is left to callers.
     */
    private int now_time;
    /**
     * A string, unlike StoreRecommend's int type.
     */
    private String type;
    /**
     * Null until setBooks runs; callers must check before iterating.
     */
    private List<BooksBean> books;

    public List<BooksBean> getBooks() {
        return books;
    }

    public int getId() {
        return id;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public String getName() {
        return name;
    }

    public int getNow_time() {
        return now_time;
    }

    public String getType() {
        return type;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNow_time(int now_time) {
        this.now_time = now_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One book in the section, with no validation on any field.
     */
    public static class BooksBean {

        private String author_name;
        private String book_cover;
        private String book_cover_square;
        private String book_id;
        private String book_intro;
        private String book_label;
        private String book_name;
        private String book_short_intro;
        private String book_status;
        /**
         * Word count kept as a string, so it must be parsed before any arithmetic.
         */
        private String book_words;
        private String first_chapter_id;
        /**
         * The only int field of BooksBean; it defaults to 0.
         */
        private int read_num;
        private String subclass_name;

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

        public String getBook_label() {
            return book_label;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getBook_short_intro() {
            return book_short_intro;
        }

        public String getBook_status() {
            return book_status;
        }

        public String getBook_words() {
            return book_words;
        }

        public String getFirst_chapter_id() {
            return first_chapter_id;
        }

        public int getRead_num() {
            return read_num;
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

        public void setBook_label(String book_label) {
            this.book_label = book_label;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public void setBook_short_intro(String book_short_intro) {
            this.book_short_intro = book_short_intro;
        }

        public void setBook_status(String book_status) {
            this.book_status = book_status;
        }

        public void setBook_words(String book_words) {
            this.book_words = book_words;
        }

        public void setFirst_chapter_id(String first_chapter_id) {
            this.first_chapter_id = first_chapter_id;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public void setSubclass_name(String subclass_name) {
            this.subclass_name = subclass_name;
        }
    }
}
