// Stand-in for the Kotlin Android Extensions synthetic views of layout frag_playlist_detail: each
// property looks its view up by id.
package kotlinx.android.synthetic.main.frag_playlist_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrito.audioapp.R

/**
 * Searches on each access and throws for a missing id, where Kotlin Android Extensions caches
 * views and gives null.
 */
val Activity.civ_cover: View get() = findViewById<View>(R.id.civ_cover)!!
val Activity.coverBgIv: ImageView get() = findViewById<ImageView>(R.id.coverBgIv)!!
val Activity.coverIv: ImageView get() = findViewById<ImageView>(R.id.coverIv)!!
val Activity.descTv: TextView get() = findViewById<TextView>(R.id.descTv)!!
val Activity.fab_music: ImageView get() = findViewById<ImageView>(R.id.fab_music)!!
val Activity.fab_musis_bg: ImageView get() = findViewById<ImageView>(R.id.fab_musis_bg)!!
val Activity.fab_musis_mask: ImageView get() = findViewById<ImageView>(R.id.fab_musis_mask)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.rl_fab: View get() = findViewById<View>(R.id.rl_fab)!!
val Activity.titleTv: TextView get() = findViewById<TextView>(R.id.titleTv)!!
val Activity.tv_addshef: TextView get() = findViewById<TextView>(R.id.tv_addshef)!!
val Activity.tv_book_status: TextView get() = findViewById<TextView>(R.id.tv_book_status)!!
val Activity.tv_restriction_time: TextView get() = findViewById<TextView>(R.id.tv_restriction_time)!!
val Activity.tv_zhubo: TextView get() = findViewById<TextView>(R.id.tv_zhubo)!!
