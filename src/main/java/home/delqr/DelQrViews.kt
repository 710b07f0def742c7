package home.delqr

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.velnono.homemodule.R

// Activity and Fragment receivers are expected to implement ViewFinder2, which resolves and caches the views.

val Activity.ivDel
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.ivDel) as ImageView?
val Fragment.ivDel
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.ivDel) as ImageView?
val ViewFinder2.ivDel
    get() = this.findViewByIdCached(this, R.id.ivDel) as ImageView?

val Activity.ivQr
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.ivQr) as ImageView?
val Fragment.ivQr
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.ivQr) as ImageView?
val ViewFinder2.ivQr
    get() = this.findViewByIdCached(this, R.id.ivQr) as ImageView?

val Activity.tvConfirm
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tvConfirm) as TextView?
val Fragment.tvConfirm
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tvConfirm) as TextView?
val ViewFinder2.tvConfirm
    get() = this.findViewByIdCached(this, R.id.tvConfirm) as TextView?
