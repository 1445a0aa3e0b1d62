/*
 * Manages the player list as stored CatalogBean rows, read through LitePal. addMusicList passes
 * each MusicBean to addToPlaylist in list order and returns true whatever those calls return.
 * getPlayerList reads only the first stored catalog.
 */
package com.bradavan.lazycat.bean.data;

import com.bradavan.lazycat.bean.lazy.CatalogBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;

import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

public final class PlaylistLoader {
    private static final String TAG = "PlaylistLoader";
    public static final PlaylistLoader INSTANCE = new PlaylistLoader();

    private PlaylistLoader() {
    }


    /**
     * An empty list makes no calls and still returns true.
     */
    public final boolean addMusicList(String pid, List<MusicBean> musicList) {
        Iterator it = musicList.iterator();

        while (it.hasNext()) {
            addToPlaylist(pid, (MusicBean) it.next());
        }
        return true;
    }


    public final boolean addToPlaylist(String pid, MusicBean music) {
        return false;
    }

    public final CatalogBean getPlayerList() {
        List<CatalogBean> findAll = LitePal.findAll(CatalogBean.class);

        // Only the first stored CatalogBean is used. An empty table returns null.
        if (findAll.isEmpty()) {
            return null;
        }
        return findAll.get(0);
    }

    public final void setPlayerList(CatalogBean catalogBean) {
    }


}
