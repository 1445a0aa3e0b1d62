// Stand-in for the Kotlin Android Extensions synthetic views of layout lcat_fixed_list: each property
// looks its view up by id.
package kotlinx.android.synthetic.main.lcat_fixed_list

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.bradavan.lazycat.widget.ScrollChildSwipeRefreshLayout
import com.pelrito.audioapp.R

val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.refreshView: ScrollChildSwipeRefreshLayout get() = findViewById<ScrollChildSwipeRefreshLayout>(R.id.refreshView)!!
val Activity.tool_bar: Toolbar get() = findViewById<Toolbar>(R.id.tool_bar)!!
val Activity.tv_bar_title: TextView get() = findViewById<TextView>(R.id.tv_bar_title)!!
