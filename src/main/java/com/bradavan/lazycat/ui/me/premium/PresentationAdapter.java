/*
 * Binds one presentation log entry to a row: a title from the type, the deadline and creation
 * times, a plus-prefixed coin amount, and a status look picked from the remaining and total coin
 * values. Each of the four status branches sets the title, amount and unit colors and the row
 * background, so a recycled row takes all of them from its new item. getItemId exposes the entry's
 * string id as a number.
 */
package com.bradavan.lazycat.ui.me.premium;

import androidx.core.content.ContextCompat;

import app.format.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.bean.PresentationLogBean;
import com.pelrito.audioapp.R;

import java.util.Arrays;

public final class PresentationAdapter extends BaseQuickAdapter<PresentationLogBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, PresentationLogBean item) {
        baseViewHolder.setText(R.id.item_premium_title, item.getType());
        String string = this.mContext.getString(R.string.premium_list_deadline_hint);
        // Timestamps are in seconds; widening to long before multiplying by 1000 keeps the
        // conversion from overflowing, since 1700000000 × 1000 is 1.7e12, beyond the int range.
        Object[] objArr = {TimeUtil.formatDateTime(((long) item.getPremium_end_timestamp()) * 1000)};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        baseViewHolder.setText(R.id.item_premium_period, format);
        String string2 = this.mContext.getString(R.string.premium_list_giving_time_hint);
        Object[] objArr2 = {TimeUtil.formatDateTime(((long) item.getPremium_create_timestamp()) * 1000)};
        String format2 = String.format(string2, Arrays.copyOf(objArr2, objArr2.length));
        baseViewHolder.setText(R.id.item_premium_create_time, format2);
        Object[] objArr3 = {item.getPremium_coin()};
        String format3 = String.format("+%s", Arrays.copyOf(objArr3, objArr3.length));
        baseViewHolder.setText(R.id.item_premium_num, format3);
        // Branch order matters: a remaining value of "0" marks the entry as used even when it
        // would also count as expired.
        if ("0".equals(item.getPremium_remain())) {
            baseViewHolder.setText(R.id.tv_sy, "已使用");
            baseViewHolder.setBackgroundRes(R.id.tv_sy, R.drawable.item_pre_jx_false);
            baseViewHolder.setTextColor(R.id.item_premium_title, ContextCompat.getColor(this.mContext, R.color._FF333333));
            baseViewHolder.setTextColor(R.id.item_premium_num, ContextCompat.getColor(this.mContext, R.color._FF8C8C8C));
            baseViewHolder.setBackgroundRes(R.id.ll_item, R.drawable.item_premium_zs_false);
            baseViewHolder.setTextColor(R.id.item_premium_unit, ContextCompat.getColor(this.mContext, R.color._FF8C8C8C));
            baseViewHolder.setGone(R.id.tv_sy, true);
        } else if (((long) item.getPremium_end_timestamp()) - item.getPremium_create_timestamp() <= 0) {
            baseViewHolder.setText(R.id.tv_sy, "已过期");
            baseViewHolder.setBackgroundRes(R.id.tv_sy, R.drawable.item_pre_jx_false);
            baseViewHolder.setTextColor(R.id.item_premium_num, ContextCompat.getColor(this.mContext, R.color._FF8C8C8C));
            baseViewHolder.setTextColor(R.id.item_premium_title, ContextCompat.getColor(this.mContext, R.color._FF333333));
            baseViewHolder.setBackgroundRes(R.id.ll_item, R.drawable.item_premium_zs_false);
            baseViewHolder.setTextColor(R.id.item_premium_unit, ContextCompat.getColor(this.mContext, R.color._FF8C8C8C));
            baseViewHolder.setGone(R.id.tv_sy, true);
        } else if (item.getPremium_remain() == null ? item.getPremium_coin() == null : item.getPremium_remain().equals(item.getPremium_coin())) {
            baseViewHolder.setTextColor(R.id.item_premium_title, ContextCompat.getColor(this.mContext, R.color._FFDE3520));
            baseViewHolder.setBackgroundRes(R.id.ll_item, R.drawable.item_premium_zs_true);
            baseViewHolder.setTextColor(R.id.item_premium_num, ContextCompat.getColor(this.mContext, R.color._FFDE3520));
            baseViewHolder.setTextColor(R.id.item_premium_unit, ContextCompat.getColor(this.mContext, R.color._FFDE3520));
            baseViewHolder.setGone(R.id.tv_sy, false);
        } else {
            // Any other case means part of the amount is left, shown with the in-use label and the
            // active backgrounds.
            baseViewHolder.setText(R.id.tv_sy, "使用中");
            baseViewHolder.setTextColor(R.id.item_premium_title, ContextCompat.getColor(this.mContext, R.color._FFDE3520));
            baseViewHolder.setBackgroundRes(R.id.ll_item, R.drawable.item_premium_zs_true);
            baseViewHolder.setTextColor(R.id.item_premium_num, ContextCompat.getColor(this.mContext, R.color._FFDE3520));
            baseViewHolder.setBackgroundRes(R.id.tv_sy, R.drawable.item_pre_jx_true);
            baseViewHolder.setTextColor(R.id.item_premium_unit, ContextCompat.getColor(this.mContext, R.color._FFDE3520));
            baseViewHolder.setGone(R.id.tv_sy, true);
        }
    }

    @Override
    public long getItemId(int i) {
        String id;
        // Parses the id string to a long, and Long.parseLong throws on a null or non-numeric id.
        // An id of "42" returns 42, and "0" takes the other branch, which also returns 0.
        if (Long.parseLong(getItem(i).getId()) != 0) {
            PresentationLogBean item = getItem(i);
            id = item.getId();
        } else {
            id = "0";
        }
        return Long.parseLong(id);
    }

    /**
     * Takes the row layout resource id.
     */
    public PresentationAdapter(int i) {
        super(i);
    }
}
