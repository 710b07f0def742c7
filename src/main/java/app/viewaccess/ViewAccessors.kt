/*
 * Extension properties give Activity and Fragment typed access to named views. Each public
 * property casts its receiver to ViewFinder2 and delegates to a private inline property on
 * ViewFinder2. That private property calls findViewById with the expected view class and the R.id
 * of the same name. If the receiver does not implement ViewFinder2, the cast throws
 * ClassCastException.
 */
package app.viewaccess

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/**
 * The getter is evaluated on each read, so code that uses the view several times can keep it in a
 * local variable.
 */
val Activity.ivDealState get() = (this as ViewFinder2).ivDealState

val Fragment.ivDealState get() = (this as ViewFinder2).ivDealState

/**
 * Private and inline, so the lookup stays inside this file and callers see only the Activity and
 * Fragment properties.
 */
private inline val ViewFinder2.ivDealState get() = findViewById<BltTextView>(this, R.id.ivDealState)

val Activity.ivTripState get() = (this as ViewFinder2).ivTripState

val Fragment.ivTripState get() = (this as ViewFinder2).ivTripState

private inline val ViewFinder2.ivTripState get() = findViewById<BltTextView>(this, R.id.ivTripState)

val Activity.tvContent get() = (this as ViewFinder2).tvContent

val Fragment.tvContent get() = (this as ViewFinder2).tvContent

/**
 * The type argument sets the static type the caller gets back. Here it is plain TextView, while
 * neighboring properties use BltTextView, BLTextView or MediumBoldTextView, and it should match
 * the class declared for that id in the layout.
 */
private inline val ViewFinder2.tvContent get() = findViewById<TextView>(this, R.id.tvContent)

val Activity.tvCopyId get() = (this as ViewFinder2).tvCopyId

val Fragment.tvCopyId get() = (this as ViewFinder2).tvCopyId

/**
 * BLTextView and BltTextView are separate imported classes, so the letter case in the type
 * argument matters.
 */
private inline val ViewFinder2.tvCopyId get() = findViewById<BLTextView>(this, R.id.tvCopyId)

val Activity.tvDealProgress get() = (this as ViewFinder2).tvDealProgress

val Fragment.tvDealProgress get() = (this as ViewFinder2).tvDealProgress

private inline val ViewFinder2.tvDealProgress get() = findViewById<TextView>(this, R.id.tvDealProgress)

val Activity.tvDealState get() = (this as ViewFinder2).tvDealState

val Fragment.tvDealState get() = (this as ViewFinder2).tvDealState

private inline val ViewFinder2.tvDealState get() = findViewById<TextView>(this, R.id.tvDealState)

val Activity.tvGoViewPlan get() = (this as ViewFinder2).tvGoViewPlan

val Fragment.tvGoViewPlan get() = (this as ViewFinder2).tvGoViewPlan

private inline val ViewFinder2.tvGoViewPlan get() = findViewById<BLTextView>(this, R.id.tvGoViewPlan)

val Activity.tvHasVaild get() = (this as ViewFinder2).tvHasVaild

val Fragment.tvHasVaild get() = (this as ViewFinder2).tvHasVaild

private inline val ViewFinder2.tvHasVaild get() = findViewById<BLTextView>(this, R.id.tvHasVaild)

val Activity.tvMobile get() = (this as ViewFinder2).tvMobile

val Fragment.tvMobile get() = (this as ViewFinder2).tvMobile

/**
 * The only accessor typed as MediumBoldTextView.
 */
private inline val ViewFinder2.tvMobile get() = findViewById<MediumBoldTextView>(this, R.id.tvMobile)

val Activity.tvState get() = (this as ViewFinder2).tvState

val Fragment.tvState get() = (this as ViewFinder2).tvState

private inline val ViewFinder2.tvState get() = findViewById<BLTextView>(this, R.id.tvState)

val Activity.tvState2 get() = (this as ViewFinder2).tvState2

val Fragment.tvState2 get() = (this as ViewFinder2).tvState2

private inline val ViewFinder2.tvState2 get() = findViewById<BLTextView>(this, R.id.tvState2)

val Activity.tvTripState get() = (this as ViewFinder2).tvTripState

val Fragment.tvTripState get() = (this as ViewFinder2).tvTripState

private inline val ViewFinder2.tvTripState get() = findViewById<TextView>(this, R.id.tvTripState)

val Activity.tvUserId get() = (this as ViewFinder2).tvUserId

val Fragment.tvUserId get() = (this as ViewFinder2).tvUserId

private inline val ViewFinder2.tvUserId get() = findViewById<TextView>(this, R.id.tvUserId)

val Activity.tvViewChatRecord get() = (this as ViewFinder2).tvViewChatRecord

val Fragment.tvViewChatRecord get() = (this as ViewFinder2).tvViewChatRecord

/**
 * New views follow the same three-line pattern: one Activity property, one Fragment property and
 * one private ViewFinder2 property with the matching id.
 */
private inline val ViewFinder2.tvViewChatRecord get() = findViewById<BLTextView>(this, R.id.tvViewChatRecord)
