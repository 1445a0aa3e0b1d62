/*
 * Binds each chapter row with its index, cover, title, duration, lock icon, played time and update
 * date. The row whose chapter id matches the player's current chapter gets red text, is scrolled
 * into view, and shows the tag image, which rotates only while the player reports ready. The
 * adapter registers itself on the default EventBus once a row attaches. Each meta or status event
 * then rebinds every row, so the highlight and animation follow the player.
 */
package com.bradavan.lazycat.ui.music.detail;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.format.CoverLoader;
import app.format.TimeFormatter;

import theme.ThemeSettings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.event.MetaChangedEvent;
import com.bradavan.lazycat.event.StatusChangedEvent;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.pelrito.audioapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

public final class PlayDetailAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    public PlayDetailAdapter() {
        super(R.layout.item_datail_music);
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.setText(R.id.tvDeatilTag, String.valueOf(item.getIndex()));//章节号码
        Log.i("hq", holder.getLayoutPosition() + "-----" + item.getIndex() + "-----" + item.getFree());
        CoverLoader.INSTANCE.loadCover(mContext, item.getCoverUri(), (ImageView) holder.getView(R.id.iv_cover));

        holder.setText(R.id.tv_title, item.getTitle());

        // getDuration is scaled by 1000 before formatting, so 90 becomes 90000; the read duration
        // below is passed without scaling.
        holder.setText(R.id.tvduration, TimeFormatter.INSTANCE.formatDuration(item.getDuration() * 1000));

        ImageView view = holder.getView(R.id.imgDetailTag);
        long currentPlayId = MusicServiceClient.getCurrentChapterId();

        // The current chapter id is compared on every bind, so the highlight moves when the events
        // below force a full rebind.
        if (currentPlayId == item.getChapte_id()) {
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color._DE3520));
            // Each bind of the playing row scrolls the list to it, keeping the current chapter in
            // view.
            getRecyclerView().scrollToPosition(holder.getAdapterPosition());
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotaterepeat);
            Intrinsics.checkNotNullExpressionValue(view, "imgDetailTag");
            view.setVisibility(View.VISIBLE);
            Log.i("test", "PlayManager." + "isPlaying():" + MusicServiceClient.isReady());
            // The rotation runs only while isReady is true. Otherwise any rotation is cleared,
            // because a recycled view may still carry one from an earlier bind.
            if (MusicServiceClient.isReady()) {
                view.startAnimation(animation);
            } else {
                view.clearAnimation();
            }
        } else {
            // Rows are recycled, so non-playing rows must reset the red highlight: grey text under
            // theme 0, white under any other theme.
            int theme = ThemeSettings.theme;
            if (theme == 0) {
                holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color._FF666666));
            } else {
                holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, com.just.agentweb.R.color.white));
            }

            Intrinsics.checkNotNullExpressionValue(view, "imgDetailTag");
            // GONE rather than INVISIBLE, so the tag takes no space on non-playing rows.
            view.setVisibility(View.GONE);
        }

        // The lock icon shows only when the chapter is neither free nor in a limited free period.
        if (!item.getFree() && !item.is_freelimit()) {
            holder.setVisible(R.id.ivSuo, true);
        } else {
            holder.setVisible(R.id.ivSuo, false);
        }

        // A null read duration is shown as a formatted 0.
        holder.setText(R.id.tv_duration, TimeFormatter.INSTANCE.formatDuration(item.getRead_duration() != null ? item.getRead_duration() : 0));

        Long update_time = item.getUpdate_time();
        // A missing update time throws NullPointerException, so every bound item must carry one.
        if (update_time == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The update time is scaled by 1000 before date formatting, so 60 becomes 60000.
        holder.setText(R.id.update_time, TimeFormatter.INSTANCE.formatDate(update_time * 1000));
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);

        // The guard keeps repeated attaches of different rows from registering the adapter more
        // than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, which notifyDataSetChanged requires.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void updateMusicStatus(MetaChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        notifyDataSetChanged();
        Log.i("test", "PlayManager." + "detail():" + MusicServiceClient.isReady());
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void updatePlayStatus(StatusChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Log.i("test", "PlayManager." + "detail():" + MusicServiceClient.isReady());
        notifyDataSetChanged();
    }
}
