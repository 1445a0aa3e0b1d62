/*
 * Lists auto-subscribe courses, each with a name and a switch. The switch state is kept in memory
 * per course id, and switches default to on.
 */
package com.pelrito.audioapp.component.setting

import android.util.SparseBooleanArray
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelrito.audio.data.model.AutoSubscribeCourse
import com.pelrito.audioapp.R

internal class AutoSubscribeAdapter : BaseQuickAdapter<AutoSubscribeCourse, BaseViewHolder>(R.layout.auto_subscribe_item) {

    interface SubscribeListener

    /**
     * Maps course id to switch state; ids never toggled are absent and read as true.
     */
    private val checkedStates = SparseBooleanArray()

    public override fun convert(baseViewHolder: BaseViewHolder, course: AutoSubscribeCourse) {
        // Clears the listener first, so setting the checked state of a recycled row does not store
        // that state under the previous course's id.
        baseViewHolder.setOnCheckedChangeListener(R.id.auto_subscribe_switch, null)
        baseViewHolder
                .setText(R.id.auto_subscribe_name, course.name)
                .setChecked(R.id.auto_subscribe_switch, checkedStates.get(course.id, true))
        baseViewHolder.setOnCheckedChangeListener(R.id.auto_subscribe_switch, object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
                // Record the switch state for this course.
                checkedStates.put(course.id, checked)
            }
        })
    }

    /**
     * Stable item ids come from course ids, so two courses with the same id would share one item
     * id.
     */
    override fun getItemId(position: Int): Long {
        return mData[position].id.toLong()
    }

    private var listener: SubscribeListener? = null
}
