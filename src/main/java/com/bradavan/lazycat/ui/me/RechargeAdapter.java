/*
 * RecyclerView adapter that lists recharge options, showing each one's price, bonus points and
 * coin amount. The row whose index equals selectedPosition gets the highlighted background. A row
 * click goes to the registered RechargeSelectListener with the row index and the whole list, and
 * then every row is rebound so the highlight is redrawn from the current selectedPosition.
 */
package com.bradavan.lazycat.ui.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.bean.RechargeListBean;
import com.pelrito.audioapp.R;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first option is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition;
    private Context context;
    /**
     * Held by reference, not copied, so changes to the caller's list show up on the next bind or
     * size query.
     */
    List<RechargeListBean> rechargeList;
    private RechargeSelectListener listener;

    public RechargeAdapter(Context context, List<RechargeListBean> rechargeList) {
        this.rechargeList = rechargeList;
        this.context = context;
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index and refreshes no rows, so the highlight moves on the next rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface RechargeSelectListener {
        void onRechargeSelected(int position, List<RechargeListBean> rechargeList);
    }

    public void setOnRechargeSelectListener(RechargeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RechargeViewHolder holder, int position) {
        // An order fee of 30, for example, is shown as ￥30.
        holder.moneyText.setText("￥" + rechargeList.get(position).getOrder_fee());
        // A premium of 0 hides the bonus label with INVISIBLE rather than GONE, so the row keeps
        // its layout; the text below is still set either way.
        if (rechargeList.get(position).getPremium() == 0) {
            holder.scoreText.setVisibility(View.INVISIBLE);
        } else {
            holder.scoreText.setVisibility(View.VISIBLE);
        }


        holder.scoreText.setText("赠送" + rechargeList.get(position).getPremium() + "积分");
        // Concatenating with an empty string turns the coin into a String; an int passed to
        // setText would be treated as a string resource id.
        holder.coinText.setText("" + rechargeList.get(position).getCoin());

        // The handler captures this bind's position; because every click rebinds all rows, the
        // captured index is refreshed after each click.
        holder.buttonContainer.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRechargeSelected(position, rechargeList);
                // Rebinds every row so the background below is recomputed; the highlight moves
                // only if setSelectedPosition was called before this point, for example from
                // within the listener.
                notifyDataSetChanged();
            }
        }));


        // The local shadows the field and holds the same value here.
        int selectedPosition = getSelectedPosition();

        if (position == selectedPosition) {
            holder.buttonContainer.setBackgroundResource(R.drawable.bg_recharge_red);
        } else {
            holder.buttonContainer.setBackgroundResource(R.drawable.bg_recharge_wh);
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the held list's current size.
        return rechargeList.size();
    }

    @Override
    public RechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the parent's layout params
        // without adding the view, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.lcat_item_recharge, parent, false);
        return new RechargeViewHolder(view);
    }

    /**
     * Caches the four views, looked up once per inflated row; buttonContainer receives both the
     * click handler and the selection background.
     */
    class RechargeViewHolder extends RecyclerView.ViewHolder {
        TextView moneyText;
        TextView scoreText;
        TextView coinText;
        LinearLayout buttonContainer;

        public RechargeViewHolder(View itemView) {
            super(itemView);

            buttonContainer = itemView.findViewById(R.id.btn_novel_item_book);
            scoreText = itemView.findViewById(R.id.tvJiFen);
            moneyText = itemView.findViewById(R.id.tvMoney);
            coinText = itemView.findViewById(R.id.tvCatB);
        }
    }
}
