/*
 * Holds a list of album entries together with a next value and a total, and keeps every DataBean
 * field as a string. Accessors store and return values without parsing, so the caller must convert
 * counts, costs and ids.
 */
package com.bradavan.lazycat.bean;

import java.util.List;

public class FixedAlbumBean {

    /**
     * An int that reads 0 when unset, while total beside it is a String. Comparing them needs a
     * parse such as Integer.parseInt(total), which throws NumberFormatException on null or
     * non-numeric text.
     */
    private int next;
    private String total;
    /**
     * Null until setData is called, and getData hands back the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getNext() {
        return next;
    }

    public String getTotal() {
        return total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class DataBean {
        /**
         * All ten fields are strings with no defaults, so any of them can be null, including
         * numeric-looking ones like count, cost_num and premium.
         */
        private String caption;
        private String category;
        private String count;
        private String cost_num;
        private String cost_type;
        private String cover;
        /**
         * Both cover and book_cover_square are kept, and the class does not fall back from one to
         * the other.
         */
        private String book_cover_square;
        private String id;
        private String premium;
        private String title;

        public String getBook_cover_square() {
            return book_cover_square;
        }

        public String getCaption() {
            return caption;
        }

        public String getCategory() {
            return category;
        }

        public String getCost_num() {
            return cost_num;
        }

        public String getCost_type() {
            return cost_type;
        }

        public String getCount() {
            return count;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getPremium() {
            return premium;
        }

        public String getTitle() {
            return title;
        }

        public void setBook_cover_square(String book_cover_square) {
            this.book_cover_square = book_cover_square;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCost_num(String cost_num) {
            this.cost_num = cost_num;
        }

        public void setCost_type(String cost_type) {
            this.cost_type = cost_type;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
