// Stand-in for the Kotlin Android Extensions synthetic views of layout lcat_activity_listen_history:
// each property looks its view up by id.
package kotlinx.android.synthetic.main.lcat_activity_listen_history

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.bradavan.lazycat.widget.ScrollChildSwipeRefreshLayout
import com.pelrito.audioapp.R

/**
 * Searches each time and throws for a missing id, where Kotlin Android Extensions caches views and
 * gives null.
 */
val Activity.Rel_notbottom: View get() = findViewById<View>(R.id.Rel_notbottom)!!
val Activity.bt_not_checkall: TextView get() = findViewById<TextView>(R.id.bt_not_checkall)!!
val Activity.fab_musis_bg: View get() = findViewById<View>(R.id.fab_musis_bg)!!
val Activity.recy_not_list: RecyclerView get() = findViewById<RecyclerView>(R.id.recy_not_list)!!
val Activity.refreshView: ScrollChildSwipeRefreshLayout get() = findViewById<ScrollChildSwipeRefreshLayout>(R.id.refreshView)!!
val Activity.tool_bar: Toolbar get() = findViewById<Toolbar>(R.id.tool_bar)!!
val Activity.tv_bar_right_text: TextView get() = findViewById<TextView>(R.id.tv_bar_right_text)!!
val Activity.tv_bar_title: TextView get() = findViewById<TextView>(R.id.tv_bar_title)!!
