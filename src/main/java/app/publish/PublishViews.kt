/*
 * Gives typed access to a close view and three publish views by ids from com.velnono.topic.R. The
 * Activity and Fragment forms cast their receiver to ViewFinder2 before the shared findView call.
 * For a Fragment, the Fragment itself must implement that interface, not its host Activity.
 */
package app.publish

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.topic.R

/**
 * tvClose asks findView for a plain TextView, while the three properties below ask for
 * AppCompatTextView.
 */
val Activity.tvClose get() = (this as ViewFinder2).run { findView<TextView>(R.id.tvClose) }
val Fragment.tvClose get() = (this as ViewFinder2).run { findView<TextView>(R.id.tvClose) }
val ViewFinder2.tvClose get() = findView<TextView>(R.id.tvClose)

val Activity.tvPublishNew get() = (this as ViewFinder2).run { findView<AppCompatTextView>(R.id.tvPublishNew) }
val Fragment.tvPublishNew get() = (this as ViewFinder2).run { findView<AppCompatTextView>(R.id.tvPublishNew) }
val ViewFinder2.tvPublishNew get() = findView<AppCompatTextView>(R.id.tvPublishNew)

val Activity.tvPublishQZ get() = (this as ViewFinder2).run { findView<AppCompatTextView>(R.id.tvPublishQZ) }
val Fragment.tvPublishQZ get() = (this as ViewFinder2).run { findView<AppCompatTextView>(R.id.tvPublishQZ) }
val ViewFinder2.tvPublishQZ get() = findView<AppCompatTextView>(R.id.tvPublishQZ)

val Activity.tvPublishZZ get() = (this as ViewFinder2).run { findView<AppCompatTextView>(R.id.tvPublishZZ) }
val Fragment.tvPublishZZ get() = (this as ViewFinder2).run { findView<AppCompatTextView>(R.id.tvPublishZZ) }
val ViewFinder2.tvPublishZZ get() = findView<AppCompatTextView>(R.id.tvPublishZZ)
