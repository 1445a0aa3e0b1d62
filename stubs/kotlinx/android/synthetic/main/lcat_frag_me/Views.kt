// Stand-in for the Kotlin Android Extensions synthetic views of layout lcat_frag_me: each property
// looks its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.lcat_frag_me

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelrito.audioapp.R
import com.suke.widget.SwitchButton

val Fragment.iv_me_head: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_me_head)!!
val Fragment.iv_me_copy: View get() = requireView().findViewById<View>(R.id.iv_me_copy)!!
val Fragment.tv_me_user_name: TextView get() = requireView().findViewById<TextView>(R.id.tv_me_user_name)!!
val Fragment.tv_me_id: TextView get() = requireView().findViewById<TextView>(R.id.tv_me_id)!!
val Fragment.tv_me_cat_money: TextView get() = requireView().findViewById<TextView>(R.id.tv_me_cat_money)!!
val Fragment.tv_me_integral_number: TextView get() = requireView().findViewById<TextView>(R.id.tv_me_integral_number)!!
val Fragment.switch_button: SwitchButton get() = requireView().findViewById<SwitchButton>(R.id.switch_button)!!
