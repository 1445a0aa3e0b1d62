/*
 * Renders play queue rows: each song's title, a highlighted title and spinning tag for the song
 * now playing, and a more button only on paid chapters. The current row is found by matching the
 * service's chapter id and queue index against the item and the row position.
 */
package com.bradavan.lazycat.ui.music.playqueue;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.format.TextUtil;

import theme.ThemeSettings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.pelrito.audioapp.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 播放队列Adapter
 */
public final class QueueAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    public QueueAdapter(List<MusicBean> musicList) {
        super(R.layout.item_queue, musicList);
        Intrinsics.checkParameterIsNotNull(musicList, "musicList");
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicBean item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");

        holder.setText(R.id.tv_title, TextUtil.textOrUnknown(item.getTitle()));
        ImageView tagView = (ImageView) holder.getView(R.id.imgDetailTag);

        // Both checks are needed because a chapter may appear more than once: with chapter 7 at
        // rows 2 and 5 and queue index 5, only row 5 is highlighted.
        if (MusicServiceClient.getCurrentChapterId() == item.getChapte_id() && MusicServiceClient.getQueueIndex() == holder.getAdapterPosition()) {
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(this.mContext, R.color._DE3520));
                Animation animation = AnimationUtils.loadAnimation(this.mContext, R.anim.rotaterepeat);
                Intrinsics.checkExpressionValueIsNotNull(tagView, "imgDetailTag");
                tagView.setVisibility(View.VISIBLE);
                Log.i("test", "PlayManager.isPlaying():" + MusicServiceClient.isReady());
                // The tag spins only while the client reports ready; otherwise any running
                // animation is cleared so a reused row stops spinning.
                if (MusicServiceClient.isReady()) {
                    tagView.startAnimation(animation);
                } else {
                    tagView.clearAnimation();
                }
        } else {
            // Other rows reset the color and hide the tag so a reused row loses an old highlight;
            // theme mode 0 uses black text, any other mode white.
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(this.mContext, ThemeSettings.mode == 0 ? R.color.black : com.just.agentweb.R.color.white));
            Intrinsics.checkExpressionValueIsNotNull(tagView, "imgDetailTag");
            tagView.setVisibility(View.GONE);
        }
        // Free or limited-free chapters hide the more button; its click is registered either way.
        if (item.getFree() || item.is_freelimit()) {
            holder.setVisible(R.id.iv_more, false);
        } else {
            holder.setVisible(R.id.iv_more, true);
        }
        holder.addOnClickListener(R.id.iv_more);
    }
}
