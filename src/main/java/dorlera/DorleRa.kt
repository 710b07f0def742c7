/*
 * Gives Activity, Fragment and ViewFinder2 receivers typed properties for eight views: one
 * RoundedImageView, one LabelsRow and six TextViews. Every getter goes through ViewFinder2.find
 * with the view's id, then casts the result to the declared type. The Activity and Fragment
 * variants first cast the receiver itself to ViewFinder2, so the three variants of a view differ
 * only in how they reach find.
 */
package dorlera

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.base.widget.LabelsRow
import com.velnono.homemodule.R

/**
 * Typed accessors for views looked up by id through [ViewFinder2].
 */
inline val Activity.iv_house_image: RoundedImageView get() = (this as ViewFinder2).find(this, R.id.iv_house_image) as RoundedImageView
/**
 * The receiver cast comes first, so a Fragment that is not a ViewFinder2 fails with
 * ClassCastException before find runs.
 */
inline val Fragment.iv_house_image: RoundedImageView get() = (this as ViewFinder2).find(this, R.id.iv_house_image) as RoundedImageView
/**
 * This is the only variant of each view that skips the receiver cast, since the receiver already
 * is a ViewFinder2; the result cast still throws if find returns null or a view of another type.
 */
inline val ViewFinder2.iv_house_image: RoundedImageView get() = find(this, R.id.iv_house_image) as RoundedImageView
/**
 * Ids come from com.velnono.homemodule.R, so the layout behind the receiver must define them in that
 * module's resources.
 */
inline val Activity.ll_house_labels: LabelsRow get() = (this as ViewFinder2).find(this, R.id.ll_house_labels) as LabelsRow
inline val Fragment.ll_house_labels: LabelsRow get() = (this as ViewFinder2).find(this, R.id.ll_house_labels) as LabelsRow
inline val ViewFinder2.ll_house_labels: LabelsRow get() = find(this, R.id.ll_house_labels) as LabelsRow
/**
 * The six TextView accessors below are declared as plain TextView, so a TextView subclass in the
 * layout still passes the cast.
 */
inline val Activity.tvPriceUnit: TextView get() = (this as ViewFinder2).find(this, R.id.tvPriceUnit) as TextView
inline val Fragment.tvPriceUnit: TextView get() = (this as ViewFinder2).find(this, R.id.tvPriceUnit) as TextView
inline val ViewFinder2.tvPriceUnit: TextView get() = find(this, R.id.tvPriceUnit) as TextView
inline val Activity.tv_commission_rate: TextView get() = (this as ViewFinder2).find(this, R.id.tv_commission_rate) as TextView
inline val Fragment.tv_commission_rate: TextView get() = (this as ViewFinder2).find(this, R.id.tv_commission_rate) as TextView
inline val ViewFinder2.tv_commission_rate: TextView get() = find(this, R.id.tv_commission_rate) as TextView
inline val Activity.tv_desc: TextView get() = (this as ViewFinder2).find(this, R.id.tv_desc) as TextView
inline val Fragment.tv_desc: TextView get() = (this as ViewFinder2).find(this, R.id.tv_desc) as TextView
inline val ViewFinder2.tv_desc: TextView get() = find(this, R.id.tv_desc) as TextView
inline val Activity.tv_house_price: TextView get() = (this as ViewFinder2).find(this, R.id.tv_house_price) as TextView
inline val Fragment.tv_house_price: TextView get() = (this as ViewFinder2).find(this, R.id.tv_house_price) as TextView
inline val ViewFinder2.tv_house_price: TextView get() = find(this, R.id.tv_house_price) as TextView
/**
 * Each read of these properties calls find again, because the getters hold no field; a caller that
 * uses a view many times can keep it in a local.
 */
inline val Activity.tv_subway_desc: TextView get() = (this as ViewFinder2).find(this, R.id.tv_subway_desc) as TextView
inline val Fragment.tv_subway_desc: TextView get() = (this as ViewFinder2).find(this, R.id.tv_subway_desc) as TextView
inline val ViewFinder2.tv_subway_desc: TextView get() = find(this, R.id.tv_subway_desc) as TextView
/**
 * As with the other ids here, tv_title comes from com.velnono.homemodule.R, so the same name in
 * another module's R would be a different constant.
 */
inline val Activity.tv_title: TextView get() = (this as ViewFinder2).find(this, R.id.tv_title) as TextView
inline val Fragment.tv_title: TextView get() = (this as ViewFinder2).find(this, R.id.tv_title) as TextView
inline val ViewFinder2.tv_title: TextView get() = find(this, R.id.tv_title) as TextView
