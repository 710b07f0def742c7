/*
 * Maps the icons, texts and container of a shared title bar to typed properties. There is one
 * getter per id for each receiver type: ViewFinder2, Activity and Fragment. The Activity and
 * Fragment getters cast themselves to ViewFinder2 and then delegate to findView. None of the
 * getters stores its view, so each access repeats the lookup.
 */
package app.titlebar

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.R

/**
 * Ids come from com.velnono.base.R, not from this package's module. The property's declared type
 * decides what i returns.
 */
val ViewFinder2.iv_back: ImageView get() = findView(R.id.iv_back)
val ViewFinder2.iv_close: ImageView get() = findView(R.id.iv_close)
val ViewFinder2.tvEnd: TextView get() = findView(R.id.tvEnd)
val ViewFinder2.tvRightBtn: TextView get() = findView(R.id.tvRightBtn)
val ViewFinder2.tv_title: TextView get() = findView(R.id.tv_title)
val ViewFinder2.tv_sub_title: TextView get() = findView(R.id.tv_sub_title)
/**
 * The container is read as a ConstraintLayout, the only getter in this file that is not an
 * ImageView or a TextView.
 */
val ViewFinder2.house_detail_titlebar: ConstraintLayout get() = findView(R.id.house_detail_titlebar)
/**
 * A receiver that does not implement ViewFinder2 makes the cast throw ClassCastException, so these
 * getters only work from an Activity that implements it.
 */
val Activity.iv_back: ImageView get() = (this as ViewFinder2).run { findView(R.id.iv_back) }
val Activity.iv_close: ImageView get() = (this as ViewFinder2).run { findView(R.id.iv_close) }
val Activity.tvEnd: TextView get() = (this as ViewFinder2).run { findView(R.id.tvEnd) }
val Activity.tvRightBtn: TextView get() = (this as ViewFinder2).run { findView(R.id.tvRightBtn) }
val Activity.tv_title: TextView get() = (this as ViewFinder2).run { findView(R.id.tv_title) }
val Activity.tv_sub_title: TextView get() = (this as ViewFinder2).run { findView(R.id.tv_sub_title) }
val Activity.house_detail_titlebar: ConstraintLayout get() = (this as ViewFinder2).run { findView(R.id.house_detail_titlebar) }
/**
 * Same lookups as the Activity forms, but the cast targets the Fragment object itself, so that
 * Fragment must implement ViewFinder2.
 */
val Fragment.iv_back: ImageView get() = (this as ViewFinder2).run { findView(R.id.iv_back) }
val Fragment.iv_close: ImageView get() = (this as ViewFinder2).run { findView(R.id.iv_close) }
val Fragment.tvEnd: TextView get() = (this as ViewFinder2).run { findView(R.id.tvEnd) }
val Fragment.tvRightBtn: TextView get() = (this as ViewFinder2).run { findView(R.id.tvRightBtn) }
val Fragment.tv_title: TextView get() = (this as ViewFinder2).run { findView(R.id.tv_title) }
val Fragment.tv_sub_title: TextView get() = (this as ViewFinder2).run { findView(R.id.tv_sub_title) }
val Fragment.house_detail_titlebar: ConstraintLayout get() = (this as ViewFinder2).run { findView(R.id.house_detail_titlebar) }
