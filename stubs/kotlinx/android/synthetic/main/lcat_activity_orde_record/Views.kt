// Stand-in for the Kotlin Android Extensions synthetic views of layout lcat_activity_orde_record: each
// property looks its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.lcat_activity_orde_record

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bradavan.lazycat.widget.ScrollChildSwipeRefreshLayout
import com.pelrito.audioapp.R

val Fragment.fab_musis_bg: View get() = requireView().findViewById<View>(R.id.fab_musis_bg)!!
val Fragment.il_layout: View get() = requireView().findViewById<View>(R.id.il_layout)!!
val Fragment.refreshView: ScrollChildSwipeRefreshLayout get() = requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.refreshView)!!
val Fragment.rv_order: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_order)!!
