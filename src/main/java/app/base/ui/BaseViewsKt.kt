/*
 * Gives Activity, Fragment and ViewFinder2 receivers typed properties for two views. Each read
 * becomes one findView call with an ID from the imported R class. The Activity and Fragment forms
 * cast their receiver to ViewFinder2 and then delegate to it.
 */
package app.base.ui

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.velnono.base.R

/**
 * IDs come from com.velnono.base.R. A receiver that does not implement ViewFinder2 throws
 * ClassCastException on access.
 */
val Activity.load_progress_bar:ProgressBar get() = with(this as ViewFinder2) { findView(R.id.load_progress_bar) }

val Activity.text:TextView get() = with(this as ViewFinder2) { findView(R.id.text) }
val Fragment.load_progress_bar:ProgressBar get() = with(this as ViewFinder2) { findView(R.id.load_progress_bar) }

val Fragment.text:TextView get() = with(this as ViewFinder2) { findView(R.id.text) }
/**
 * This is the direct form: there is no cast, and findView is called on the receiver itself.
 */
val ViewFinder2.load_progress_bar:ProgressBar get() = findView(R.id.load_progress_bar)

val ViewFinder2.text:TextView get() = findView(R.id.text)
