package com.bradavan.lazycat.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

/**
 * The material TabLayout with what the "listen" page sets besides: the padding of every tab and a
 * selection indicator of fixed width, centred under its tab.
 */
public class MyTabLayout extends TabLayout {
    private boolean tabPaddingSet;
    private int tabPaddingHorizontal;
    private int tabPaddingVertical;

    public MyTabLayout(@NonNull Context context) {
        super(context);
    }

    public MyTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Pixels at the sides and at the top and bottom of each tab, those there and those to come. */
    public void setTabPadding(int horizontal, int vertical) {
        tabPaddingSet = true;
        tabPaddingHorizontal = horizontal;
        tabPaddingVertical = vertical;
        for (int i = 0; i < getTabCount(); i++) {
            applyPadding(getTabAt(i));
        }
    }

    /** The indicator's width in pixels, whatever the width of its tab. */
    public void setTabIndicatorWidth(int width) {
        setSelectedTabIndicator(new FixedWidthIndicator(width));
    }

    /** The indicator's height in pixels. */
    public void setSelectedIndicatorHeight(int height) {
        setSelectedTabIndicatorHeight(height);
    }

    @NonNull
    @Override
    public Tab newTab() {
        Tab tab = super.newTab();
        applyPadding(tab);
        return tab;
    }

    private void applyPadding(Tab tab) {
        if (tab != null && tabPaddingSet) {
            ViewCompat.setPaddingRelative(tab.view, tabPaddingHorizontal, tabPaddingVertical, tabPaddingHorizontal, tabPaddingVertical);
        }
    }

    /**
     * A bar of the given width in the middle of the bounds TabLayout gives it; TabLayout tints it
     * with the indicator colour.
     */
    private static final class FixedWidthIndicator extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int width;

        FixedWidthIndicator(int width) {
            this.width = width;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            float half = Math.min(width, bounds.width()) / 2f;
            canvas.drawRect(bounds.exactCenterX() - half, bounds.top, bounds.exactCenterX() + half, bounds.bottom, paint);
        }

        @Override
        public void setTintList(@Nullable ColorStateList tint) {
            if (tint != null) {
                paint.setColor(tint.getDefaultColor());
                invalidateSelf();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
