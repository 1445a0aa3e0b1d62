/*
 * Stores per-chapter MusicBean rows, each identified by the pair of albumId and chapte_id.
 * toMusicBeanForChapte builds a bean from a network Chapte, and saveOrUpdate upserts it and
 * re-reads the stored row. The update methods patch single columns (progress, free flag, uri) and
 * only affect rows that have already been saved, so a chapter must be stored first.
 */
package com.bradavan.lazycat.bean.data;

import android.content.ContentValues;
import android.util.Log;

import com.bradavan.lazycat.bean.Chapte;
import com.bradavan.lazycat.bean.lazy.MusicBean;

import java.util.List;

import kotlin.text.StringsKt;

import org.litepal.LitePal;

public final class MusicLoader {
    public static final MusicLoader INSTANCE = new MusicLoader();

    private MusicLoader() {
    }

    public final void deleAllList() {
        LitePal.deleteAll(MusicBean.class);
    }

    public final List<MusicBean> getMusicList(String albumId) {
        // No order clause, so chapters come back in the database's own order rather than sorted by
        // index.
        List<MusicBean> find = LitePal.where("albumId= ? ", albumId).find(MusicBean.class);
        return find;
    }

    /**
     * Upserts on the album/chapter pair, then queries the same pair again so the caller gets the
     * row as stored rather than the passed object. It returns null if no matching row exists
     * afterwards. The log line joins the save result and the album id.
     */
    public final MusicBean saveOrUpdate(MusicBean musicBean) {
        Log.i("hq", "saveOrUpdateAsync:");
        StringBuilder sb = new StringBuilder();
        sb.append("saveOrUpdateAsync:");
        sb.append(musicBean.saveOrUpdate("albumId= " + musicBean.getAlbumId() + " and chapte_id= " + musicBean.getChapte_id()));
        sb.append(musicBean.getAlbumId());
        sb.append("--");
        Log.i("hq", sb.toString());
        Object findFirst = LitePal.where("albumId= " + musicBean.getAlbumId() + " and chapte_id= " + musicBean.getChapte_id()).findFirst(MusicBean.class);
        return (MusicBean) findFirst;
    }

    /**
     * Stores the chapter's playback position and stamps read_time with the current time; nothing
     * is written if the chapter row is missing.
     */
    public final void saveReadProgress(long albumId, int chapteId, long readDuration) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("read_duration", Long.valueOf(readDuration));
        contentValues.put("read_time", Long.valueOf(System.currentTimeMillis()));
        LitePal.updateAll(MusicBean.class, contentValues, "albumId= " + albumId + " and chapte_id =" + chapteId);
    }

    /**
     * freeLimit is not read from the Chapte; it is supplied by the caller and copied onto the
     * bean.
     */
    public final MusicBean toMusicBeanForChapte(Chapte chapte, long albumId, boolean freeLimit) {
        MusicBean musicBean = new MusicBean();
        musicBean.setAlbumId(albumId);
        musicBean.setChapte_id(chapte.getId());

        CharSequence title = chapte.getTitle();

        // Titles lacking the episode marker get the episode index prefixed; blank titles get only the index
        musicBean.setTitle(((title == null || title.length() == 0) || !StringsKt.startsWith(chapte.getTitle(), "\u7b2c", false))
        ? (chapte.getTitle() == null || StringsKt.isBlank(chapte.getTitle())) ?
                        "\u7b2c" + chapte.getIndex() + "\u96c6 " :
                        "\u7b2c" + chapte.getIndex() + "\u96c6 " + chapte.getTitle()
        :  chapte.getTitle());
        musicBean.setIndex(chapte.getIndex());
        musicBean.setCoverUri(chapte.getBook_cover_square());
        musicBean.setDuration(chapte.getDuration());
        musicBean.setFree(chapte.getFree());
        musicBean.setPrice(chapte.getPrice());
        musicBean.setPlay_time(chapte.getPlay_time());
        musicBean.setValid_time(chapte.getValid_time());
        musicBean.setExpiry_time(chapte.getExpiry_time());
        // The publish timestamp is copied without any scaling.
        musicBean.setUpdate_time(chapte.getPubtime_timestamp());
        musicBean.set_freelimit(freeLimit);
        return musicBean;

    }

    /**
     * Flags one chapter as free once it may be played without payment.
     */
    public final void updateMusicFree(long albumId, int chapteId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("free", true);
        LitePal.updateAll(MusicBean.class, contentValues, "albumId= " + albumId + " and chapte_id =" + chapteId);
    }

    /**
     * Stores the resolved playback uri on the chapter row for later use.
     */
    public final void updateMusicUrl(long albumId, int chapteId, String url) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("uri", url);
        LitePal.updateAll(MusicBean.class, contentValues, "albumId= " + albumId + " and chapte_id =" + chapteId);
    }
}
