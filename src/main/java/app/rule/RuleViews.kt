/*
 * Exposes a rule layout's title, list, confirm button and container, with ids taken from
 * com.velnono.homemodule.R. The ViewFinder2 getters call findView directly. The Activity and
 * Fragment getters cast their receiver and run the same lookup inside run, so all three forms
 * resolve the same id.
 */
package app.rule

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

val ViewFinder2.tvTitle: BLTextView get() = findView(R.id.tvTitle)
val ViewFinder2.rvRule: RecyclerView get() = findView(R.id.rvRule)
val ViewFinder2.tvRuleConfirm: BLTextView get() = findView(R.id.tvRuleConfirm)
val ViewFinder2.layoutRule: ConstraintLayout get() = findView(R.id.layoutRule)
val Activity.tvTitle: BLTextView get() = (this as ViewFinder2).run { findView(R.id.tvTitle) }
val Activity.rvRule: RecyclerView get() = (this as ViewFinder2).run { findView(R.id.rvRule) }
val Activity.tvRuleConfirm: BLTextView get() = (this as ViewFinder2).run { findView(R.id.tvRuleConfirm) }
val Activity.layoutRule: ConstraintLayout get() = (this as ViewFinder2).run { findView(R.id.layoutRule) }
/**
 * The Fragment forms need the Fragment itself to implement ViewFinder2, otherwise the cast fails
 * with ClassCastException on every read.
 */
val Fragment.tvTitle: BLTextView get() = (this as ViewFinder2).run { findView(R.id.tvTitle) }
val Fragment.rvRule: RecyclerView get() = (this as ViewFinder2).run { findView(R.id.rvRule) }
val Fragment.tvRuleConfirm: BLTextView get() = (this as ViewFinder2).run { findView(R.id.tvRuleConfirm) }
val Fragment.layoutRule: ConstraintLayout get() = (this as ViewFinder2).run { findView(R.id.layoutRule) }
