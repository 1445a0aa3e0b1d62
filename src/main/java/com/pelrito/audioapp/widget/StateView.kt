/*
 * Wraps the XML children of a FrameLayout in one content container and lays a status overlay over
 * it. The overlay shows loading progress, an image, or an error with a retry button. Styled
 * attributes set the starting status, image, hint and hint colour. onFinishInflate builds the two
 * children and applies that status, and setStatus relies on the container being child 0. The show
 * methods switch state only when it differs, then update the image and hint. Retry clicks go to
 * whichever listener is set when the click happens.
 */
package com.pelrito.audioapp.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.ContentLoadingProgressBar
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.base.ktx.view.ext.gone
import com.base.ktx.view.ext.visible
import com.pelrito.audioapp.R

@Suppress("UNUSED")
class StateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val STATUS_LOADING = 0
        private const val STATUS_IMAGE = 1
        private const val STATUS_ERROR = 2
        private const val STATUS_CONTENT = 3
    }

    /**
     * These lookups run inside mStatusLayout, which inflates on first use; init touches
     * mImageView, so the overlay exists from construction.
     */
    private val mImageView: ImageView by lazy { mStatusLayout.findViewById<ImageView>(R.id.state_view_image) }
    private val mProgress: ContentLoadingProgressBar by lazy { mStatusLayout.findViewById<ContentLoadingProgressBar>(R.id.state_view_progress) }
    private val mHint: TextView by lazy { mStatusLayout.findViewById<TextView>(R.id.state_view_hint) }
    private val mRetry: Button by lazy { mStatusLayout.findViewById<Button>(R.id.state_view_retry) }
    private val mStatusLayout: ConstraintLayout by lazy {
        View.inflate(context, R.layout.widget_layout_state, null) as ConstraintLayout
    }
    /**
     * Holds one of the STATUS_ constants and starts from attribute index 3.
     */
    private var status = 0
    private var retryListener: OnClickListener? = null

    init {
        // Absent attributes give STATUS_LOADING, dark gray text, and a null drawable and hint.
        context.obtainStyledAttributes(attrs, R.styleable.StateView).apply {
            // 样式属性下标：0 文字颜色，1 图片，2 提示文字，3 状态
            status = getInt(3, STATUS_LOADING)
            val drawable = getDrawable(1)
            val text = getText(2)
            val color = getColor(0, Color.DKGRAY)
            /**
             * 设置参数值
             */
            mImageView.setImageDrawable(drawable)
            mHint.text = text
            mHint.setTextColor(color)
            recycle()
        }
    }

    fun getStatus(): Int = status

    fun showLoading(hint: CharSequence) {
        if (status != STATUS_LOADING) {
            setStatus(STATUS_LOADING)
        }
        mHint.text = hint
    }

    /**
     * Always uses the img_course_default drawable and also sets the retry label; showErrorImage
     * leaves the label as it was.
     */
    fun showError(hint: CharSequence, retry: CharSequence) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.img_course_default)
        setErrorView(drawable, hint)
        mRetry.text = retry
    }

    fun showErrorImage(imageRes: Int, hint: CharSequence) {
        val drawable = ContextCompat.getDrawable(context, imageRes)
        setErrorView(drawable, hint)
    }

    fun showImage(imageRes: Int, hint: CharSequence) {
        val drawable = ContextCompat.getDrawable(context, imageRes)
        if (status != STATUS_IMAGE) {
            setStatus(STATUS_IMAGE)
        }
        mImageView.setImageDrawable(drawable)
        mHint.text = hint
    }

    fun showContent() {
        if (status != STATUS_CONTENT) {
            setStatus(STATUS_CONTENT)
        }
    }

    /**
     * Everything is hidden first, then only the views for the state are shown: loading shows
     * progress and hint, image shows image and hint, error shows image, hint and retry. Any other
     * value, STATUS_CONTENT included, shows the content container.
     */
    private fun setStatus(status: Int) {
        this.status = status
        // Child 0 is the content container placed by onFinishInflate.
        val content = getChildAt(0)
        content.gone()
        mProgress.hide()
        mHint.gone()
        mRetry.gone()
        mImageView.gone()

        val view = when (status) {
            STATUS_LOADING -> {
                mProgress.visible()
                mHint
            }
            STATUS_IMAGE -> {
                mImageView.visible()
                mHint
            }
            STATUS_ERROR -> {
                mImageView.visible()
                mHint.visible()
                mRetry
            }
            else -> {
                content
            }
        }
        view.visible()
    }

    private fun setErrorView(drawable: Drawable?, hint: CharSequence) {
        if (status != STATUS_ERROR) {
            setStatus(STATUS_ERROR)
        }
        mImageView.setImageDrawable(drawable)
        mHint.text = hint
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each pass takes index 0 because removing a child shifts the rest down. Afterwards the
        // container is child 0 and the overlay child 1, drawn on top.
        val container = FrameLayout(context).also {
            // 将原有的子视图全部移入内容容器
            while (childCount > 0) {
                val child = getChildAt(0)
                removeView(child)
                it.addView(child)
            }
        }
        removeAllViews()
        addView(container)
        ConstraintLayout(context)
        addView(mStatusLayout)
        // The listener is read at click time, so setOnRetryListener works before or after
        // inflation.
        mRetry.setOnClickListener {
            retryListener?.onClick(it)
        }
        // Now that child 0 exists, this applies the status read from XML.
        setStatus(status)
    }

    /**
     * An animated image runs only while this view is visible, whether the change came from this
     * view or an ancestor.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        val drawable = mImageView.drawable
        if (drawable is AnimationDrawable) {
            when (visibility) {
                View.VISIBLE -> {
                    drawable.start()
                }
                else -> {
                    drawable.stop()
                }
            }
        }
    }

    /**
     * Passing null makes retry clicks do nothing.
     */
    fun setOnRetryListener(l: OnClickListener?) {
        retryListener = l
    }

}
