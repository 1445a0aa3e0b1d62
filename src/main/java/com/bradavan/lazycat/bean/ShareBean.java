/*
 * Holds a book name and share URL as strings, both null until set.
 */
package com.bradavan.lazycat.bean;

public class ShareBean {
    private String book_name,share_url;

    public String getBook_name() {
        return book_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

}
