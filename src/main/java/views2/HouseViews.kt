/*
 * Adds extension properties that give typed access to list-item views by resource id on Activity,
 * Fragment and ViewFinder2 receivers. Every getter calls ViewFinder2.findView on each read and
 * stores nothing. Each result is cast to a concrete widget type, and the Activity and Fragment
 * variants also cast their receiver to ViewFinder2. So each access throws a ClassCastException if
 * the host does not implement ViewFinder2, or if the id resolves to a different widget class. A
 * null lookup result also fails, because the target types are non-null.
 */
package views2

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.IconTextView
import com.velnono.base.widget.IconView
import com.velnono.base.widget.LabelsRow
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLLinearLayout

/**
 * 通过 ViewFinder2 查找布局中的控件
 */
val Activity.icon_check_box: IconView get() = (this as ViewFinder2).findView(this, R.id.icon_check_box) as IconView
/**
 * Fragment variant: the fragment itself must implement ViewFinder2, because the cast is on the
 * receiver.
 */
val Fragment.icon_check_box: IconView get() = (this as ViewFinder2).findView(this, R.id.icon_check_box) as IconView
/**
 * ViewFinder2 variant: passes itself both as the finder and as the lookup root.
 */
val ViewFinder2.icon_check_box: IconView get() = findView(this, R.id.icon_check_box) as IconView

/**
 * The layout's tv_house_title must be a MediumBoldTextView, or the cast fails.
 */
val Activity.tv_house_title: MediumBoldTextView get() = (this as ViewFinder2).findView(this, R.id.tv_house_title) as MediumBoldTextView
val Fragment.tv_house_title: MediumBoldTextView get() = (this as ViewFinder2).findView(this, R.id.tv_house_title) as MediumBoldTextView
val ViewFinder2.tv_house_title: MediumBoldTextView get() = findView(this, R.id.tv_house_title) as MediumBoldTextView

/**
 * tv_location must be declared as an IconTextView in the layout.
 */
val Activity.tv_location: IconTextView get() = (this as ViewFinder2).findView(this, R.id.tv_location) as IconTextView
val Fragment.tv_location: IconTextView get() = (this as ViewFinder2).findView(this, R.id.tv_location) as IconTextView
val ViewFinder2.tv_location: IconTextView get() = findView(this, R.id.tv_location) as IconTextView

/**
 * Same lookup pattern, cast to MediumBoldTextView.
 */
val Activity.tv_month_rent: MediumBoldTextView get() = (this as ViewFinder2).findView(this, R.id.tv_month_rent) as MediumBoldTextView
val Fragment.tv_month_rent: MediumBoldTextView get() = (this as ViewFinder2).findView(this, R.id.tv_month_rent) as MediumBoldTextView
val ViewFinder2.tv_month_rent: MediumBoldTextView get() = findView(this, R.id.tv_month_rent) as MediumBoldTextView

/**
 * Cast to a plain TextView, so any TextView subclass in the layout also passes.
 */
val Activity.tv_month_rent_unit: TextView get() = (this as ViewFinder2).findView(this, R.id.tv_month_rent_unit) as TextView
val Fragment.tv_month_rent_unit: TextView get() = (this as ViewFinder2).findView(this, R.id.tv_month_rent_unit) as TextView
val ViewFinder2.tv_month_rent_unit: TextView get() = findView(this, R.id.tv_month_rent_unit) as TextView

/**
 * Any ImageView subclass under this id passes the cast.
 */
val Activity.iv_brand_label: ImageView get() = (this as ViewFinder2).findView(this, R.id.iv_brand_label) as ImageView
val Fragment.iv_brand_label: ImageView get() = (this as ViewFinder2).findView(this, R.id.iv_brand_label) as ImageView
val ViewFinder2.iv_brand_label: ImageView get() = findView(this, R.id.iv_brand_label) as ImageView

/**
 * Each read runs a new findView call, so keep the result in a local variable when it is used many
 * times.
 */
val Activity.iv_house_image: ImageView get() = (this as ViewFinder2).findView(this, R.id.iv_house_image) as ImageView
val Fragment.iv_house_image: ImageView get() = (this as ViewFinder2).findView(this, R.id.iv_house_image) as ImageView
val ViewFinder2.iv_house_image: ImageView get() = findView(this, R.id.iv_house_image) as ImageView

/**
 * The id name iv_vedio must match the layout resource exactly as it is spelled.
 */
val Activity.iv_vedio: ImageView get() = (this as ViewFinder2).findView(this, R.id.iv_vedio) as ImageView
val Fragment.iv_vedio: ImageView get() = (this as ViewFinder2).findView(this, R.id.iv_vedio) as ImageView
val ViewFinder2.iv_vedio: ImageView get() = findView(this, R.id.iv_vedio) as ImageView

/**
 * The layout's llPerMoney must be a BLLinearLayout; a plain LinearLayout fails the cast.
 */
val Activity.llPerMoney: BLLinearLayout get() = (this as ViewFinder2).findView(this, R.id.llPerMoney) as BLLinearLayout
val Fragment.llPerMoney: BLLinearLayout get() = (this as ViewFinder2).findView(this, R.id.llPerMoney) as BLLinearLayout
val ViewFinder2.llPerMoney: BLLinearLayout get() = findView(this, R.id.llPerMoney) as BLLinearLayout

/**
 * ll_container has the same BLLinearLayout requirement.
 */
val Activity.ll_container: BLLinearLayout get() = (this as ViewFinder2).findView(this, R.id.ll_container) as BLLinearLayout
val Fragment.ll_container: BLLinearLayout get() = (this as ViewFinder2).findView(this, R.id.ll_container) as BLLinearLayout
val ViewFinder2.ll_container: BLLinearLayout get() = findView(this, R.id.ll_container) as BLLinearLayout

/**
 * The view must be a LabelsRow or a subclass of it.
 */
val Activity.ll_house_labels: LabelsRow get() = (this as ViewFinder2).findView(this, R.id.ll_house_labels) as LabelsRow
val Fragment.ll_house_labels: LabelsRow get() = (this as ViewFinder2).findView(this, R.id.ll_house_labels) as LabelsRow
val ViewFinder2.ll_house_labels: LabelsRow get() = findView(this, R.id.ll_house_labels) as LabelsRow

/**
 * Cast to TextView, with the same receiver requirements as the properties above.
 */
val Activity.tvPerMoney: TextView get() = (this as ViewFinder2).findView(this, R.id.tvPerMoney) as TextView
val Fragment.tvPerMoney: TextView get() = (this as ViewFinder2).findView(this, R.id.tvPerMoney) as TextView
val ViewFinder2.tvPerMoney: TextView get() = findView(this, R.id.tvPerMoney) as TextView

/**
 * Last accessor; the same three-receiver pattern applies to any id added here.
 */
val Activity.tv_desc: TextView get() = (this as ViewFinder2).findView(this, R.id.tv_desc) as TextView
val Fragment.tv_desc: TextView get() = (this as ViewFinder2).findView(this, R.id.tv_desc) as TextView
val ViewFinder2.tv_desc: TextView get() = findView(this, R.id.tv_desc) as TextView
