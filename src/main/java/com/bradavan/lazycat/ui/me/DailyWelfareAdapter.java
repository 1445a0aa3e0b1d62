/*
 * Renders daily welfare tasks in a RecyclerView, with each row showing a task name and description
 * followed by either a progress bar or an action button styled by the task's status code.
 * onCreateViewHolder inflates the row, and WelfareViewHolder looks up its views once.
 * onBindViewHolder reads the item at the position and sets text, visibility, colors and click
 * state. Taps on the action button go to the single registered OnItemClickListener with the button
 * and row position, and setItems replaces the backing list and redraws all rows.
 */
package com.bradavan.lazycat.ui.me;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.bean.WelfareBean;
import com.pelrito.audioapp.R;

import java.util.List;

/**
 * description : 每日福利列表适配器
 */
public class DailyWelfareAdapter extends RecyclerView.Adapter<DailyWelfareAdapter.WelfareViewHolder> {
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so it
     * must be non-null.
     */
    List<WelfareBean.WelfareListBean> items;
    /**
     * May be null from the constructor, in which case onCreateViewHolder takes the parent's
     * context. It is used for inflating, while binding uses each row's own context.
     */
    Context context;
    /**
     * The one receiver of button taps, and null means taps are ignored. It is read at click time,
     * so a listener set after rows are bound still gets the taps.
     */
    private OnItemClickListener listener;

    public DailyWelfareAdapter(Context context, List<WelfareBean.WelfareListBean> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's six views so binding doesn't repeat findViewById every time a row is
     * reused.
     */
    public class WelfareViewHolder extends RecyclerView.ViewHolder {
        TextView taskName;
        TextView actionButton;
        LinearLayout progressUnitLayout;
        TextView descText;
        TextView progressText;
        ProgressBar progressBar;

        public WelfareViewHolder(View itemView) {
            super(itemView);
            this.taskName = itemView.findViewById(R.id.tv_welfare_task_name);
            this.progressUnitLayout = itemView.findViewById(R.id.ll_welfare_item_progress_unit);
            this.actionButton = itemView.findViewById(R.id.tv_welfare_item_action_name);
            this.descText = itemView.findViewById(R.id.tv_welfare_desc);
            this.progressText = itemView.findViewById(R.id.tv_welfare_pro_text);
            this.progressBar = itemView.findViewById(R.id.pb_welfare_progress);
        }
    }

    @Override
    public void onBindViewHolder(WelfareViewHolder holder, int position) {
        WelfareBean.WelfareListBean welfareListBean = items.get(position);
        // Shadows the field, so the strings and colors below resolve against the row view's own
        // context.
        Context context = holder.itemView.getContext();
        holder.taskName.setText(welfareListBean.getTask_name());
        holder.descText.setText(welfareListBean.getDesc());

        TextView actionButton = holder.actionButton;
        // Switching on a String needs a non-null status code. Only the three codes below change
        // the button or progress row.
        switch (welfareListBean.getStatus_code()) {
            case "hang_in_the_air":
                //任务进行中
                if (welfareListBean.getMax() > 0) {
                    holder.actionButton.setVisibility(View.GONE);
                    holder.progressUnitLayout.setVisibility(View.VISIBLE);
                    holder.progressText.setText(welfareListBean.getProgress() + "/" + welfareListBean.getMax()
                            + welfareListBean.getProgress_unit());
                    holder.progressBar.setMax(welfareListBean.getMax());
                    holder.progressBar.setProgress(welfareListBean.getProgress());
                } else {
                    holder.progressUnitLayout.setVisibility(View.GONE);
                    holder.actionButton.setVisibility(View.VISIBLE);
                    actionButton.setBackgroundResource(R.drawable.bg_welfare_item_btn);
                    actionButton.setTextColor(ContextCompat.getColorStateList(context, com.just.agentweb.R.color.white));
                    actionButton.setText(welfareListBean.getAction_name());
                    // Clickable and enabled are set back to true because a reused row may have
                    // been disabled by an already-received item.
                    actionButton.setClickable(true);
                    actionButton.setEnabled(true);
                }
                break;
            // Already received uses grey text on the completed background, and disabling the
            // button stops taps from reaching the listener.
            case "already_received":
                holder.progressUnitLayout.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setBackgroundResource(R.drawable.bg_border_accomplish);
                actionButton.setTextColor(Color.parseColor("#767676"));
                actionButton.setText(context.getString(R.string.benefits_received));
                actionButton.setClickable(false);
                actionButton.setEnabled(false);
                break;
            // A task ready to claim gets an enabled button on the accent background.
            case "receive":
                Log.d("TAG", ">>>>>>>>>>>>>>>>可领取状态>>");
                holder.progressUnitLayout.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setBackgroundResource(R.drawable.bg_border_accent);
                actionButton.setTextColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white));
                actionButton.setText(context.getString(R.string.benefits_accomplish));
                actionButton.setClickable(true);
                actionButton.setEnabled(true);
                break;
        }
        // A fresh listener is attached on every bind. It reports the button and the position
        // captured when this row was bound.
        holder.actionButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.actionButton, position);
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WelfareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row to the parent itself.
        if (this.context == null)
            this.context = parent.getContext();
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.lcat_welfare_daily_item, parent, false);
        WelfareViewHolder vh = new WelfareViewHolder(view);
        return vh;
    }

    /**
     * Empties the previous list, unless it is the one passed in, before swapping in the new one, then redraws every row.
     */
    public void setItems(List<WelfareBean.WelfareListBean> items) {
        // Because the list is held by reference, clearing it also empties the list object the
        // caller passed earlier. For example, swapping a 3-item list for a new 5-item one leaves
        // the old object with 0 items.
        if (this.items != items && !this.items.isEmpty()) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }
}
