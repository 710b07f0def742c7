/*
 * Defines the same eight view properties three times, once each for Activity, Fragment and
 * ViewFinder2 receivers, with IDs from the imported R class. Every getter ends in one findView
 * call on a ViewFinder2, and the Activity and Fragment versions reach it by casting their receiver
 * first. No property has a backing field, so each read repeats the cast and the lookup, and
 * nothing in this file holds on to a view.
 */
package app.tourists.ui

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

/**
 * The cast applies to the Activity itself, so the Activity must implement ViewFinder2 or the read
 * throws ClassCastException. Inside with, findView resolves on the cast object because that object
 * is the innermost receiver.
 */
val Activity.ivTop:ImageView get() = with(this as ViewFinder2) { findView(R.id.ivTop) }

val Activity.llBottom:LinearLayout get() = with(this as ViewFinder2) { findView(R.id.llBottom) }

val Activity.llContent:LinearLayout get() = with(this as ViewFinder2) { findView(R.id.llContent) }

val Activity.llHouse:LinearLayout get() = with(this as ViewFinder2) { findView(R.id.llHouse) }

val Activity.llLandlord:LinearLayout get() = with(this as ViewFinder2) { findView(R.id.llLandlord) }

val Activity.tool_bar:BltToolbar get() = with(this as ViewFinder2) { findView(R.id.tool_bar) }

val Activity.tvCancel:TextView get() = with(this as ViewFinder2) { findView(R.id.tvCancel) }

val Activity.tvPay:TextView get() = with(this as ViewFinder2) { findView(R.id.tvPay) }
/**
 * For a Fragment the cast is on the Fragment object, not on its root view, so the Fragment class
 * itself has to implement ViewFinder2.
 */
val Fragment.ivTop:ImageView get() = with(this as ViewFinder2) { findView(R.id.ivTop) }

val Fragment.llBottom:LinearLayout get() = with(this as ViewFinder2) { findView(R.id.llBottom) }

val Fragment.llContent:LinearLayout get() = with(this as ViewFinder2) { findView(R.id.llContent) }

val Fragment.llHouse:LinearLayout get() = with(this as ViewFinder2) { findView(R.id.llHouse) }

val Fragment.llLandlord:LinearLayout get() = with(this as ViewFinder2) { findView(R.id.llLandlord) }

val Fragment.tool_bar:BltToolbar get() = with(this as ViewFinder2) { findView(R.id.tool_bar) }

val Fragment.tvCancel:TextView get() = with(this as ViewFinder2) { findView(R.id.tvCancel) }

val Fragment.tvPay:TextView get() = with(this as ViewFinder2) { findView(R.id.tvPay) }
/**
 * findView gets no explicit type here, so the declared property type is what the call must yield.
 */
val ViewFinder2.ivTop:ImageView get() = findView(R.id.ivTop)

val ViewFinder2.llBottom:LinearLayout get() = findView(R.id.llBottom)

val ViewFinder2.llContent:LinearLayout get() = findView(R.id.llContent)

val ViewFinder2.llHouse:LinearLayout get() = findView(R.id.llHouse)

val ViewFinder2.llLandlord:LinearLayout get() = findView(R.id.llLandlord)

val ViewFinder2.tool_bar:BltToolbar get() = findView(R.id.tool_bar)

val ViewFinder2.tvCancel:TextView get() = findView(R.id.tvCancel)

val ViewFinder2.tvPay:TextView get() = findView(R.id.tvPay)
