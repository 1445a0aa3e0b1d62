package com.bradavan.lazycat.ui.main.fragment.listen.collection;

import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrito.audioapp.R;

import app.format.CoverLoader;
import app.format.TimeFormatter;

/**
 * One shelf book a row: cover, name, latest chapter and the day it was updated.
 */
public final class CollectionAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    public CollectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {
        CoverLoader.INSTANCE.loadCover(mContext, item.getCover(), helper.getView(R.id.img_collection_item_cover));
        helper.setText(R.id.text_collection_item_name, item.getTitle());
        helper.setText(R.id.text_collection_item_title, item.getLast_chapter_title());
        // update_time is in milliseconds; albums stored before the shelf sync have none.
        Long updateTime = item.getUpdate_time();
        helper.setText(R.id.text_collection_item_time, updateTime != null && updateTime > 0 ? TimeFormatter.INSTANCE.formatDate(updateTime) : "");
    }
}
