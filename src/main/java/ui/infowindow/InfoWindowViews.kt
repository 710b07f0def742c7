/*
 * Fetches the infowindow_title TextView by calling findView with a ViewFinder2 receiver as its own
 * first argument. Activity and Fragment receivers are cast to ViewFinder2 first.
 */
package ui.infowindow

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velnono.homemodule.R
import app.view.base.ViewFinder2

fun Activity.getInfowindowTitle(): TextView? = (this as ViewFinder2).let { it.findView(it, R.id.infowindow_title) as TextView? }
fun Fragment.getInfowindowTitle(): TextView? = (this as ViewFinder2).let { it.findView(it, R.id.infowindow_title) as TextView? }
fun ViewFinder2.getInfowindowTitle(): TextView? = this.findView(this, R.id.infowindow_title) as TextView?
