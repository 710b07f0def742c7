package home.map

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

// Activity and Fragment receivers are expected to implement ViewFinder2, which resolves and caches the views.

val Activity.ivMap
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_map) as ImageView?
val Fragment.ivMap
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_map) as ImageView?
val ViewFinder2.ivMap
    get() = this.findViewByIdCached(this, R.id.iv_map) as ImageView?

val Activity.tvArrive
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_arrive) as TextView?
val Fragment.tvArrive
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_arrive) as TextView?
val ViewFinder2.tvArrive
    get() = this.findViewByIdCached(this, R.id.tv_arrive) as TextView?

val Activity.tvContent
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_content) as TextView?
val Fragment.tvContent
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_content) as TextView?
val ViewFinder2.tvContent
    get() = this.findViewByIdCached(this, R.id.tv_content) as TextView?

val Activity.tvDialogTitle
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_dialog_title) as MediumBoldTextView?
val Fragment.tvDialogTitle
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_dialog_title) as MediumBoldTextView?
val ViewFinder2.tvDialogTitle
    get() = this.findViewByIdCached(this, R.id.tv_dialog_title) as MediumBoldTextView?

val Activity.tvNoSee
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_no_see) as TextView?
val Fragment.tvNoSee
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_no_see) as TextView?
val ViewFinder2.tvNoSee
    get() = this.findViewByIdCached(this, R.id.tv_no_see) as TextView?

val Activity.tvService
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_service) as TextView?
val Fragment.tvService
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_service) as TextView?
val ViewFinder2.tvService
    get() = this.findViewByIdCached(this, R.id.tv_service) as TextView?
