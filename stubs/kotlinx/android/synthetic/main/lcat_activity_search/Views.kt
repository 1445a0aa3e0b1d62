// Stand-in for the Kotlin Android Extensions synthetic views of layout lcat_activity_search: each
// property looks its view up by id.
package kotlinx.android.synthetic.main.lcat_activity_search

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelrito.audioapp.R

/**
 * Searches each time and throws for a missing id, where Kotlin Android Extensions caches views and
 * gives null.
 */
val Activity.clearAllIv: View get() = findViewById<View>(R.id.clearAllIv)!!
val Activity.historyPanel: View get() = findViewById<View>(R.id.historyPanel)!!
val Activity.historyRcv: RecyclerView get() = findViewById<RecyclerView>(R.id.historyRcv)!!
val Activity.hotPanel: View get() = findViewById<View>(R.id.hotPanel)!!
val Activity.hotSearchRcv: RecyclerView get() = findViewById<RecyclerView>(R.id.hotSearchRcv)!!
val Activity.listenPanel: View get() = findViewById<View>(R.id.listenPanel)!!
val Activity.listenRcv: RecyclerView get() = findViewById<RecyclerView>(R.id.listenRcv)!!
val Activity.ll_resultRsv: View get() = findViewById<View>(R.id.ll_resultRsv)!!
val Activity.resultRsv: RecyclerView get() = findViewById<RecyclerView>(R.id.resultRsv)!!
val Activity.searchEditText: EditText get() = findViewById<EditText>(R.id.searchEditText)!!
val Activity.tv_search: View get() = findViewById<View>(R.id.tv_search)!!
