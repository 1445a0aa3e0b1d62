/*
 * View side of the play page: the calls the presenter makes to show progress, the cover and its
 * blurred background, song and album info, share data, collect results and recommended shelf
 * books.
 */
package com.bradavan.lazycat.ui.music.playpage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.ShareBean;
import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

public interface PlayPageView extends PageView {
    void updateProgress(long current, long duration);

    void updateCover(Bitmap cover);

    /**
     * isInit is the init argument passed to updateNowPlaying, handed through unchanged.
     */
    void updateBlurBackground(Drawable background, Boolean isInit);

    void showShare(ShareBean bean);

    void showAlbumDetail(AlbumBean bean);

    void showMusicInfo(MusicBean song);

    void showCollectResult(boolean succeeded, String message);

    void showShelfBooks(List<? extends BookShelfSyncBean> list);
}
