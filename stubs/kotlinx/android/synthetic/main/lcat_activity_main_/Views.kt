// Stand-in for the Kotlin Android Extensions synthetic views of layout lcat_activity_main_: each
// property looks its view up by id.
package kotlinx.android.synthetic.main.lcat_activity_main_

import android.app.Activity
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.bradavan.lazycat.widget.ScrollableViewPager
import com.pelrito.audioapp.R

val Activity.bottom_navigation_bar: BottomNavigationBar get() = findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)!!
val Activity.mPager: ScrollableViewPager get() = findViewById<ScrollableViewPager>(R.id.mPager)!!
