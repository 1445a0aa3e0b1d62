package utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * View animations.
 */
public class AnimationUtils {

    /**
     * Grows the view from no height to its full height (expand true), or shrinks it to none and
     * hides it (expand false), over the duration in milliseconds.
     */
    public static void expand(final View view, final boolean expand, long duration) {
        View parent = (View) view.getParent();
        int width = parent != null ? parent.getWidth() : view.getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int fullHeight = view.getMeasuredHeight();
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        ValueAnimator animator = expand ? ValueAnimator.ofInt(0, fullHeight) : ValueAnimator.ofInt(view.getHeight(), 0);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view wraps its content again, so later changes to it still show.
                if (!expand) {
                    view.setVisibility(View.GONE);
                }
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        });
        if (expand) {
            params.height = 0;
            view.setLayoutParams(params);
            view.setVisibility(View.VISIBLE);
        }
        animator.start();
    }
}
