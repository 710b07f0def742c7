package app.house.views4

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.elvalio.baseui.widget.RoundedImageView
import com.google.android.flexbox.FlexboxLayout
import com.velnono.homemodule.R

/**
 * Cached view lookups for the house layout; Activity and Fragment receivers
 * are expected to implement [ViewFinder2].
 */

val ViewFinder2.tvTitle get() = this.findCachedView(this, R.id.tvTitle) as TextView?

val Activity.tv_arrive get() = (this as ViewFinder2).findCachedView(this, R.id.tv_arrive) as TextView?
val Fragment.tv_arrive get() = (this as ViewFinder2).findCachedView(this, R.id.tv_arrive) as TextView?
val ViewFinder2.tv_arrive get() = this.findCachedView(this, R.id.tv_arrive) as TextView?

val Activity.tv_no_see get() = (this as ViewFinder2).findCachedView(this, R.id.tv_no_see) as TextView?
val Fragment.tv_no_see get() = (this as ViewFinder2).findCachedView(this, R.id.tv_no_see) as TextView?
val ViewFinder2.tv_no_see get() = this.findCachedView(this, R.id.tv_no_see) as TextView?

val Activity.viewLine get() = (this as ViewFinder2).findCachedView(this, R.id.viewLine) as View?
val Fragment.viewLine get() = (this as ViewFinder2).findCachedView(this, R.id.viewLine) as View?
val ViewFinder2.viewLine get() = this.findCachedView(this, R.id.viewLine) as View?

val Activity.fl_house_tag get() = (this as ViewFinder2).findCachedView(this, R.id.fl_house_tag) as FlexboxLayout?
val Fragment.fl_house_tag get() = (this as ViewFinder2).findCachedView(this, R.id.fl_house_tag) as FlexboxLayout?
val ViewFinder2.fl_house_tag get() = this.findCachedView(this, R.id.fl_house_tag) as FlexboxLayout?

val Activity.fl_person_tag get() = (this as ViewFinder2).findCachedView(this, R.id.fl_person_tag) as FlexboxLayout?
val Fragment.fl_person_tag get() = (this as ViewFinder2).findCachedView(this, R.id.fl_person_tag) as FlexboxLayout?
val ViewFinder2.fl_person_tag get() = this.findCachedView(this, R.id.fl_person_tag) as FlexboxLayout?

val Activity.ll_desc get() = (this as ViewFinder2).findCachedView(this, R.id.ll_desc) as LinearLayout?
val Fragment.ll_desc get() = (this as ViewFinder2).findCachedView(this, R.id.ll_desc) as LinearLayout?
val ViewFinder2.ll_desc get() = this.findCachedView(this, R.id.ll_desc) as LinearLayout?

val Activity.riv_head get() = (this as ViewFinder2).findCachedView(this, R.id.riv_head) as RoundedImageView?
val Fragment.riv_head get() = (this as ViewFinder2).findCachedView(this, R.id.riv_head) as RoundedImageView?
val ViewFinder2.riv_head get() = this.findCachedView(this, R.id.riv_head) as RoundedImageView?
val Activity.rvCommunityInfo get() = (this as ViewFinder2).findCachedView(this, R.id.rvCommunityInfo) as RecyclerView?
val Fragment.rvCommunityInfo get() = (this as ViewFinder2).findCachedView(this, R.id.rvCommunityInfo) as RecyclerView?
val ViewFinder2.rvCommunityInfo get() = this.findCachedView(this, R.id.rvCommunityInfo) as RecyclerView?
val Activity.tvDemandCnt get() = (this as ViewFinder2).findCachedView(this, R.id.tvDemandCnt) as TextView?
val Fragment.tvDemandCnt get() = (this as ViewFinder2).findCachedView(this, R.id.tvDemandCnt) as TextView?
val ViewFinder2.tvDemandCnt get() = this.findCachedView(this, R.id.tvDemandCnt) as TextView?
val Activity.tvEvalCnt get() = (this as ViewFinder2).findCachedView(this, R.id.tvEvalCnt) as TextView?
val Fragment.tvEvalCnt get() = (this as ViewFinder2).findCachedView(this, R.id.tvEvalCnt) as TextView?
val ViewFinder2.tvEvalCnt get() = this.findCachedView(this, R.id.tvEvalCnt) as TextView?
val Activity.tvScore get() = (this as ViewFinder2).findCachedView(this, R.id.tvScore) as TextView?
val Fragment.tvScore get() = (this as ViewFinder2).findCachedView(this, R.id.tvScore) as TextView?
val ViewFinder2.tvScore get() = this.findCachedView(this, R.id.tvScore) as TextView?
val Activity.tvTitle get() = (this as ViewFinder2).findCachedView(this, R.id.tvTitle) as TextView?
val Fragment.tvTitle get() = (this as ViewFinder2).findCachedView(this, R.id.tvTitle) as TextView?
