package app.tourists.operate

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.UntypedViewFinder
import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R

/**
 * Activity receivers must implement UntypedViewFinder, or the cast throws ClassCastException. A null
 * from findView stays null through the nullable cast.
 */
fun Activity.findTvOperate() = (this as UntypedViewFinder).let { it.findView(it, R.id.tv_operate) } as BltTextView?
fun Fragment.findTvOperate() = (this as UntypedViewFinder).let { it.findView(it, R.id.tv_operate) } as BltTextView?
fun UntypedViewFinder.findTvOperate() = findView(this, R.id.tv_operate) as BltTextView?
