/*
 * Binds each recharge option to one list row, filling the coin, price and bonus-point text views
 * of the item layout; BaseQuickAdapter calls convert once per row it shows.
 */
package com.bradavan.lazycat.ui.music.subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.bean.RechargeListBean;
import com.pelrito.audioapp.R;

public final class PurchaseInfoAdapter extends BaseQuickAdapter<RechargeListBean, BaseViewHolder> {
    public PurchaseInfoAdapter() {
        super(R.layout.lcat_item_purchase_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeListBean item) {
        // For an item with coin 100, fee 10 and premium 5 the row reads "100金币", "10元" and "送5积分";
        // String.valueOf puts the raw numbers in without any formatting.
        holder.setText(R.id.tvJb, String.valueOf(item.getCoin()) + "金币");
        holder.setText(R.id.tvMoney, String.valueOf(item.getOrder_fee()) + "元");
        item.getPremium();
        holder.setText(R.id.tvJf, "送" + String.valueOf(item.getPremium()) + "积分");
    }

}
