// Stand-in for the Kotlin Android Extensions synthetic views of layout lcat_frag_list: each property
// looks its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.lcat_frag_list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bradavan.lazycat.widget.ScrollChildSwipeRefreshLayout
import com.pelrito.audioapp.R

val Fragment.ll_listen_go_home: View get() = requireView().findViewById<View>(R.id.ll_listen_go_home)!!
val Fragment.refreshView: ScrollChildSwipeRefreshLayout get() = requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.refreshView)!!
val Fragment.rv_collection: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_collection)!!
