/*
 * Holds one page of song search results: the songs, an elapsed duration and a nextPager token.
 */
package com.bradavan.lazycat.bean;

import com.bradavan.lazycat.bean.lazy.MusicBean;

import java.util.List;

public final class SearchResult {
    private List<MusicBean> songs;
    private long duration;
    /**
     * Starts empty while songs starts null, so an unset result has a non-null pager and a null
     * list.
     */
    private String nextPager = "";


    public final List<MusicBean> getSongs() {
        return this.songs;
    }

    public final void setSongs(List<MusicBean> songs) {
        this.songs = songs;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final String getNextPager() {
        return this.nextPager;
    }

    public final void setNextPager(String nextPager) {
        this.nextPager = nextPager;
    }
}
