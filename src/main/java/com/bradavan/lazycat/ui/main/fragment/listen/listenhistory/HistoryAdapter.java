package com.bradavan.lazycat.ui.main.fragment.listen.listenhistory;

import android.view.View;

import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrito.audioapp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.format.CoverLoader;
import app.format.TimeFormatter;

/**
 * One book a row: cover, name, the chapter last heard and when. A tap resumes the book; in edit
 * mode each row shows a check box and a tap selects or unselects it instead.
 */
public final class HistoryAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    public interface OnSkipMusicListener {
        void onSkipMusic(long albumid, String albumName, String read_last_chapter_id);
    }

    /** Album ids of the selected rows. */
    private final List<Long> selectedIds = new ArrayList<>();
    private boolean editMode;
    private OnSkipMusicListener onSkipMusicListener;

    public HistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnSkipMusicListener(OnSkipMusicListener listener) {
        onSkipMusicListener = listener;
    }

    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    /** Leaving edit mode keeps the selection, so removeSelected can still act on it. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void selectAll() {
        selectedIds.clear();
        for (AlbumBean album : mData) {
            selectedIds.add(album.getAlbumId());
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /** Drops the selected rows from the list and empties the selection. */
    public void removeSelected() {
        Iterator<AlbumBean> iterator = mData.iterator();
        while (iterator.hasNext()) {
            if (selectedIds.contains(iterator.next().getAlbumId())) {
                iterator.remove();
            }
        }
        selectedIds.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AlbumBean item) {
        CoverLoader.INSTANCE.loadCover(mContext, item.getCover(), helper.getView(R.id.img_not_item_cover));
        helper.setText(R.id.text_nottitle_item, item.getTitle());
        helper.setText(R.id.text_nowtitle_item, item.getRead_last_chapter_name());
        Long readTime = item.getRead_time();
        helper.setText(R.id.text_nottime_item, readTime != null ? TimeFormatter.INSTANCE.formatRelativeTime(readTime) : "");
        final Long albumId = item.getAlbumId();
        helper.setGone(R.id.cb_not_item, editMode);
        helper.setChecked(R.id.cb_not_item, selectedIds.contains(albumId));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    if (!selectedIds.remove(albumId)) {
                        selectedIds.add(albumId);
                    }
                    notifyItemChanged(helper.getAdapterPosition());
                } else if (onSkipMusicListener != null) {
                    onSkipMusicListener.onSkipMusic(albumId, item.getTitle(), item.getRead_last_chapter_id());
                }
            }
        });
    }
}
