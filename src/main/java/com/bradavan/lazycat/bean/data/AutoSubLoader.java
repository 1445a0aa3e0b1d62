/*
 * Stores per-album auto-subscribe settings as AutoSubBean rows through LitePal. Rows are looked
 * up, upserted and cleared by album id, and listed newest id first.
 */
package com.bradavan.lazycat.bean.data;

import com.bradavan.lazycat.bean.AutoSubBean;

import java.util.List;

import org.litepal.LitePal;

public final class AutoSubLoader {
    public static final AutoSubLoader INSTANCE = new AutoSubLoader();

    private AutoSubLoader() {
    }


    public final void deleAllList() {
        LitePal.deleteAll(AutoSubBean.class);
    }


    /**
     * Returns the first row for the album, or null when there is none.
     */
    public final AutoSubBean findAutoSubBean(long albumId) {
        return LitePal.where("albumId= ? ", String.valueOf(albumId)).findFirst(AutoSubBean.class);
    }

    public final List<AutoSubBean> getAllSearchInfo() {
        List find = LitePal.order("id desc").find(AutoSubBean.class);
        return find;
    }

    public final boolean updateAutoSubInfo(long autoSubId, String book_name, boolean isautoSub, String b_name) {
        // autoSubId is both the bean's first constructor argument and the albumid match value; the
        // boolean is LitePal's saveOrUpdate result.
        return new AutoSubBean(autoSubId, book_name, isautoSub, b_name).saveOrUpdate("albumid =  " + autoSubId);
    }
}
