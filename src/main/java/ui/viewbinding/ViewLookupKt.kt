package ui.viewbinding

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.google.android.flexbox.FlexboxLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R.id as Id
import com.noober.background.view.BLTextView

// Activity and Fragment receivers must implement ViewFinder2; the lookup goes through its view cache.

inline val Activity.rbCostHouse: RatingBar?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.rbCostHouse) as RatingBar?

inline val Fragment.rbCostHouse: RatingBar?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.rbCostHouse) as RatingBar?

inline val Activity.rbServiceAttitude: RatingBar?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.rbServiceAttitude) as RatingBar?

inline val Fragment.rbServiceAttitude: RatingBar?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.rbServiceAttitude) as RatingBar?

inline val Activity.toolbar: BltToolbar?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.toolbar) as BltToolbar?

inline val Fragment.toolbar: BltToolbar?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.toolbar) as BltToolbar?

inline val Activity.tvActionMore: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvActionMore) as TextView?

inline val Fragment.tvActionMore: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvActionMore) as TextView?

inline val Activity.tvCostHouseDes: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvCostHouseDes) as TextView?

inline val Fragment.tvCostHouseDes: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvCostHouseDes) as TextView?

inline val Activity.tvDes: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvDes) as TextView?

inline val Fragment.tvDes: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvDes) as TextView?

inline val Activity.tvEvalNum: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvEvalNum) as TextView?

inline val Fragment.tvEvalNum: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvEvalNum) as TextView?

inline val Activity.tvEvalNumDes: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvEvalNumDes) as TextView?

inline val Fragment.tvEvalNumDes: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvEvalNumDes) as TextView?

inline val Activity.tvEvalTime: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvEvalTime) as TextView?

inline val Activity.btn_submit: BLTextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.btn_submit) as BLTextView?

inline val Fragment.tvEvalTime: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvEvalTime) as TextView?

inline val Fragment.btn_submit: BLTextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.btn_submit) as BLTextView?

inline val Activity.tvNoHead: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvNoHead) as TextView?

inline val Activity.et_position: EditText?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.et_position) as EditText?

inline val Fragment.tvNoHead: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvNoHead) as TextView?

inline val Fragment.et_position: EditText?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.et_position) as EditText?

inline val Activity.tvScore: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvScore) as TextView?

inline val Activity.et_self_desc: EditText?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.et_self_desc) as EditText?

inline val Fragment.tvScore: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvScore) as TextView?

inline val Fragment.et_self_desc: EditText?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.et_self_desc) as EditText?

inline val Activity.tvScoreDes: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvScoreDes) as TextView?

inline val Activity.fl_bottom: FrameLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.fl_bottom) as FrameLayout?

inline val Fragment.tvScoreDes: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvScoreDes) as TextView?

inline val Fragment.fl_bottom: FrameLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.fl_bottom) as FrameLayout?

inline val Activity.tvServiceAttitudeDes: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvServiceAttitudeDes) as TextView?

inline val Activity.fl_self_label: FlexboxLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.fl_self_label) as FlexboxLayout?

inline val Fragment.tvServiceAttitudeDes: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tvServiceAttitudeDes) as TextView?

inline val Fragment.fl_self_label: FlexboxLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.fl_self_label) as FlexboxLayout?

inline val Activity.tv_auth_text: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tv_auth_text) as TextView?

inline val Activity.iv_avatar: ImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.iv_avatar) as ImageView?

inline val Fragment.tv_auth_text: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tv_auth_text) as TextView?

inline val Fragment.iv_avatar: ImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.iv_avatar) as ImageView?

inline val Activity.tv_name: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tv_name) as TextView?

inline val Activity.ll_avatar: FrameLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.ll_avatar) as FrameLayout?

inline val Fragment.tv_name: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.tv_name) as TextView?

inline val Fragment.ll_avatar: FrameLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.ll_avatar) as FrameLayout?

inline val Activity.ll_name: LinearLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.ll_name) as LinearLayout?

inline val Fragment.ll_name: LinearLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.ll_name) as LinearLayout?

inline val Activity.nsv_container: NestedScrollView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.nsv_container) as NestedScrollView?

inline val Fragment.nsv_container: NestedScrollView?
    get() = (this as ViewFinder2).findViewByIdCached(this, Id.nsv_container) as NestedScrollView?

inline val ViewFinder2.nsv_container: NestedScrollView?
    get() = findViewByIdCached(this, Id.nsv_container) as NestedScrollView?

inline val ViewFinder2.rbCostHouse: RatingBar?
    get() = findViewByIdCached(this, Id.rbCostHouse) as RatingBar?

inline val ViewFinder2.rbServiceAttitude: RatingBar?
    get() = findViewByIdCached(this, Id.rbServiceAttitude) as RatingBar?

inline val ViewFinder2.toolbar: BltToolbar?
    get() = findViewByIdCached(this, Id.toolbar) as BltToolbar?

inline val ViewFinder2.tvActionMore: TextView?
    get() = findViewByIdCached(this, Id.tvActionMore) as TextView?

inline val ViewFinder2.tvCostHouseDes: TextView?
    get() = findViewByIdCached(this, Id.tvCostHouseDes) as TextView?

inline val ViewFinder2.tvDes: TextView?
    get() = findViewByIdCached(this, Id.tvDes) as TextView?

inline val ViewFinder2.tvEvalNum: TextView?
    get() = findViewByIdCached(this, Id.tvEvalNum) as TextView?

inline val ViewFinder2.tvEvalNumDes: TextView?
    get() = findViewByIdCached(this, Id.tvEvalNumDes) as TextView?

inline val ViewFinder2.tvEvalTime: TextView?
    get() = findViewByIdCached(this, Id.tvEvalTime) as TextView?

inline val ViewFinder2.btn_submit: BLTextView?
    get() = findViewByIdCached(this, Id.btn_submit) as BLTextView?

inline val ViewFinder2.tvNoHead: TextView?
    get() = findViewByIdCached(this, Id.tvNoHead) as TextView?

inline val ViewFinder2.et_position: EditText?
    get() = findViewByIdCached(this, Id.et_position) as EditText?

inline val ViewFinder2.tvScore: TextView?
    get() = findViewByIdCached(this, Id.tvScore) as TextView?

inline val ViewFinder2.et_self_desc: EditText?
    get() = findViewByIdCached(this, Id.et_self_desc) as EditText?

inline val ViewFinder2.tvScoreDes: TextView?
    get() = findViewByIdCached(this, Id.tvScoreDes) as TextView?

inline val ViewFinder2.fl_bottom: FrameLayout?
    get() = findViewByIdCached(this, Id.fl_bottom) as FrameLayout?

inline val ViewFinder2.tvServiceAttitudeDes: TextView?
    get() = findViewByIdCached(this, Id.tvServiceAttitudeDes) as TextView?

inline val ViewFinder2.fl_self_label: FlexboxLayout?
    get() = findViewByIdCached(this, Id.fl_self_label) as FlexboxLayout?

inline val ViewFinder2.tv_auth_text: TextView?
    get() = findViewByIdCached(this, Id.tv_auth_text) as TextView?

inline val ViewFinder2.iv_avatar: ImageView?
    get() = findViewByIdCached(this, Id.iv_avatar) as ImageView?

inline val ViewFinder2.tv_name: TextView?
    get() = findViewByIdCached(this, Id.tv_name) as TextView?

inline val ViewFinder2.ll_avatar: FrameLayout?
    get() = findViewByIdCached(this, Id.ll_avatar) as FrameLayout?

inline val ViewFinder2.ll_name: LinearLayout?
    get() = findViewByIdCached(this, Id.ll_name) as LinearLayout?
