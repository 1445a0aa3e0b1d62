package com.bradavan.lazycat.ui.main.fragment.listen.listenhistory;

import com.bradavan.lazycat.bean.HistoryBean;
import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

/**
 * The listening history page.
 */
public interface IListenHistoryView extends PageView {

    /** The server's history; the page lists the history kept on this device. */
    void showHistoryList(List<HistoryBean> booksBeans);

    /** The history kept on this device, last read first. */
    void showAlbumHistory(List<AlbumBean> booksBeans);

    /** Shows the empty state. */
    void showLoadError();

    /** The album's chapters are stored; play from the chapter last heard. */
    void showPlayList(int albumid, String bookName, int chapter, List<MusicBean> musicList);
}
