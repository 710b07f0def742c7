package baseui.dialog

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.elvalio.baseui.widget.AlignFlexibleTextView
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.tourists.R

// Activity and Fragment receivers are expected to implement ViewFinder2, which resolves and caches the views.

val Activity.dialogIvCover
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_iv_cover) as RoundedImageView?
val Fragment.dialogIvCover
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_iv_cover) as RoundedImageView?
val ViewFinder2.dialogIvCover
    get() = this.findViewByIdCached(this, R.id.baseui_dialog_iv_cover) as RoundedImageView?

val Activity.dialogTvCancel
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_tv_cancel) as TextView?
val Fragment.dialogTvCancel
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_tv_cancel) as TextView?
val ViewFinder2.dialogTvCancel
    get() = this.findViewByIdCached(this, R.id.baseui_dialog_tv_cancel) as TextView?

val Activity.dialogTvConfirm
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_tv_confirm) as TextView?
val Fragment.dialogTvConfirm
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_tv_confirm) as TextView?
val ViewFinder2.dialogTvConfirm
    get() = this.findViewByIdCached(this, R.id.baseui_dialog_tv_confirm) as TextView?

val Activity.dialogTvMessage
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_tv_message) as AlignFlexibleTextView?
val Fragment.dialogTvMessage
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_tv_message) as AlignFlexibleTextView?
val ViewFinder2.dialogTvMessage
    get() = this.findViewByIdCached(this, R.id.baseui_dialog_tv_message) as AlignFlexibleTextView?

val Activity.dialogTvNature
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_tv_nature) as TextView?
val Fragment.dialogTvNature
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_tv_nature) as TextView?
val ViewFinder2.dialogTvNature
    get() = this.findViewByIdCached(this, R.id.baseui_dialog_tv_nature) as TextView?

val Activity.dialogTvTitle
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_tv_title) as TextView?
val Fragment.dialogTvTitle
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.baseui_dialog_tv_title) as TextView?
val ViewFinder2.dialogTvTitle
    get() = this.findViewByIdCached(this, R.id.baseui_dialog_tv_title) as TextView?

val Activity.llDoubleButtons
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.ll_double_buttons) as LinearLayout?
val Fragment.llDoubleButtons
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.ll_double_buttons) as LinearLayout?
val ViewFinder2.llDoubleButtons
    get() = this.findViewByIdCached(this, R.id.ll_double_buttons) as LinearLayout?

val Activity.tvSubTitle
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_sub_title) as TextView?
val Fragment.tvSubTitle
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_sub_title) as TextView?
val ViewFinder2.tvSubTitle
    get() = this.findViewByIdCached(this, R.id.tv_sub_title) as TextView?
