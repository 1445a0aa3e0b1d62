// Stand-in for the Kotlin Android Extensions synthetic views of layout lcat_frag_me. MeFragment imports
// this package but reads none of its views, so it declares no property.
package kotlinx.android.synthetic.main.lcat_frag_me
