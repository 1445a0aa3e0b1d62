/*
 * Keeps album records (AlbumBean rows stored through LitePal) in step with reading, the bookshelf
 * and server data, and can clear stored search history. Reading history is not a separate table.
 * An album counts as read while its read_time is above 0, and history queries list rows by
 * read_time, newest first. Shelf membership is the isLove flag. The to... converters build unsaved
 * AlbumBean objects from network, sync or history beans, which callers then store with
 * saveOrUpdate keyed by albumId. Methods returning LitePal executors deliver their results through
 * the executor rather than as return values.
 */
package com.bradavan.lazycat.bean.data;

import android.content.ContentValues;
import android.util.Log;

import com.bradavan.lazycat.bean.Album;
import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.HistoryBean;
import com.bradavan.lazycat.bean.SearchHistoryBean;
import com.bradavan.lazycat.bean.lazy.AlbumBean;

import java.util.List;

import kotlin.text.StringsKt;

import org.litepal.LitePal;
import org.litepal.crud.async.FindExecutor;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public final class AlbumLoader {
    /**
     * The single shared instance; the private constructor forces callers through it, and the class
     * itself holds no state.
     */
    public static final AlbumLoader INSTANCE = new AlbumLoader();

    private AlbumLoader() {
    }

    public final void clearAllSearch() {
        LitePal.deleteAll(SearchHistoryBean.class);
    }

    public final void deleAllList() {
        LitePal.deleteAll(AlbumBean.class);
    }

    /**
     * Takes albums out of history without deleting their rows: setting read_time to 0 drops them
     * from the read_time > 0 filters while the shelf flag and chapter progress stay. Each id runs
     * one update, and an empty array changes nothing.
     */
    public final void deletLoaclHistoryList(long[] albumIds) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("read_time", 0);
        for (long albumId : albumIds) {
            LitePal.updateAll(AlbumBean.class, contentValues, "albumId= " + albumId);

        }
    }

    /**
     * The same query as getHistoryList, with the list delivered through the returned executor
     * instead of being returned directly.
     */
    public final FindMultiExecutor<AlbumBean> getAsyncHistoryList() {
        FindMultiExecutor<AlbumBean> findAsync = LitePal.where("read_time >0").order("read_time desc").findAsync(AlbumBean.class);
        return findAsync;
    }


    /**
     * Runs the same lookup as getLoaclIsAddShelf: the first row whose albumId matches, handed to
     * the executor's listener.
     */
    public final FindExecutor<AlbumBean> getBookDetails(long albumId) {
        FindExecutor<AlbumBean> findFirstAsync = LitePal.where("albumId= ? ", String.valueOf(albumId)).findFirstAsync(AlbumBean.class);
        return findFirstAsync;
    }

    public final List<AlbumBean> getBookShelfSyncList() {
        // Shelf albums are those with isLove set, ordered so the most recently read come first.
        List<AlbumBean> find = LitePal.where("isLove =1").order("read_time desc").find(AlbumBean.class);
        return find;
    }

    public final List<AlbumBean> getHistoryList() {
        List<AlbumBean> find = LitePal.where("read_time >0").order("read_time desc").find(AlbumBean.class);
        return find;
    }

    public final FindExecutor<AlbumBean> getLoaclIsAddShelf(long albumId) {
        FindExecutor<AlbumBean> findFirstAsync = LitePal.where("albumId= ? ", String.valueOf(albumId)).findFirstAsync(AlbumBean.class);
        return findFirstAsync;
    }

    public final FindExecutor<AlbumBean> getPlayQueue(String albumId) {
        // The id string is bound as the query argument exactly as given.
        FindExecutor<AlbumBean> findFirstAsync = LitePal.where("albumId= ? ", albumId).findFirstAsync(AlbumBean.class);
        return findFirstAsync;
    }


    /**
     * Logs the bean, then updates any row whose albumId matches or inserts a new row when none
     * does.
     */
    public final void saveBookShelfOrUpdate(AlbumBean albumBean) {
        Log.d("TAG", ">>>>>>>>>>>>album>>>>>"+albumBean.toString());
        albumBean.saveOrUpdate("albumId= " + albumBean.getAlbumId());
    }


    public final void saveOrUpdate(AlbumBean albumBean) {
        albumBean.saveOrUpdate("albumId= " + albumBean.getAlbumId());
    }

    /**
     * Patches the last-read chapter and stamps read_time with the current time, which puts the
     * album at the head of history. It only updates existing rows, so an album never saved gets no
     * progress written.
     */
    public final void saveReadLastChapterProgress(long albumId, int chapterId, String read_last_chapter_name, long duration, int chapterIndex) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("read_last_chapter_duration", Long.valueOf(duration));
        contentValues.put("read_last_chapter_name", read_last_chapter_name);
        contentValues.put("read_last_chapter_id", Integer.valueOf(chapterId));
        contentValues.put("read_time", Long.valueOf(System.currentTimeMillis()));
        contentValues.put("read_last_chapter_index", Integer.valueOf(chapterIndex));
        LitePal.updateAll(AlbumBean.class, contentValues, "albumId= " + albumId);
    }

    /**
     * Field-by-field copy from the network Album. book_status must parse as an int or parseInt
     * throws NumberFormatException, and limit_end_time is converted with toString, so it must not
     * be null.
     */
    public final AlbumBean toAlbumBeanForAlbum(Album album) {
        AlbumBean albumBean = new AlbumBean();
        albumBean.setAlbumId(album.getId());
        albumBean.setCover(album.getBook_cover_square());
        albumBean.setTitle(album.getTitle());
        albumBean.setCount(album.getCount());
        albumBean.setCategory(album.getCategory());
        albumBean.setFirst_episode_id(album.getFirst_episode_id());
        albumBean.setCaption(album.getCaption());
        albumBean.setPurchase_count(album.getPurchase_count());
        albumBean.setDetail_desc(album.getDetail_desc());
        albumBean.setLast_chapter_id(album.getLast_chapter_id());
        albumBean.setLast_chapter_title(album.getLast_chapter_title());
        albumBean.setLimit_end_time(album.getLimit_end_time().toString());
        albumBean.setNow_time(String.valueOf(album.getNow_time()));
        albumBean.setAuthor(album.getAuthor());
        albumBean.setBook_status(Integer.parseInt(album.getBook_status()));
        return albumBean;
    }

    public final AlbumBean toAlbumBeanForBookShelfSyncBean(BookShelfSyncBean bookShelfSyncBean) {
        AlbumBean albumBean = new AlbumBean();
        Long book_id = bookShelfSyncBean.getBook_id();
        // book_id is a Long that gets unboxed here, so a null id throws.
        albumBean.setAlbumId(Long.valueOf(book_id.longValue()));
        CharSequence last_chapter_title = bookShelfSyncBean.getLast_chapter_title();

        // Titles not starting with the chapter marker get the chapter number prefixed
        albumBean.setLast_chapter_title((last_chapter_title == null || last_chapter_title.length() == 0
                || StringsKt.startsWith(bookShelfSyncBean.getLast_chapter_title(), "\u7b2c", false)) ?
                bookShelfSyncBean.getLast_chapter_title()
                : "\u7b2c" + bookShelfSyncBean.getBook_chapters() + "\u7ae0 " + bookShelfSyncBean.getLast_chapter_title());
        Log.d("TAG", ">>>>>>>>>>>>>>>>>>bookShelfSyncBean=-===::" + bookShelfSyncBean.toString());
        String book_name = bookShelfSyncBean.getBook_name();
        albumBean.setTitle(book_name);
        String book_all_chapters = bookShelfSyncBean.getBook_all_chapters();
        // book_all_chapters arrives as text; a non-numeric value throws NumberFormatException.
        albumBean.setCount(Integer.parseInt(book_all_chapters));
        // The sync timestamp is treated as seconds and scaled to milliseconds, e.g. 1700000000
        // becomes 1700000000000.
        albumBean.setUpdate_time(bookShelfSyncBean.getBook_update_timestamp() * 1000);
        String book_cover_square = bookShelfSyncBean.getBook_cover_square();
        albumBean.setCover(book_cover_square);
        // Synced shelf entries are always flagged as loved, so getBookShelfSyncList returns them
        // once saved.
        albumBean.setLove(true);
        return albumBean;
    }


    /**
     * Fills only the id, reading position, read_time, cover and title; other fields keep their
     * defaults. A non-numeric book_id throws NumberFormatException.
     */
    public final AlbumBean toHistoryBeanForAlbum(HistoryBean historyBean) {
        AlbumBean albumBean = new AlbumBean();
        String book_id = historyBean.getBook_id();
        albumBean.setAlbumId(Long.parseLong(book_id));
        albumBean.setRead_last_chapter_index(historyBean.getChapter_code());
        albumBean.setRead_last_chapter_id(historyBean.getChapter_id());
        albumBean.setRead_last_chapter_name(historyBean.getChapter_title());
        albumBean.setRead_time(historyBean.getReadtime());
        String book_cover_square = historyBean.getBook_cover_square();
        albumBean.setCover(book_cover_square);
        String book_name = historyBean.getBook_name();
        albumBean.setTitle(book_name);
        return albumBean;
    }

    /**
     * Sets isLove on the album's existing row asynchronously; it inserts nothing, so an album not
     * yet saved stays off the shelf.
     */
    public final UpdateOrDeleteExecutor upAddShelf(long albumId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("isLove", true);
        UpdateOrDeleteExecutor updateAllAsync = LitePal.updateAllAsync(AlbumBean.class, contentValues, "albumId = " + albumId);
        return updateAllAsync;
    }
}
