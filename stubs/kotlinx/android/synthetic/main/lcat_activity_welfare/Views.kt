// Stand-in for the Kotlin Android Extensions synthetic views of layout lcat_activity_welfare: each
// property looks its view up by id.
package kotlinx.android.synthetic.main.lcat_activity_welfare

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.pelrito.audioapp.R

/**
 * Searches on each access and throws for a missing id, where Kotlin Android Extensions caches
 * views and gives null.
 */
val Activity.cv_welfare_img: ImageView get() = findViewById<ImageView>(R.id.cv_welfare_img)!!
val Activity.recommend_book: RecyclerView get() = findViewById<RecyclerView>(R.id.recommend_book)!!
val Activity.recommend_book_top: View get() = findViewById<View>(R.id.recommend_book_top)!!
val Activity.rv_welfare_daily: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_welfare_daily)!!
val Activity.rv_welfare_day: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_welfare_day)!!
val Activity.rv_welfare_once: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_welfare_once)!!
val Activity.tool_bar: Toolbar get() = findViewById<Toolbar>(R.id.tool_bar)!!
val Activity.tv_bar_right_text: TextView get() = findViewById<TextView>(R.id.tv_bar_right_text)!!
val Activity.tv_welfare_day: TextView get() = findViewById<TextView>(R.id.tv_welfare_day)!!
val Activity.tv_welfare_name: TextView get() = findViewById<TextView>(R.id.tv_welfare_name)!!
val Activity.tv_welfare_qd: TextView get() = findViewById<TextView>(R.id.tv_welfare_qd)!!
