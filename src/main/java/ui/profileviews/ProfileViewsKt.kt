package ui.profileviews

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

// Activities and fragments are expected to implement ViewFinder2, which caches looked-up views.

val Activity.ivAvatar: ImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_avatar) as ImageView?

val Fragment.ivAvatar: ImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_avatar) as ImageView?

val ViewFinder2.ivAvatar: ImageView?
    get() = findViewByIdCached(this, R.id.iv_avatar) as ImageView?

val Activity.tvContent : TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_content) as TextView?

val Fragment.tvContent : TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_content) as TextView?

val ViewFinder2.tvContent : TextView?
    get() = findViewByIdCached(this, R.id.tv_content) as TextView?

val Activity.tvDateTime: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_date_time) as TextView?

val Fragment.tvDateTime: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_date_time) as TextView?

val ViewFinder2.tvDateTime: TextView?
    get() = findViewByIdCached(this, R.id.tv_date_time) as TextView?

val Activity.tvNickname: MediumBoldTextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_nickname) as MediumBoldTextView?

val Fragment.tvNickname: MediumBoldTextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_nickname) as MediumBoldTextView?

val ViewFinder2.tvNickname : MediumBoldTextView?
    get() = findViewByIdCached(this, R.id.tv_nickname) as MediumBoldTextView?
