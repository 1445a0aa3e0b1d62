package helper

import android.widget.ImageView
import app.format.PlayerPrefs
import com.bradavan.lazycat.event.PlayModeEvent
import com.pelrito.audioapp.R
import org.greenrobot.eventbus.EventBus
import playmode.PlayMode

/**
 * Shows the play mode on its button, and moves to the next mode when the button is tapped.
 */
object PlayModeIconHelper {

    private val ICONS = intArrayOf(
        R.drawable.ic_play_mode_order,
        R.drawable.ic_play_mode_single,
        R.drawable.ic_play_mode_loop
    )

    /**
     * With [advance] the mode goes to the next one (order, repeat one, loop, then order again) and
     * the player page is told; either way the button shows the mode now kept.
     */
    fun updatePlayMode(modeIv: ImageView, advance: Boolean) {
        if (advance) {
            PlayerPrefs.setPlayMode((PlayMode.current.getMode() + 1) % PlayMode.MODE_COUNT)
            EventBus.getDefault().post(PlayModeEvent())
        }
        modeIv.setImageResource(ICONS.getOrElse(PlayMode.current.getMode()) { ICONS[PlayMode.ORDER] })
    }
}
