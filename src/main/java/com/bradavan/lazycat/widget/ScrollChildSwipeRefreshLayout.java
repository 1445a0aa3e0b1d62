/*
 * SwipeRefreshLayout whose pull-to-refresh test can be pointed at a chosen scrolling descendant
 * through setScollUpChild, instead of the default target.
 */
package com.bradavan.lazycat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrito.audioapp.R;

import androidx.core.view.ViewCompat;

/**
 * 可设置滑动child的 SwipeRefreshLayout
 */
public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {
    private View scrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.colorAccent);
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollUpChild != null) {
            // Direction -1 asks whether the child can still scroll up. While it can, the pull goes
            // to the child instead of starting a refresh. With no child set, the default check
            // applies.
            return ViewCompat.canScrollVertically(scrollUpChild, -1);
        }
        return super.canChildScrollUp();
    }


    public void setScollUpChild(View _child) {
        this.scrollUpChild = _child;
    }

}
