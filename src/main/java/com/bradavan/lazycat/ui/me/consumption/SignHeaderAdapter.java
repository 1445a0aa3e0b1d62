/*
 * Binds one sign-in day row: a plus-prefixed premium amount, the signed day inside a formatted
 * string resource, an icon chosen from the row's status and icon URL, and the row's two dots. Each
 * bound item is also written to the debug log.
 */
package com.bradavan.lazycat.ui.me.consumption;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.api.GlideApp;
import com.bradavan.lazycat.bean.WelfareContinuedBean;
import com.pelrito.audioapp.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class SignHeaderAdapter extends BaseQuickAdapter<WelfareContinuedBean.ListBean, BaseViewHolder> {
    /**
     * Takes the row layout resource id and passes it straight to BaseQuickAdapter.
     */
    public SignHeaderAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WelfareContinuedBean.ListBean listBean) {
        int i;
        baseViewHolder.setText(R.id.item_welfare_sign_title, "+" + listBean.getPremium()).setText(R.id.item_welfare_sign_desc, String.format(this.mContext.getString(R.string.welfare_sign_item_hint), new Object[]{Integer.valueOf(listBean.getSigned_day())}));
        StringBuilder sb = new StringBuilder();
        sb.append("WelfareSignListNew");
        sb.append(listBean.toString());
        Log.d("TAG", sb.toString());
        // Icon order: a status containing "signed" wins, then an empty icon URL picks a local
        // image, and only otherwise is the URL loaded with Glide and a cross-fade.
        if (listBean.getStatus().contains("signed")) {
            baseViewHolder.setImageResource(R.id.item_welfare_sign_icon, R.mipmap.bg_welfare_sign_signed);
        } else if (listBean.getIcon_url().isEmpty()) {
            // Among rows without an icon URL, the last row gets the reward image; with 7 items,
            // position 6 shows reward and positions 0 to 5 the unsigned image.
            if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
                i = R.mipmap.bg_welfare_sign_reward;
            } else {
                i = R.mipmap.bg_welfare_sign_unsign;
            }
            baseViewHolder.setImageResource(R.id.item_welfare_sign_icon, i);
        } else {
            GlideApp.with(this.mContext).load(listBean.getIcon_url()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) baseViewHolder.getView(R.id.item_welfare_sign_icon));
        }
        // setGone with false hides the view, and all three branches hide both dots, so first, last
        // and middle rows end up alike.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setGone(R.id.item_welfare_sign_dot_start, false);
            baseViewHolder.setGone(R.id.item_welfare_sign_dot_end, false);
        } else if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            baseViewHolder.setGone(R.id.item_welfare_sign_dot_start, false);
            baseViewHolder.setGone(R.id.item_welfare_sign_dot_end, false);
        } else {
            baseViewHolder.setGone(R.id.item_welfare_sign_dot_end, false);
            baseViewHolder.setGone(R.id.item_welfare_sign_dot_start, false);
        }
    }
}
