/*
 * Image view that measures its width from the width spec and its height from the drawable's aspect
 * ratio, plus padding.
 */
package com.pelrito.audioapp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Image view that can scale.
 */

public class ScaleImageView extends AppCompatImageView {

	public ScaleImageView(Context context) {
		this(context, null);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
        
        int w = 0;
        int h = 0;
        float ratio = 0;
        // Without a drawable, the ratio stays 0 and the measured size is the padding alone.
        if (d == null) {
        	w = h = 0;
        } else {
        	w = d.getIntrinsicWidth();
        	h = d.getIntrinsicHeight();
        	// Non-positive intrinsic sizes, which some drawables report as -1, become 1 so the
        	// division below cannot fail.
        	if (w <= 0) {
        		w = 1;
        	}
        	if (h <= 0) {
        		h = 1;
        	}
        	ratio = (float) w / h;
        }

        int pleft = getPaddingLeft();
        int pright = getPaddingRight();
        int ptop = getPaddingTop();
        int pbottom = getPaddingBottom();

        if (ratio != 0) {
        	// Example: a 200x100 drawable, a spec size of 500 and 10 px padding on each side give
        	// dw 480, ratio 2 and height 240 + 20 = 260. The spec mode is not checked.
        	w = View.MeasureSpec.getSize(widthMeasureSpec);
        	int dw = w - pleft - pright;
        	h = (int) (dw / ratio) + ptop + pbottom;
    		d.setBounds(pleft, ptop, dw, h - ptop - pbottom);
        } else {
    		w += pleft + pright;
    		h += ptop + pbottom;
        }

        setMeasuredDimension(w, h);
	}

}
