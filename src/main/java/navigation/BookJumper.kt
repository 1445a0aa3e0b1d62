package navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity

/**
 * Opens a book's detail page, or the player for the current queue (growing out of the tapped cover
 * when one is given).
 */
object BookJumper {

    fun jump(activity: Activity?, bookId: String, sharedView: View?) {
        val intent = Intent(activity ?: return, PlaylistDetailActivity::class.java)
        intent.putExtra("album_id", bookId)
        start(activity, intent, sharedView)
    }

    @JvmOverloads
    fun jump(activity: Activity?, cover: View? = null) {
        start(activity ?: return, Intent(activity, PlayersActivity::class.java), cover)
    }

    private fun start(activity: Activity, intent: Intent, from: View?) {
        val options = from?.let { ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height) }
        activity.startActivity(intent, options?.toBundle())
    }
}
