/*
 * Turns each pay-log entry into a row that shows the formatted time, the coin amount, an optional
 * bonus line and the price.
 */
package com.bradavan.lazycat.ui.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.bean.PayLogBean;
import com.pelrito.audioapp.R;

import java.util.List;

import app.format.TimeUtil;

public final class RechargeRecordAdapter extends BaseQuickAdapter<PayLogBean.DataBean, BaseViewHolder> {
    public RechargeRecordAdapter(int i, List<PayLogBean.DataBean> list) {
        super(i, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PayLogBean.DataBean dataBean) {
        // The timestamp is in seconds; widening to long before multiplying by 1000 avoids int
        // overflow, since for example 1,700,000,000 s becomes 1,700,000,000,000 ms, far beyond the
        // int range.
        baseViewHolder.setText(R.id.tv_recharge_time, TimeUtil.formatDateTime(((long) dataBean.getTimestamp()) * 1000));
        baseViewHolder.setText(R.id.tv_pay_name, "充值" + dataBean.getOrder_coin() + "金币");
        System.out.println("------->" + dataBean.getOrder_premium());
        // Only the exact string "0" hides the bonus line; any other value, null included, shows it
        // with that value.
        if ("0".equals(dataBean.getOrder_premium())) {
            // setGone with false sets the view to GONE, and with true makes it visible.
            baseViewHolder.setGone(R.id.tv_give_text, false);
        } else {
            baseViewHolder.setGone(R.id.tv_give_text, true);
            baseViewHolder.setText(R.id.tv_give_text, "特别赠送" + dataBean.getOrder_premium() + "积分");
        }
        baseViewHolder.setText(R.id.tv_money, "￥" + dataBean.getAmount());
    }
}
