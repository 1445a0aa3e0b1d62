// Stand-in for the Kotlin Android Extensions synthetic views of layout lcat_activity_player: each
// property looks its view up by id.
package kotlinx.android.synthetic.main.lcat_activity_player

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradavan.lazycat.ui.widget.CustomImageView
import com.bradavan.lazycat.widget.CustomSeekBar
import com.bradavan.lazycat.widget.PlayPauseView
import com.pelrito.audioapp.R

/**
 * Searches on each access and throws for a missing id, where Kotlin Android Extensions caches
 * views and gives null.
 */
val Activity.civ_cover: CustomImageView get() = findViewById<CustomImageView>(R.id.civ_cover)!!
val Activity.civ_cover_2: CustomImageView get() = findViewById<CustomImageView>(R.id.civ_cover_2)!!
val Activity.detailView: View get() = findViewById<View>(R.id.detailView)!!
val Activity.main_book_album: ImageView get() = findViewById<ImageView>(R.id.main_book_album)!!
val Activity.main_book_content: TextView get() = findViewById<TextView>(R.id.main_book_content)!!
val Activity.main_book_name: TextView get() = findViewById<TextView>(R.id.main_book_name)!!
val Activity.main_collect: TextView get() = findViewById<TextView>(R.id.main_collect)!!
val Activity.main_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.main_recycler)!!
val Activity.playPauseIv: PlayPauseView get() = findViewById<PlayPauseView>(R.id.playPauseIv)!!
val Activity.playingBgIv: ImageView get() = findViewById<ImageView>(R.id.playingBgIv)!!
val Activity.progressSb: CustomSeekBar get() = findViewById<CustomSeekBar>(R.id.progressSb)!!
val Activity.titleIv: TextView get() = findViewById<TextView>(R.id.titleIv)!!
