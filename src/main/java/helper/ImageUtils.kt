package helper

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView

/**
 * Swaps an image view's picture with a short cross-fade, as the blurred page backgrounds change.
 */
object ImageUtils {

    private const val FADE_MILLIS = 500

    /**
     * With no picture showing yet, or no new one, the drawable is set at once.
     */
    fun setDrawable(view: ImageView, drawable: Drawable?) {
        val old = view.drawable
        if (old == null || drawable == null) {
            view.setImageDrawable(drawable)
            return
        }
        // A view that already fades holds a TransitionDrawable; fading from its last layer keeps
        // the layers from nesting.
        val from = if (old is TransitionDrawable) old.getDrawable(old.numberOfLayers - 1) else old
        val transition = TransitionDrawable(arrayOf(from, drawable))
        transition.isCrossFadeEnabled = true
        view.setImageDrawable(transition)
        transition.startTransition(FADE_MILLIS)
    }
}
