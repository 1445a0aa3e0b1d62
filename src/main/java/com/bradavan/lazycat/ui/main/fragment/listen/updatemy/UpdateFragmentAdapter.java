/*
 * Binds each book-update row: a year-month tag where a row starts a new month compared with the
 * row above, the chapter and book titles, a cover loaded through Glide, and a play or playing
 * state for the chapter the music client currently holds. convert runs once per row and reads the
 * previous row from mData, so whether the tag shows depends on list order. Once a view attaches,
 * the adapter registers itself on the default EventBus. Each StatusChangedEvent then rebinds every
 * row, so the icon and the cover rotation follow playback.
 */
package com.bradavan.lazycat.ui.main.fragment.listen.updatemy;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.api.GlideApp;
import com.bradavan.lazycat.bean.UpdateMyBean;
import com.bradavan.lazycat.event.StatusChangedEvent;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.pelrito.audioapp.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.format.TimeFormatter;

public final class UpdateFragmentAdapter extends BaseQuickAdapter<UpdateMyBean, BaseViewHolder> {
    public UpdateFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpdateMyBean item) {
        TextView tvTag;
        Integer[] timeWhere;
        // The timestamp is in seconds; multiplying by 1000 gives the milliseconds passed to
        // getYearMonth, and a zero timestamp stays zero and hides the tag.
        long timeInner = item.getBook_update_timestamp()*1000L;

        tvTag = helper.getView(R.id.tv_tag);
        if (timeInner != 0) {
            // The layout position is used to find the row above in mData; row 0 has no row above,
            // so it always shows its tag.
            int position = helper.getLayoutPosition();

            // Index 0 holds the year and index 1 the month, as the tag text built below shows.
            timeWhere = TimeFormatter.INSTANCE.getYearMonth(timeInner);
            // show the year-month tag only where this item starts a new month compared to the previous one
            if (position == 0) {
                tvTag.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tag, String.valueOf(timeWhere[0])+ '年' + String.valueOf(timeWhere[1]) + '月');
                System.out.println("------time1-----"+String.valueOf(timeWhere[0])+ '年' + String.valueOf(timeWhere[1]) + '月');
            } else {
                UpdateMyBean updateMyBean = this.mData.get(position - 1);
                long timeNow = updateMyBean.getBook_update_timestamp()*1000L;
                // A row above with no timestamp hides this row's tag, even if this row starts a
                // new month.
                if (timeNow == 0) {
                    tvTag.setVisibility(View.GONE);
                } else {

                    Integer[] timeBefore = TimeFormatter.INSTANCE.getYearMonth(timeNow);
                    // Example: row above in year Y month 5 and this row in year Y month 4 gives 5
                    // > 4, so the tag shows Y年4月. If both rows are in year Y month 4, neither
                    // branch matches and the tag is hidden. With rows ordered newest first, this
                    // marks the first row of each month.
                    if (timeBefore[0] > timeWhere[0]) {
                        tvTag.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_tag, String.valueOf(timeWhere[0])+ '年' + String.valueOf(timeWhere[1]) + '月');
                        System.out.println("------time2-----"+String.valueOf(timeWhere[0])+ '年' + String.valueOf(timeWhere[1]) + '月');
                    } else if (timeBefore[1] > timeWhere[1]) {
                        tvTag.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_tag, String.valueOf(timeWhere[0])+ '年' + String.valueOf(timeWhere[1]) + '月');
                        System.out.println("------time3-----"+String.valueOf(timeWhere[0])+ '年' + String.valueOf(timeWhere[1]) + '月');
                    } else {
                        // Hiding the tag explicitly stops a recycled holder from keeping a tag
                        // from its earlier row.
                        tvTag.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            tvTag.setVisibility(View.GONE);
        }
        helper.setText(R.id.text_nowtitle_item, item.getLast_chapter_title());
        helper.setText(R.id.tv_book_name_now, item.getBook_name());
        // 获取封面
        ImageView ivCover = helper.getView(R.id.fab_musis_bg);
        ImageView ivplay = helper.getView(R.id.fab_music);
        // The default cover shows while loading and on failure; DiskCacheStrategy.ALL caches both
        // the fetched data and the decoded image.
        GlideApp.with(this.mContext).load(item.getBook_cover_square()).apply(((RequestOptions) new RequestOptions().error(R.drawable.default_cover)).placeholder(R.drawable.default_cover)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivCover);
        int playingChapterId=MusicServiceClient.getCurrentChapterId();
        String last_chapter_id=item.getLast_chapter_id();

        // last_chapter_id is parsed on every bind, and a null or non-numeric value throws
        // NumberFormatException here.
        if (playingChapterId == Integer.parseInt(last_chapter_id)){
            Animation operatingAnim =AnimationUtils.loadAnimation(this.mContext, R.anim.rotaterepeat);
            Log.i("test", "PlayManager.isPlaying():" + MusicServiceClient.isReady());
            // The playing icon and rotating cover appear only when this row's chapter is the
            // current one and the client reports ready; otherwise the row is reset to the play
            // icon.
            if (MusicServiceClient.isReady()) {
                ivplay.setImageResource(R.drawable.shpe_cover_playing);
                ivCover.startAnimation(operatingAnim);
            }else {
                ivplay.setImageResource(R.drawable.shpe_cover_play);
                ivCover.clearAnimation();
            }
        }else {
            // Clearing the animation stops a rotation left on a recycled holder by another row.
            ivCover.clearAnimation();
            ivplay.setImageResource(R.drawable.shpe_cover_play);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The isRegistered check keeps repeated attaches harmless, because EventBus rejects
        // registering the same subscriber twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);

        }
    }
    /**
     * The event is delivered on the main thread, so notifyDataSetChanged can touch views.
     * Rebinding all rows reruns convert and refreshes each play icon and animation.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void updatePlayStatus(StatusChangedEvent event) {
        Log.i("test", "PlayManager.detail():" + MusicServiceClient.isReady());
        this.notifyDataSetChanged();
    }
}
