/*
 * Binds each shelf entry, an audio with optional play history, to an item_shelf row that shows
 * status, title, label and cover image.
 */
package com.pelrito.audioapp.component.shelf

import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelrito.audio.data.model.AudioAndHistory
import com.pelrito.audioapp.R
import vcokey.io.component.graphic.GlideApp

internal class ShelfAdapter : BaseQuickAdapter<AudioAndHistory, BaseViewHolder>(R.layout.item_shelf) {

    public override fun convert(helper: BaseViewHolder, audioAndHistory: AudioAndHistory) {
        val audio = audioAndHistory.audio
        // With no history, the status shows the total episode count, so an episodeCount of 20
        // fills the count text with 20; otherwise it shows the episode saved in the history.
        val playHistory = audioAndHistory.history
        (if (playHistory == null) String.format("共%s集", audio.episodeCount) else String.format("正在听：第%s集", playHistory.episode))?.let {
            helper.setText(R.id.item_shelf_status, it)
        }
        helper.setText(R.id.item_shelf_title, audio.title).setText(R.id.item_shelf_label, audio.label)
        // Glide loads the cover with a cross-fade, using the row's context.
        GlideApp.with(helper.itemView.context).load(audio.cover).transition(DrawableTransitionOptions.withCrossFade()).into(helper.getView<ImageView>(R.id.item_shelf_cover))
    }
}
