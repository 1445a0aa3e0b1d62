/*
 * Records which chapters of an album have been subscribed, as SubscribBean rows with one per
 * album/chapter pair, and lists them per album asynchronously.
 */
package com.bradavan.lazycat.bean.data;

import com.bradavan.lazycat.bean.lazy.SubscribBean;

import org.litepal.LitePal;
import org.litepal.crud.async.FindMultiExecutor;

public final class SubscribeLoader {
    public static final SubscribeLoader INSTANCE = new SubscribeLoader();

    private SubscribeLoader() {
    }

    public final void clearAllSubscribe() {
        LitePal.deleteAll(SubscribBean.class);
    }

    /**
     * Rows are matched on the album id string as given, and the list reaches the caller through
     * the executor.
     */
    public final FindMultiExecutor<SubscribBean> getSubscribeList(String albumId) {
        FindMultiExecutor<SubscribBean> findAsync = LitePal.where("albumId= ? ", albumId).findAsync(SubscribBean.class);
        return findAsync;
    }

    public final void saveOrUpdateSubscribe(long albumId, long chapterId) {
        SubscribBean subscribBean = new SubscribBean();
        subscribBean.setAlbumId(albumId);
        subscribBean.setChapter_id(chapterId);
        // The upsert is keyed on the album/chapter pair, so saving the same pair again updates the
        // existing row instead of adding a duplicate.
        subscribBean.saveOrUpdate("albumId = " + albumId + " and chapter_id= " + chapterId);
    }
}
