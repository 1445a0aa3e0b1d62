// Stand-in for MZBannerView (com.zhouwei.mzbanner): a banner that pages through one holder-made view per
// item (a ViewPager) and, once started, moves to the next page every few seconds until paused.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView extends FrameLayout {
    private static final long PAGE_DELAY_MS = 3000;

    private final ViewPager pager;
    private boolean playing;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (playing && adapter != null && adapter.getCount() > 1) {
                // Past the last page, the modulo wraps to page 0, so with 3 pages the order runs
                // 0, 1, 2, 0. The pager then scrolls back across every page instead of carrying on
                // forward as MZBannerView's looping adapter does.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            if (playing) {
                schedule();
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is a plain ViewPager with no page indicator and no side-page effect. MZBannerView
        // itself draws indicator dots and can show parts of the neighbouring pages.
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** One page per item; the creator gives each page its own holder. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T> void setPages(List<T> pages, final MZHolderCreator creator) {
        final List<T> items = new ArrayList<>(pages);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MZViewHolder holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, items.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Starts moving through the pages. */
    public void start() {
        if (!playing) {
            playing = true;
            schedule();
        }
    }

    /** Stops on the current page. */
    public void pause() {
        playing = false;
        removeCallbacks(nextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            schedule();
        }
    }

    private void schedule() {
        removeCallbacks(nextPage);
        postDelayed(nextPage, PAGE_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
