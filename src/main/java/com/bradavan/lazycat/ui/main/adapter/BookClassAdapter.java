/*
 * Shows each category in the bean's data list as a button and highlights the row at
 * selectedPosition. A click passes the row position and the whole bean to the
 * OnClassClickListener, then rebinds every row. The adapter never changes selectedPosition itself,
 * so the highlight moves only if the listener or caller calls setSelectedPosition.
 */
package com.bradavan.lazycat.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.bean.BookClassBean;
import com.pelrito.audioapp.R;

public class BookClassAdapter extends RecyclerView.Adapter<BookClassAdapter.BookClassViewHolder>{
    private Context context;
    BookClassBean bookClass;
    /**
     * Starts at 0, so the first category is highlighted until a caller sets another position.
     */
    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private OnClassClickListener listener;

    public BookClassAdapter(Context context, BookClassBean bookClass) {
        this.bookClass = bookClass;
        this.context = context;
    }

    /**
     * A listener must be set before any row is clicked, because the click handler calls it without
     * a null check.
     */
    public void setOnClassClickListener(OnClassClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder( BookClassAdapter.BookClassViewHolder holder, final int position) {
        holder.button.setText(bookClass.getData().get(position).getName());
        // The click reports the position captured when this row was bound, not the holder's
        // current adapter position.
        holder.button.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClassClick(position, bookClass);
                // Runs after the listener, so a setSelectedPosition call made inside onClassClick
                // is picked up when the rows rebind and recolour.
                notifyDataSetChanged();
            }
        }));
        // Colours are set in both branches because holders are recycled. Without the else branch,
        // a reused button could keep the red selected style.
        if(position == getSelectedPosition()) {
            holder.button.setBackgroundResource(R.drawable.bg_rank_red);
            holder.button.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.button.setBackgroundResource(R.drawable.bg_rank_wh);
            holder.button.setTextColor(Color.parseColor("#FF666666"));
        }
    }

    @Override
    public int getItemCount() {
        return bookClass.getData().size();
    }

    @Override
    public BookClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.lcat_novel_item_adapter, null);
        BookClassViewHolder viewHolder = new BookClassViewHolder(v);
        return viewHolder;
    }

    class BookClassViewHolder extends RecyclerView.ViewHolder {
        Button button;

        public BookClassViewHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.btn_novel_item_book);
        }
    }

    public interface OnClassClickListener {
        void onClassClick(int position, BookClassBean bookClass);

    }
}
