/*
 * Binds each AutoSubBean to a row with a name label and a switch, and forwards switch toggles to a
 * single registered OnItemCheckedListener as (position, checked). The activity decides what a
 * toggle does; with no listener set, a toggle only changes the switch on screen.
 */
package com.bradavan.lazycat.ui.settings.subscibemanage;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.bean.AutoSubBean;
import com.pelrito.audioapp.R;

import java.util.List;

public class AutoSubscribeAdapter extends BaseQuickAdapter<AutoSubBean, BaseViewHolder> {

    private OnItemCheckedListener listener;

    public AutoSubscribeAdapter(int layoutResId, List<AutoSubBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AutoSubBean item) {
        helper.setText(R.id.auto_subscribe_name, item.getB_name());
        // Detach the old listener before setChecked; on a recycled row it would otherwise fire for
        // this programmatic change and report the bind itself as a user toggle.
        helper.setOnCheckedChangeListener(R.id.auto_subscribe_switch, null);
        helper.setChecked(R.id.auto_subscribe_switch, item.is_subscribe());
        helper.setOnCheckedChangeListener(R.id.auto_subscribe_switch, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    // The position is read when the toggle happens, so it reflects the row's
                    // current place after items are inserted or removed.
                    listener.onCheckedChanged(helper.getLayoutPosition(), isChecked);
                }
            }
        });
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnItemCheckedListener {
        void onCheckedChanged(int pos, boolean val);
    }
}
