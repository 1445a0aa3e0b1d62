/*
 * Lists ranked books in a RecyclerView, each row showing the name, intro, a square cover loaded
 * through Glide and, for the first thirty positions, a numbered rank badge. The list is given at
 * construction and read on each bind, and a null or empty list shows no rows. An optional
 * OnItemClickListener, set before rows bind, receives the row view, the position taken at bind
 * time and the whole book list. The context may be null at construction and is then taken from the
 * parent on first view creation.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.api.GlideApp;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.ui.widget.RoundImageView;
import com.pelrito.audioapp.R;

import java.util.Collection;
import java.util.List;

public final  class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {
    /**
     * Comes from the constructor or, if null, from the parent view in onCreateViewHolder. It then
     * serves inflation and every Glide request.
     */
    private Context context;
    /**
     * The constructor stores the caller's list reference as is, so changes to that list show only
     * after the caller notifies the adapter.
     */
    private List<? extends StoreRecommendBean.BooksBean> books;
    /**
     * Consulted at bind time only, so rows bound before it is set get no click handler until they
     * are bound again.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Unchecked cast of the wildcard list so callers see List<BooksBean>. It hands out the same
     * list the adapter reads, so edits to it change what is shown.
     */
    public final List<StoreRecommendBean.BooksBean> getBooks() {
        return (List<StoreRecommendBean.BooksBean>) this.books;
    }


    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(final RankingAdapter.ViewHolder holder, int position) {
        // RecyclerView keeps position below getItemCount, so with a null list this line is never
        // reached.
        StoreRecommendBean.BooksBean booksBean = this.books.get(position);
        // With no listener set, this bind attaches no click handler.
        if(this.onItemClickListener != null) {
            // Position is taken when the row is bound and reported on click
            final int layoutPosition = holder.getLayoutPosition();
            // The handler is wrapped by DotOnclickListener.getDotOnclickListener before being set.
            // The list passed on is read through getBooks at click time, not at bind time.
            holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition, RankingAdapter.this.getBooks());
                }
            }));
        }

        holder.getIntroView().setText(booksBean.getBook_intro());
        holder.getNameView().setText(booksBean.getBook_name());
        // default_cover shows both while loading and when the load fails. The image is
        // center-cropped, and DiskCacheStrategy.ALL keeps both the source and the transformed
        // result on disk.
        GlideApp.with(this.context)
                .load(booksBean.getBook_cover_square())
                .apply(((RequestOptions) new RequestOptions().error(R.drawable.default_cover)).placeholder(R.drawable.default_cover))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.getCoverView());
        // Rank badge for the first 30 rows; other rows keep no badge
        switch(position) {
            // Position is zero-based while the badge is one-based: position 0 gets ic_rank_1,
            // position 29 gets ic_rank_30.
            case 0:
                // Each badge load replaces any earlier Glide request on the same ImageView, so a
                // recycled row shows its new rank rather than an old one.
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_1).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 1:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_2).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 2:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_3).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 3:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_4).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 4:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_5).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 5:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_6).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 6:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_7).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 7:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_8).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 8:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_9).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 9:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_10).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 10:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_11).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 11:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_12).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 12:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_13).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 13:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_14).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 14:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_15).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 15:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_16).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 16:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_17).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 17:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_18).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 18:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_19).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 19:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_20).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 20:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_21).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 21:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_22).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 22:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_23).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 23:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_24).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 24:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_25).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 25:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_26).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 26:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_27).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 27:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_28).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 28:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_29).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            case 29:
                GlideApp.with(this.context).loadResourceId(R.drawable.ic_rank_30).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getPlaceholderView());
                break;
            // Position 30 and beyond, e.g. the 31st row: cancel any pending badge load and drop
            // the image, because a recycled holder may still carry a badge from a top-30 row.
            default:
                GlideApp.with(this.context).clear(holder.getPlaceholderView());
                holder.getPlaceholderView().setImageDrawable(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        Collection<? extends StoreRecommendBean.BooksBean> bookCollection = this.books;
        // emptyFlag is 1 for a null or empty list and 0 otherwise. For example, null gives 0 rows
        // and a list of 5 books gives 5.
        int emptyFlag = bookCollection != null && !bookCollection.isEmpty()?0:1;
        return (emptyFlag == 0)?this.books.size(): 0;
    }

    /**
     * context may be null here, and onCreateViewHolder fills it in. books may also be null, which
     * yields no rows.
     */
    public RankingAdapter(Context context, List<? extends StoreRecommendBean.BooksBean> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public RankingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first view creation fills a null context. After that, the same context serves
        // inflation and Glide.
        if(this.context == null) {
            this.context = parent.getContext();
        }

        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view, which RecyclerView does itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.lcat_item_ranking, parent, false);
        return new RankingAdapter.ViewHolder(view);
    }

    /**
     * Receives the clicked row, the position captured at bind, and the adapter's list as it is at
     * click time.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos, List<? extends StoreRecommendBean.BooksBean> bookslist);
    }

    /**
     * Holds the four views of one row, looked up once at creation so binding needs no further
     * findViewById calls.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView introView;
        private RoundImageView coverView;
        private ImageView placeholderView;

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getIntroView() {
            return this.introView;
        }

        public final RoundImageView getCoverView() {
            return this.coverView;
        }

        public final ImageView getPlaceholderView() {
            return this.placeholderView;
        }

        /**
         * tv_rank_text becomes the intro view and text_ranking_item the name view. iv_rank_ph
         * holds the rank badge and iv_rank_img the cover, which must be a RoundImageView for the
         * cast to succeed.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            View rankTextView = itemView.findViewById(R.id.tv_rank_text);
            this.introView = (TextView)rankTextView;
            View rankingItemView = itemView.findViewById(R.id.text_ranking_item);
            this.nameView = (TextView)rankingItemView;
            View rankBadgeView = itemView.findViewById(R.id.iv_rank_ph);
            this.placeholderView = (ImageView)rankBadgeView;
            View rankImageView = itemView.findViewById(R.id.iv_rank_img);
            this.coverView = (RoundImageView)rankImageView;
        }
    }
}
