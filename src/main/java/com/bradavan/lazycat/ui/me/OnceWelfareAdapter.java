/*
 * Renders one-time welfare tasks in a RecyclerView, using the same row layout and view lookups as
 * the daily list. onBindViewHolder sets the name and description and shows or hides the action
 * button by whether an action name exists. It then restyles the button by status code, and the
 * in-progress case also hides the progress row. Taps on the button go to the registered
 * OnItemClickListener with the button and position, and setItems swaps the backing list and
 * redraws every row.
 */
package com.bradavan.lazycat.ui.me;

import android.content.Context;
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
 * description : 一次性福利列表适配器
 */
public class OnceWelfareAdapter extends RecyclerView.Adapter<OnceWelfareAdapter.WelfareViewHolder> {
    /**
     * Held by reference and must be non-null, since getItemCount and binding read it directly.
     */
    List<WelfareBean.OnceWelfareListBean> items;
    /**
     * Binding reads colors and strings through this field. If the constructor got null,
     * onCreateViewHolder fills it from the parent, and that always happens before a holder is
     * first bound.
     */
    Context context;
    /**
     * Null means button taps are ignored. It is read when a tap happens, not when the row is
     * bound.
     */
    private OnceWelfareAdapter.OnItemClickListener listener;

    public OnceWelfareAdapter(Context context, List<WelfareBean.OnceWelfareListBean> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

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
        WelfareBean.OnceWelfareListBean welfareListBean = items.get(position);
        holder.taskName.setText(welfareListBean.getTask_name());
        // A null action name hides the button, but the in-progress case below makes it visible
        // again.
        if (welfareListBean.getAction_name() != null) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setText(welfareListBean.getAction_name());
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }
        holder.descText.setText(welfareListBean.getDesc());

        // Fetches the same element again, so welBean and welfareListBean refer to one item.
        WelfareBean.OnceWelfareListBean welBean = items.get(position);
        TextView actionButton = holder.actionButton;
        // Requires a non-null status code. These cases set clickability but never touch the
        // enabled state.
        switch (welBean.getStatus_code()) {
            case "hang_in_the_air":
                //任务进行中
                holder.progressUnitLayout.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.VISIBLE);
                actionButton.setBackgroundResource(R.drawable.bg_welfare_item_btn);
                actionButton.setTextColor(ContextCompat.getColorStateList(context, com.just.agentweb.R.color.white));
                actionButton.setText(welBean.getAction_name());
                actionButton.setClickable(true);
                break;
            case "already_received":
                // Already received uses the completed background, white text and the received
                // label.
                actionButton.setBackgroundResource(R.drawable.bg_border_accomplish);
                actionButton.setTextColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white));
                actionButton.setText(context.getString(R.string.benefits_received));
                actionButton.setClickable(false);
                break;
            // A task ready to claim uses the accent background and the claim label.
            case "receive":
                actionButton.setBackgroundResource(R.drawable.bg_border_accent);
                actionButton.setTextColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white));
                actionButton.setText(context.getString(R.string.benefits_accomplish));
                actionButton.setClickable(true);
                break;
        }
        // A new listener is attached on each bind and reports the button with the position
        // captured at bind time.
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
    public OnceWelfareAdapter.WelfareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Filling the field here lets the binding code rely on a non-null context.
        if (context == null)
            context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.lcat_welfare_daily_item, parent, false);
        OnceWelfareAdapter.WelfareViewHolder vh = new OnceWelfareAdapter.WelfareViewHolder(view);
        return vh;
    }

    /**
     * Empties the previous list, unless it is the same instance, before swapping in the new one,
     * then redraws every row.
     */
    public void setItems(List<WelfareBean.OnceWelfareListBean> items) {
        // Clearing mutates the list object the caller handed in earlier, because only the
        // reference was stored.
        if (this.items != items && !this.items.isEmpty()) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }
}
