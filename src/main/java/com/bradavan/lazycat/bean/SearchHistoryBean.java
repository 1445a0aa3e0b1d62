package com.bradavan.lazycat.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One search keyword kept on the device, with the time it was last searched.
 */
public class SearchHistoryBean extends LitePalSupport {
    private long time;
    private String title;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(long time, String title) {
        this.time = time;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
