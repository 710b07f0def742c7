/*
 * Exposes a layout's logo image and message text as typed properties resolved through
 * ViewFinder2.findView. The Activity and Fragment forms first cast their receiver to ViewFinder2,
 * so that receiver must implement it.
 */
package app.logo

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.topic.R

val ViewFinder2.ivLogo: ImageView get() = findView(R.id.ivLogo)
val ViewFinder2.tv_message: TextView get() = findView(R.id.tv_message)
/**
 * The as cast throws ClassCastException when the Activity does not implement ViewFinder2, rather
 * than yielding null.
 */
val Activity.ivLogo: ImageView get() = (this as ViewFinder2).run { findView(R.id.ivLogo) }
val Activity.tv_message: TextView get() = (this as ViewFinder2).run { findView(R.id.tv_message) }
val Fragment.ivLogo: ImageView get() = (this as ViewFinder2).run { findView(R.id.ivLogo) }
val Fragment.tv_message: TextView get() = (this as ViewFinder2).run { findView(R.id.tv_message) }
