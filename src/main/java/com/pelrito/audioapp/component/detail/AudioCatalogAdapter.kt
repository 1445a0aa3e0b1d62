/*
 * Binds audio episodes to catalog rows in a list that can have header views. replaceData loads new
 * episodes and redraws the list, convert fills each row's title, free-listen status, duration and
 * cover, and getItemId gives each row its episode id. Cover images load through the owning
 * fragment.
 */
package com.pelrito.audioapp.component.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.app.Fragment
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelrito.audioapp.R
import com.pelrito.audio.data.model.AudioEpisode
import com.pelrito.audioapp.util.DurationFormatter
import vcokey.io.component.graphic.ImageLoader

class AudioCatalogAdapter(private val fragment: Fragment) :
    BaseQuickAdapter<AudioEpisode, BaseViewHolder>(R.layout.item_audio_catalog) {
    /**
     * When no list exists yet, the given list is adopted as the data. Otherwise the existing list
     * is cleared and refilled, so the adapter keeps the same list object.
     */
    fun replaceData(data: List<AudioEpisode>) {
        if (mData == null) {
            mData = data
        } else {
            mData?.clear()
            mData?.addAll(data)
        }
        notifyDataSetChanged()
    }

    public override fun convert(holder: BaseViewHolder, item: AudioEpisode) {
        // The title puts the episode index before the title. The status text depends on isFree,
        // but it is shown only for free episodes.
        holder.setText(R.id.item_catalog_title, "第${item.index}集 ${item.title}")
                .setText(R.id.item_catalog_status, if (item.isFree) "免费试听" else "订阅收听")
                .setVisible(R.id.item_catalog_status, item.isFree)
                .setText(R.id.item_catalog_duration,
                        "时长  ${DurationFormatter.format(item.duration)}")
        // A light grey placeholder fills the cover until the image at coverUrl has loaded.
        ImageLoader.with(fragment).load(item.coverUrl)
                .placeholder(ColorDrawable(Color.parseColor("#e0e0e0")))
                .into(holder.getView<ImageView>(R.id.item_catalog_cover))
    }

    // Positions include header views, so shift them back into the data list.
    override fun getItemId(position: Int): Long {
        // With one header, position 1 maps to mData[0].
        return mData[position - headerLayoutCount].id
    }
}
