/*
 * Extension functions let an Activity, a Fragment or a ViewFinder2 find the ctv_filter_content
 * CheckedTextView through ViewFinder2.findView.
 */
package app.filter.views2

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import android.widget.CheckedTextView
import com.velnono.base.R

/**
 * The receiver must implement ViewFinder2, or the cast throws ClassCastException.
 */
fun Activity.findFilterContent() = with(this as ViewFinder2) { findView<CheckedTextView>(R.id.ctv_filter_content) }

fun Fragment.findFilterContent() = with(this as ViewFinder2) { findView<CheckedTextView>(R.id.ctv_filter_content) }

fun ViewFinder2.findFilterContent() = findView<CheckedTextView>(R.id.ctv_filter_content)
