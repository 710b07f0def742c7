package app.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.UntypedViewFinder
import com.google.android.material.imageview.ShapeableImageView
import com.velnono.base.widget.BltNestedScrollView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.user.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView

// Activities and fragments are expected to implement UntypedViewFinder, which caches the looked-up views.
val Activity.sv: BltNestedScrollView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.sv) } as BltNestedScrollView?
val Fragment.sv: BltNestedScrollView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.sv) } as BltNestedScrollView?
val UntypedViewFinder.sv: BltNestedScrollView? get() = findView(this, R.id.sv) as BltNestedScrollView?

val Activity.toolbar: BltToolbar? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.toolbar) } as BltToolbar?
val Fragment.toolbar: BltToolbar? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.toolbar) } as BltToolbar?
val UntypedViewFinder.toolbar: BltToolbar? get() = findView(this, R.id.toolbar) as BltToolbar?

val Activity.tvNo: MediumBoldTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvNo) } as MediumBoldTextView?
val Fragment.tvNo: MediumBoldTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvNo) } as MediumBoldTextView?
val UntypedViewFinder.tvNo: MediumBoldTextView? get() = findView(this, R.id.tvNo) as MediumBoldTextView?

val Activity.tvNoTips: TextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvNoTips) } as TextView?
val Fragment.tvNoTips: TextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvNoTips) } as TextView?
val UntypedViewFinder.tvNoTips: TextView? get() = findView(this, R.id.tvNoTips) as TextView?

val Activity.tvOpenVip: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvOpenVip) } as BLTextView?
val Fragment.tvOpenVip: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvOpenVip) } as BLTextView?
val UntypedViewFinder.tvOpenVip: BLTextView? get() = findView(this, R.id.tvOpenVip) as BLTextView?

val Activity.tvPreferPrice: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPreferPrice) } as BLTextView?
val Fragment.tvPreferPrice: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPreferPrice) } as BLTextView?
val UntypedViewFinder.tvPreferPrice: BLTextView? get() = findView(this, R.id.tvPreferPrice) as BLTextView?

val Activity.tvPreferPriceTips: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPreferPriceTips) } as BLTextView?
val Fragment.tvPreferPriceTips: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPreferPriceTips) } as BLTextView?
val UntypedViewFinder.tvPreferPriceTips: BLTextView? get() = findView(this, R.id.tvPreferPriceTips) as BLTextView?

val Activity.tvPreferPriceUnit: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPreferPriceUnit) } as BLTextView?
val Fragment.tvPreferPriceUnit: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPreferPriceUnit) } as BLTextView?
val UntypedViewFinder.tvPreferPriceUnit: BLTextView? get() = findView(this, R.id.tvPreferPriceUnit) as BLTextView?

val Activity.tvRules: TextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvRules) } as TextView?
val Fragment.tvRules: TextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvRules) } as TextView?
val UntypedViewFinder.tvRules: TextView? get() = findView(this, R.id.tvRules) as TextView?

val Activity.clContentTop: ConstraintLayout? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.clContentTop) } as ConstraintLayout?
val Fragment.clContentTop: ConstraintLayout? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.clContentTop) } as ConstraintLayout?
val UntypedViewFinder.clContentTop: ConstraintLayout? get() = findView(this, R.id.clContentTop) as ConstraintLayout?

val Activity.tvTitleRules: MediumBoldTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvTitleRules) } as MediumBoldTextView?
val Fragment.tvTitleRules: MediumBoldTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvTitleRules) } as MediumBoldTextView?
val UntypedViewFinder.tvTitleRules: MediumBoldTextView? get() = findView(this, R.id.tvTitleRules) as MediumBoldTextView?

val Activity.cl_sv_bottom: BLConstraintLayout? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.cl_sv_bottom) } as BLConstraintLayout?
val Fragment.cl_sv_bottom: BLConstraintLayout? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.cl_sv_bottom) } as BLConstraintLayout?
val UntypedViewFinder.cl_sv_bottom: BLConstraintLayout? get() = findView(this, R.id.cl_sv_bottom) as BLConstraintLayout?

val Activity.tvTitleSpecialRights: MediumBoldTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvTitleSpecialRights) } as MediumBoldTextView?
val Fragment.tvTitleSpecialRights: MediumBoldTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvTitleSpecialRights) } as MediumBoldTextView?
val UntypedViewFinder.tvTitleSpecialRights: MediumBoldTextView? get() = findView(this, R.id.tvTitleSpecialRights) as MediumBoldTextView?

val Activity.cl_sv_top_bottom: BLConstraintLayout? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.cl_sv_top_bottom) } as BLConstraintLayout?
val Fragment.cl_sv_top_bottom: BLConstraintLayout? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.cl_sv_top_bottom) } as BLConstraintLayout?
val UntypedViewFinder.cl_sv_top_bottom: BLConstraintLayout? get() = findView(this, R.id.cl_sv_top_bottom) as BLConstraintLayout?

val Activity.tvVipAgreement: TextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvVipAgreement) } as TextView?
val Fragment.tvVipAgreement: TextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvVipAgreement) } as TextView?
val UntypedViewFinder.tvVipAgreement: TextView? get() = findView(this, R.id.tvVipAgreement) as TextView?

val Activity.ivAvatar: ShapeableImageView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.ivAvatar) } as ShapeableImageView?
val Fragment.ivAvatar: ShapeableImageView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.ivAvatar) } as ShapeableImageView?
val UntypedViewFinder.ivAvatar: ShapeableImageView? get() = findView(this, R.id.ivAvatar) as ShapeableImageView?

val Activity.tvVipLeftDays: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvVipLeftDays) } as BLTextView?
val Fragment.tvVipLeftDays: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvVipLeftDays) } as BLTextView?
val UntypedViewFinder.tvVipLeftDays: BLTextView? get() = findView(this, R.id.tvVipLeftDays) as BLTextView?

val Activity.ivHeaderBg: ImageView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.ivHeaderBg) } as ImageView?
val Fragment.ivHeaderBg: ImageView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.ivHeaderBg) } as ImageView?
val UntypedViewFinder.ivHeaderBg: ImageView? get() = findView(this, R.id.ivHeaderBg) as ImageView?

val Activity.ivVip: ImageView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.ivVip) } as ImageView?
val Fragment.ivVip: ImageView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.ivVip) } as ImageView?
val UntypedViewFinder.ivVip: ImageView? get() = findView(this, R.id.ivVip) as ImageView?

val Activity.llOpenVip: BLConstraintLayout? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.llOpenVip) } as BLConstraintLayout?
val Fragment.llOpenVip: BLConstraintLayout? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.llOpenVip) } as BLConstraintLayout?
val UntypedViewFinder.llOpenVip: BLConstraintLayout? get() = findView(this, R.id.llOpenVip) as BLConstraintLayout?

val Activity.rv: RecyclerView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.rv) } as RecyclerView?
val Fragment.rv: RecyclerView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.rv) } as RecyclerView?
val UntypedViewFinder.rv: RecyclerView? get() = findView(this, R.id.rv) as RecyclerView?

val Activity.rvVipPrivileges: NoScrollRecyclerView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.rvVipPrivileges) } as NoScrollRecyclerView?
val Fragment.rvVipPrivileges: NoScrollRecyclerView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.rvVipPrivileges) } as NoScrollRecyclerView?
val UntypedViewFinder.rvVipPrivileges: NoScrollRecyclerView? get() = findView(this, R.id.rvVipPrivileges) as NoScrollRecyclerView?
