/*
 * Shows the book list as two kinds of rows, split by position. Positions 0 to 2 use the
 * recommendation card layout and every later position uses the hot-list cell. For example, five
 * books give three cards and then two cells at positions 3 and 4. getItemViewType drives both view
 * creation and, on a GridLayoutManager, the span lookup, so the two stay in step. Each click on a
 * card, a card's audition icon or a cell reports the view, the adapter position and the full list
 * to the OnBookClickListener.
 */
package com.bradavan.lazycat.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.api.GlideApp;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.ui.widget.RoundImageView;
import com.pelrito.audioapp.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.format.CountFormatter;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class HomeBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context context;
        List<StoreRecommendBean.BooksBean> books;

        public HomeBookAdapter(Context context, List<StoreRecommendBean.BooksBean> books) {
            this.context = context;
            this.books = books;
        }

        @Override
        public int getItemCount() {
            return books.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The split depends only on position, so the first three entries of books always get
            // the recommendation layout, whatever their content.
            if (position < 3) return 0; // 推荐书籍
            return 1; // 普通书籍
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The span lookup is installed only if a GridLayoutManager is already set when the
            // adapter attaches. With any other manager, or one set later, every item takes its
            // default single span.
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int viewType = getItemViewType(position);
                        // Recommendation cards ask for 3 spans, so they can fill a whole row only
                        // when the grid has at most 3 columns.
                        if (viewType == 0) return 3; // 推荐书籍占3列
                        return 1; // 普通书籍占1列
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The book is looked up by position, so the list passed to the constructor must not
            // change without the adapter being notified.
            StoreRecommendBean.BooksBean book = books.get(position );

            int viewType = getItemViewType(position);
            // The holder casts rely on onCreateViewHolder choosing the holder class by the same
            // view type.
            if (viewType == 0) {
                // 推荐书籍
                RecomBookViewHolder recommendHolder = (RecomBookViewHolder) holder;
                GlideApp.with(context).load(book.getBook_cover_square()).centerCrop()
                        .apply(new RequestOptions()
                                .error(R.drawable.default_cover)
                                .placeholder(R.drawable.default_cover))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(recommendHolder.coverView);
                recommendHolder.nameView.setText(book.getBook_name());
                recommendHolder.introView.setText(book.getBook_intro());
            } else if (viewType == 1) {
                // 普通书籍
                HotBookViewHolder productHolder = (HotBookViewHolder) holder;
                productHolder.titleView.setText(book.getBook_name());
                // The read count is passed through CountFormatter with the argument 4 before it is
                // shown.
                productHolder.readCountView.setText(CountFormatter.formatCount(book.getRead_num(),4));
                GlideApp.with(context).load(book.getBook_cover_square())
                        .apply(new RequestOptions()
                                .error(R.drawable.default_cover)
                                .placeholder(R.drawable.default_cover))
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(productHolder.coverView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Falls back to the parent's context when the adapter was built with a null context,
            // so later Glide loads still have one.
            if (context == null) {
                context = parent.getContext();
            }

            if (viewType == 0) {
                // 推荐书籍布局
                View view = LayoutInflater.from(context).inflate(R.layout.lcat_home_item_adapter,parent, false);
                return new RecomBookViewHolder(view);
            } else {
                // 普通书籍布局
                View view = LayoutInflater.from(context).inflate(R.layout.lcat_home_item_hot, parent, false);
                return new HotBookViewHolder(view);
            }
        }

        public class RecomBookViewHolder extends RecyclerView.ViewHolder {
            TextView introView;
            RoundImageView coverView;
            TextView nameView;
            ImageView auditionButton;

            public RecomBookViewHolder (View itemView) {
                super(itemView);
                introView = itemView.findViewById(R.id.tv_home_book_intro);
                coverView = itemView.findViewById(R.id.iv_listen_h_img);
                nameView = itemView.findViewById(R.id.tv_home_book_name);
                auditionButton = itemView.findViewById(R.id.iv_audition);
                // The audition icon and the whole card send the same callback. The listener tells
                // them apart by the view argument.
                auditionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition can be -1 (NO_POSITION) if the row is clicked while
                        // its data is being updated. A listener must be set before cards are
                        // clicked, because this handler does not check for null.
                        listener.onItemClick(v, getAdapterPosition(), books);
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, getAdapterPosition(), books);
                    }
                });
            }
        }

        public class HotBookViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView readCountView;
            RoundImageView coverView;
            public HotBookViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_hot_item);
                coverView = itemView.findViewById(R.id.iv_listen_h_img);
                readCountView = itemView.findViewById(R.id.tv_read_number);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the recommendation card handlers, hot-list clicks are ignored
                        // while no listener is set.
                        if (listener != null) {
                            listener.onItemClick(v, getAdapterPosition(), books);
                        }
                    }
                });
            }
        }

    //自定义点击回调接口
    public interface OnBookClickListener {
            void onItemClick(View v, int position, List<StoreRecommendBean.BooksBean> books);
        }

    public void setOnItemClickListener(HomeBookAdapter.OnBookClickListener listener) {
        this.listener = listener;
    }
    /**
     * Read by the view holders at click time, so setting or replacing the listener takes effect
     * for rows that already exist.
     */
    private OnBookClickListener listener;
}
