/*
 * Extension functions that find area-selection views by id in the receiver's hierarchy and return
 * each one as its widget type, or null. Every call searches the hierarchy again, so callers that
 * need a view repeatedly should keep the result.
 */
package app.area.views

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.homemodule.R

/*helper methods*/
fun View.findFlContent1(): FrameLayout? {
  // R here is com.velnono.homemodule.R, so these ids come from that module's resources; a layout
  // without the id gives null.
  return findViewById(R.id.fl_content1)
}

fun View.findLlContent(): LinearLayout? {
  return findViewById(R.id.ll_content)
}

fun View.findLoadingBar(): ProgressBar? {
  return findViewById(R.id.loadingBar)
}

fun View.findRbArea(): RadioButton? {
  return findViewById(R.id.rb_area)
}

fun View.findRbNearby(): RadioButton? {
  return findViewById(R.id.rb_nearby)
}

fun View.findRbSub(): RadioButton? {
  return findViewById(R.id.rb_sub)
}

/**
 * Found separately from the rb_area, rb_nearby and rb_sub buttons; having this group does not give
 * access to them.
 */
fun View.findRgAreaSelect(): RadioGroup? {
  return findViewById(R.id.rg_area_select)
}

/**
 * rv_middle and rv_right are separate RecyclerView ids, and each is looked up on its own.
 */
fun View.findRvMiddle(): RecyclerView? {
  return findViewById(R.id.rv_middle)
}

fun View.findRvRight(): RecyclerView? {
  return findViewById(R.id.rv_right)
}

fun View.findTvClear(): TextView? {
  return findViewById(R.id.tv_clear)
}

fun View.findTvConfirm(): TextView? {
  return findViewById(R.id.tv_confirm)
}

/**
 * The function name matches the view_diviler resource id exactly as that id is spelled.
 */
fun View.findViewDiviler(): View? {
  return findViewById(R.id.view_diviler)
}
