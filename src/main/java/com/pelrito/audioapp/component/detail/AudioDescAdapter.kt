/*
 * Shows a mixed description list in which each item is drawn as styled text or as a sized image,
 * chosen by its type string. getDefItemViewType turns "text" and "image" into the two private view
 * types, and onCreateDefViewHolder inflates the matching layout for each. convert then fills that
 * layout. Items of any other type get the superclass view type and a holder with an empty View.
 */
package com.pelrito.audioapp.component.detail

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelrito.audioapp.R
import com.pelrito.audio.data.model.AudioDescItem
import vcokey.io.component.graphic.ImageLoader
import vcokey.io.component.widget.AspectRatioLayout

/**
 * The adapter starts with an empty ArrayList, so mData is never null and replaceData can clear it
 * directly.
 */
class AudioDescAdapter(private val context: Context) :
    BaseQuickAdapter<AudioDescItem, BaseViewHolder>(ArrayList()) {

    // View types for text and image description entries.
    private val textType: Int = 11
    private val imageType: Int = 12

    /**
     * Clears and refills the existing list, then redraws every row.
     */
    fun replaceData(data: List<AudioDescItem>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    public override fun convert(holder: BaseViewHolder, item: AudioDescItem) {
        when (item.type) {
            "text" -> {
                // Color.parseColor throws IllegalArgumentException when textColor is not a colour
                // string it can parse. TextView.textSize is read as sp.
                holder.setText(R.id.item_desc_text, item.content)
                        .setTextColor(R.id.item_desc_text, Color.parseColor(item.textColor))
                (holder.getView<View>(R.id.item_desc_text) as TextView).textSize = item.textSize
            }
            "image" -> {
                (holder.getView<View>(R.id.item_desc_layout) as AspectRatioLayout)
                        .setAspectRatio(item.width, item.height)
                // The image box's shape comes from the item's width and height before the image at
                // content loads into it.
                ImageLoader.with(context).load(item.content)
                        .into(holder.getView<ImageView>(R.id.item_desc_image))
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        when (mData[position].type) {
            "text" -> return textType
            "image" -> return imageType
        }
        // Only types other than "text" and "image" reach this fallback.
        return super.getDefItemViewType(position)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            textType -> return BaseViewHolder(inflater.inflate(R.layout.item_desc_text, parent, false))
            imageType -> return BaseViewHolder(inflater.inflate(R.layout.item_desc_image, parent, false))
        }
        // A view type outside the two known types gets a bare View, and convert writes nothing to
        // it.
        return BaseViewHolder(View(context))
    }
}
