/*
 * Swipe-to-refresh layout that uses the primary color for its indicator when inflated from XML.
 * setScollUpChild can point it at a separate descendant view for the c() check.
 */
package com.pelrito.audioapp.widget;

import android.content.Context;
import android.support.v4.view.r;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.pelrito.audioapp.R;

/**
 * Swipe refresh layout
 */

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

	private View scrollChild;

	public ScrollChildSwipeRefreshLayout(Context context) {
		super(context);
	}

	public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor sets the color, so an instance created in code with the
		// one-argument constructor keeps the default scheme.
		setColorSchemeResources(R.color.colorPrimary);
	}

	/**
	 * Passing null restores the superclass behaviour of c().
	 */
	public void setScollUpChild(View view) {
		scrollChild = view;
	}

	/**
	 * Delegates the check to the child set by setScollUpChild, if any.
	 */
	@Override public final boolean c() {
		if (scrollChild != null) {
			return r.a(scrollChild);
		}
		return super.c();
	}
}
