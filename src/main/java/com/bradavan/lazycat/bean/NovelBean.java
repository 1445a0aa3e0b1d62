/*
 * Wraps a list of book entries, each holding a name, id, two cover strings, label, intro and word
 * count, all stored as strings that are set and read unchanged.
 */
package com.bradavan.lazycat.bean;

import java.util.List;

public class NovelBean {

    /**
     * The only field. It is null until setData is called, and getData returns the stored list
     * itself, so an empty result and an unset one differ: size 0 versus null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String book_name;
        private String book_cover_square;
        /**
         * book_cover and book_cover_square are independent strings, and neither getter falls back
         * to the other when one is null.
         */
        private String book_cover;
        private String book_id;
        private String book_label;
        private String book_intro;
        /**
         * A String even though it holds a count. Parse it before doing arithmetic, and expect
         * NumberFormatException for null or non-numeric text.
         */
        private String book_words;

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

        public String getBook_words() {
            return book_words;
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

        public void setBook_words(String book_words) {
            this.book_words = book_words;
        }
    }
}
