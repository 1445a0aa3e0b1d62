/*
 * Binds each ConsumeDetailBean.DataBean to a record row. The row shows a year/month header, a date
 * and time split from one formatted timestamp, a title, and two amount rows. The header decision
 * compares each item with the item before it in data, so it depends on list order and on
 * layoutPosition matching the data index.
 */
package com.bradavan.lazycat.ui.main.fragment.listen

import android.view.View
import android.widget.TextView
import app.format.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradavan.lazycat.bean.ConsumeDetailBean
import com.pelrito.audioapp.R

class OrderRecordAdapter(layoutResId: Int) : BaseQuickAdapter<ConsumeDetailBean.DataBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ConsumeDetailBean.DataBean) {
        // timestamp is in seconds and is multiplied by 1000 to get milliseconds, so a zero
        // timestamp stays 0 and hides the header.
        val millisDate =  item.timestamp * 1000L
        val mTvTag = helper.getView<TextView>(R.id.tv_tag)
        if (millisDate != 0L) {
            val position = helper.layoutPosition
            val dateTag = TimeFormatter.getYearMonth(millisDate)
            // The first row always shows its header.
            if (position == 0) {
                mTvTag.visibility = View.VISIBLE
                helper.setText(R.id.tv_tag, dateTag[0].toString() + "年" + dateTag[1].toString() + "月")
            } else {
                val preTopicBean = data[position - 1]
                val preBean = preTopicBean!!.timestamp * 1000L
                if (preBean != 0L) {
                    val preDateTag = TimeFormatter.getYearMonth(preBean)
                    // show the month header only where the month changes from the previous item
                    if (preDateTag[0] > dateTag[0]) {
                        mTvTag.visibility = View.VISIBLE
                        helper.setText(R.id.tv_tag, dateTag[0].toString() + "年" + dateTag[1].toString() + "月")
                    } else if (preDateTag[1] <= dateTag[1]) {
                        mTvTag.visibility = View.GONE
                    } else {
                        mTvTag.visibility = View.VISIBLE
                        helper.setText(R.id.tv_tag, dateTag[0].toString() + "年" + dateTag[1].toString() + "月")
                    }
                } else {
                    mTvTag.visibility = View.GONE
                }
            }
        } else {
            mTvTag.visibility = View.GONE
        }
        var fullDatestr=TimeFormatter.formatDateHourMinute(item.timestamp*1000L)
        // Characters 5 to 10 of the formatted string go to the date view and the rest go to the
        // time view, so a formatter result shorter than 11 characters would throw.
        var dateStr=fullDatestr.substring(5,11)
        helper.setText(R.id.item_record_time_date,dateStr)
        var secondStr=TimeFormatter.formatDateHourMinute(item.timestamp*1000L)
        var timeStr=secondStr.substring(11)
        helper.setText(R.id.item_record_time_second,timeStr)
        helper.setText(R.id.txt_order_item_title,item.title)
        // setGone(id, false) hides the row, so an amount of 0 removes that row rather than showing
        // a zero.
        if(item.amount==0){
            helper.setGone(R.id.ll_order_jb,false)
        }else{
            helper.setGone(R.id.ll_order_jb,true)
        }
        if(item.amount_premium==0){
            helper.setGone(R.id.ll_order_jf,false)
        }else{
            helper.setGone(R.id.ll_order_jf,true)
        }
        helper.setText(R.id.txt_order_item_amout,item.amount.toString())
        helper.setText(R.id.txt_order_item_amount_premium,item.amount_premium.toString())
    }
}
