/*
 * Supplies typed view properties over IDs from the imported R class. Each one is declared for
 * Activity, Fragment and ViewFinder2 receivers, so the same name works whichever holder the caller
 * has. The properties come in two sets of three receiver groups, and both sets follow one pattern.
 * Activity and Fragment receivers are cast to ViewFinder2 and its findView is called, while the
 * ViewFinder2 forms call findView directly. Getters keep no field, so each read looks the view up
 * again.
 */
package app.user.ui

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.view.base.ViewFinder2

import com.elvalio.baseui.widget.RoundedImageView
import com.google.android.flexbox.FlexboxLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R

/**
 * Each getter looks up an ID from com.velnono.user.R through ViewFinder2. The Activity and Fragment
 * forms cast first, so a receiver that does not implement ViewFinder2 fails with
 * ClassCastException when the property is read.
 */
val Activity.tvEvalCnt:TextView get() = with(this as ViewFinder2) { findView(R.id.tvEvalCnt) }

val Activity.tvScore:TextView get() = with(this as ViewFinder2) { findView(R.id.tvScore) }

val Activity.tvTitle:TextView get() = with(this as ViewFinder2) { findView(R.id.tvTitle) }

/**
 * Declared as plain View, so a caller gets no subclass methods from this property without adding
 * its own cast.
 */
val Activity.viewOne:View get() = with(this as ViewFinder2) { findView(R.id.viewOne) }
/**
 * The Fragment forms mirror the Activity ones above. The cast targets the Fragment object, so the
 * Fragment subclass, not its inflated view, must implement ViewFinder2.
 */
val Fragment.tvEvalCnt:TextView get() = with(this as ViewFinder2) { findView(R.id.tvEvalCnt) }

val Fragment.tvScore:TextView get() = with(this as ViewFinder2) { findView(R.id.tvScore) }

val Fragment.tvTitle:TextView get() = with(this as ViewFinder2) { findView(R.id.tvTitle) }

val Fragment.viewOne:View get() = with(this as ViewFinder2) { findView(R.id.viewOne) }
/**
 * The direct forms skip the cast and use the receiver's own findView, which is the same call the
 * Activity and Fragment forms above reach after casting.
 */
val ViewFinder2.tvEvalCnt:TextView get() = findView(R.id.tvEvalCnt)

val ViewFinder2.tvScore:TextView get() = findView(R.id.tvScore)

val ViewFinder2.tvTitle:TextView get() = findView(R.id.tvTitle)

val ViewFinder2.viewOne:View get() = findView(R.id.viewOne)
/**
 * This is the second set of receiver groups, for more IDs from the same R class. The Activity
 * group again relies on the receiver implementing ViewFinder2.
 */
val Activity.clParent:ConstraintLayout get() = with(this as ViewFinder2) { findView(R.id.clParent) }

val Activity.fl_house_tag:FlexboxLayout get() = with(this as ViewFinder2) { findView(R.id.fl_house_tag) }

val Activity.fl_person_tag:FlexboxLayout get() = with(this as ViewFinder2) { findView(R.id.fl_person_tag) }

val Activity.ll_desc:LinearLayout get() = with(this as ViewFinder2) { findView(R.id.ll_desc) }

/**
 * findView is called with no explicit type, so the declared type, a rounded image widget from an
 * outside UI library, is what the call must return for riv_head.
 */
val Activity.riv_head:RoundedImageView get() = with(this as ViewFinder2) { findView(R.id.riv_head) }

val Activity.rvRecord:RecyclerView get() = with(this as ViewFinder2) { findView(R.id.rvRecord) }

val Activity.srlLayout:SwipeRefreshLayout get() = with(this as ViewFinder2) { findView(R.id.srlLayout) }

val Activity.toolBar:BltToolbar get() = with(this as ViewFinder2) { findView(R.id.toolBar) }

val Activity.tvDemandCnt:TextView get() = with(this as ViewFinder2) { findView(R.id.tvDemandCnt) }
/**
 * These use the same names as the Activity set. A Fragment that is not a ViewFinder2 fails at the
 * cast when any of these properties is read.
 */
val Fragment.clParent:ConstraintLayout get() = with(this as ViewFinder2) { findView(R.id.clParent) }

val Fragment.fl_house_tag:FlexboxLayout get() = with(this as ViewFinder2) { findView(R.id.fl_house_tag) }

val Fragment.fl_person_tag:FlexboxLayout get() = with(this as ViewFinder2) { findView(R.id.fl_person_tag) }

val Fragment.ll_desc:LinearLayout get() = with(this as ViewFinder2) { findView(R.id.ll_desc) }

val Fragment.riv_head:RoundedImageView get() = with(this as ViewFinder2) { findView(R.id.riv_head) }

val Fragment.rvRecord:RecyclerView get() = with(this as ViewFinder2) { findView(R.id.rvRecord) }

val Fragment.srlLayout:SwipeRefreshLayout get() = with(this as ViewFinder2) { findView(R.id.srlLayout) }

val Fragment.toolBar:BltToolbar get() = with(this as ViewFinder2) { findView(R.id.toolBar) }

val Fragment.tvDemandCnt:TextView get() = with(this as ViewFinder2) { findView(R.id.tvDemandCnt) }
/**
 * The ViewFinder2 forms for the second set work on any ViewFinder2 implementation without a cast.
 */
val ViewFinder2.clParent:ConstraintLayout get() = findView(R.id.clParent)

val ViewFinder2.fl_house_tag:FlexboxLayout get() = findView(R.id.fl_house_tag)

val ViewFinder2.fl_person_tag:FlexboxLayout get() = findView(R.id.fl_person_tag)

val ViewFinder2.ll_desc:LinearLayout get() = findView(R.id.ll_desc)

val ViewFinder2.riv_head:RoundedImageView get() = findView(R.id.riv_head)

val ViewFinder2.rvRecord:RecyclerView get() = findView(R.id.rvRecord)

val ViewFinder2.srlLayout:SwipeRefreshLayout get() = findView(R.id.srlLayout)

/**
 * toolBar here and tool_bar in the tourists package are separate properties that read different
 * IDs from different R classes.
 */
val ViewFinder2.toolBar:BltToolbar get() = findView(R.id.toolBar)

val ViewFinder2.tvDemandCnt:TextView get() = findView(R.id.tvDemandCnt)
