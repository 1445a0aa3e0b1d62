/*
 * Callbacks through which the detail presenter pushes results to the screen: album, chapters,
 * share data, subscription, shelf state and the add-to-shelf outcome.
 */
package com.bradavan.lazycat.ui.music.detail;

import com.bradavan.lazycat.bean.ShareBean;
import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.bean.lazy.SubscribeBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

public interface PlaylistDetailView extends PageView {
    void showShare(ShareBean shareBean);

    void showSubscribe(SubscribeBean bean);

    /**
     * state is true with a fixed success message, or false with the server's error message.
     */
    void showAddShelfResult(boolean state, String msg);

    void showAlbum(AlbumBean albumBean);

    void showShelfState(boolean state);

    void showChapters(List<MusicBean> beans);
}
