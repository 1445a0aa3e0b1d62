package com.bradavan.lazycat.bean;

/**
 * One home-page banner: its image and the id of the book it opens.
 */
public class BannerBean {
    private int id;
    private String cover;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }
}
