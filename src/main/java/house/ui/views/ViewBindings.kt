/*
 * Exposes the views of a house-listing layout as typed extension properties that look each view up
 * by resource id with ViewFinder2.findViewByIdCached and cast it to its widget class. Each view
 * name is declared up to three times: on Activity, on Fragment and on ViewFinder2. The Activity
 * and Fragment getters first cast the receiver to ViewFinder2 and then make the same call as the
 * ViewFinder2 getter, so all three variants end in one lookup on the same object. No property has
 * a backing field, so every read calls findViewByIdCached again, and any reuse of found views
 * happens inside that method. The casts are not checked at compile time, so the id, the declared
 * type and the inflated layout must agree, or the read throws at runtime.
 */
package house.ui.views

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.LabelsRow
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLRelativeLayout
import com.noober.background.view.BLTextView

// Activity and Fragment owners are expected to implement ViewFinder2, which caches looked-up views.

internal val Activity.tvShootHouseTag: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvShootHouseTag) as TextView }

/**
 * If the Activity does not implement ViewFinder2, the receiver cast throws ClassCastException
 * before any lookup runs. If it does implement it but R.id.llCommute was inflated as a plain
 * LinearLayout, the second cast to BLLinearLayout throws instead.
 */
internal val Activity.llCommute: BLLinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llCommute) as BLLinearLayout }

/**
 * Fragment receivers go through the same receiver cast. A Fragment subclass that does not
 * implement ViewFinder2 fails here even though the property is declared on every Fragment.
 */
internal val Fragment.tvShootHouseTag: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvShootHouseTag) as TextView }

internal val Fragment.llCommute: BLLinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llCommute) as BLLinearLayout }

internal val Activity.tvShortRent: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvShortRent) as TextView }

/**
 * llHead is typed as ConstraintLayout despite its ll prefix. The declared type, not the name,
 * decides which inflated class passes the cast.
 */
internal val Activity.llHead: ConstraintLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llHead) as ConstraintLayout }

internal val Fragment.tvShortRent: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvShortRent) as TextView }

internal val Fragment.llHead: ConstraintLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llHead) as ConstraintLayout }

/**
 * tvTitle reads R.id.tvTitle, while the separate tvTitleMedium property reads R.id.tv_title. The
 * two names point at different ids, not at two typings of one widget.
 */
internal val Activity.tvTitle: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvTitle) as TextView }

internal val Activity.llPerMoney: BLLinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llPerMoney) as BLLinearLayout }

internal val Fragment.tvTitle: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvTitle) as TextView }

internal val Fragment.llPerMoney: BLLinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llPerMoney) as BLLinearLayout }

/**
 * Despite the tv prefix, tvWeixinNote is typed as BLFrameLayout, so callers get a container with
 * no TextView methods.
 */
internal val Activity.tvWeixinNote: BLFrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvWeixinNote) as BLFrameLayout }

internal val Activity.llPriceHalf: BLLinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llPriceHalf) as BLLinearLayout }

internal val Fragment.tvWeixinNote: BLFrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvWeixinNote) as BLFrameLayout }

internal val Fragment.llPriceHalf: BLLinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llPriceHalf) as BLLinearLayout }

/**
 * Property names do not always follow the id. For example, tvActivityOne maps to
 * R.id.tv_activity_one, so a new entry must copy the id exactly from R rather than derive it from
 * the property name.
 */
internal val Activity.tvActivityOne: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_activity_one) as TextView }

/**
 * llShootHouse is a BLRelativeLayout, so a LinearLayout-based element under this id would fail the
 * cast.
 */
internal val Activity.llShootHouse: BLRelativeLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llShootHouse) as BLRelativeLayout }

internal val Fragment.tvActivityOne: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_activity_one) as TextView }

internal val Fragment.llShootHouse: BLRelativeLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llShootHouse) as BLRelativeLayout }

/**
 * tvActivityTwo pairs with R.id.tv_activity_two in the same snake_case pattern as tvActivityOne.
 */
internal val Activity.tvActivityTwo: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_activity_two) as TextView }

internal val Activity.llShortRent: BLLinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llShortRent) as BLLinearLayout }

internal val Fragment.tvActivityTwo: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_activity_two) as TextView }

internal val Fragment.llShortRent: BLLinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llShortRent) as BLLinearLayout }

internal val Activity.tvDesc: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_desc) as TextView }

/**
 * llHouseLabels is cast to LabelsRow from the base widget package, so the layout must inflate that
 * class or a subclass of it.
 */
internal val Activity.llHouseLabels: LabelsRow
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.ll_house_labels) as LabelsRow }

internal val Fragment.tvDesc: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_desc) as TextView }

internal val Fragment.llHouseLabels: LabelsRow
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.ll_house_labels) as LabelsRow }

/**
 * tvExclusiveHouse uses BLTextView from the background library, which is a different class from
 * the BltTextView used by tvSubletLabel.
 */
internal val Activity.tvExclusiveHouse: BLTextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_exclusive_house) as BLTextView }

internal val Activity.llTitle: LinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.ll_title) as LinearLayout }

internal val Fragment.tvExclusiveHouse: BLTextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_exclusive_house) as BLTextView }

internal val Fragment.llTitle: LinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.ll_title) as LinearLayout }

/**
 * Only the Activity getter for tvHousePrice sits here; the Fragment getter follows after
 * tvCommute, and all the getters are matched by name, so their order carries no meaning.
 */
internal val Activity.tvHousePrice: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_house_price) as TextView }

internal val Activity.tvCommute: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvCommute) as TextView }

internal val Fragment.tvHousePrice: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_house_price) as TextView }

/**
 * Barrier and Guideline are ConstraintLayout helpers that are not drawn; they only position the
 * views constrained to them.
 */
internal val Activity.barrier: Barrier
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.barrier) as Barrier }

internal val Fragment.tvCommute: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvCommute) as TextView }

internal val Fragment.barrier: Barrier
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.barrier) as Barrier }

internal val Activity.tvProvider: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_provider) as TextView }

/**
 * tvMask is cast to BLTextView, so a plain TextView under R.id.tvMask would throw here.
 */
internal val Activity.tvMask: BLTextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvMask) as BLTextView }

internal val Fragment.tvProvider: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_provider) as TextView }

/**
 * barrierBottom is a separate Barrier under its own id, independent of barrier.
 */
internal val Activity.barrierBottom: Barrier
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.barrierBottom) as Barrier }

internal val Fragment.tvMask: BLTextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvMask) as BLTextView }

internal val Fragment.barrierBottom: Barrier
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.barrierBottom) as Barrier }

internal val Activity.tvPublishTime: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_publish_time) as TextView }

internal val Activity.tvPerMoney: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvPerMoney) as TextView }

internal val Fragment.tvPublishTime: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_publish_time) as TextView }

/**
 * clContainer maps the snake_case id R.id.cl_container to a camelCase name and is typed as
 * BLConstraintLayout.
 */
internal val Activity.clContainer: BLConstraintLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.cl_container) as BLConstraintLayout }

internal val Fragment.tvPerMoney: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvPerMoney) as TextView }

internal val Fragment.clContainer: BLConstraintLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.cl_container) as BLConstraintLayout }

internal val Activity.tvSecondTitle: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_second_title) as TextView }

internal val Activity.tvPriceHalf: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvPriceHalf) as TextView }

internal val Fragment.tvSecondTitle: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_second_title) as TextView }

/**
 * flHelpRentersFindHouses is a plain FrameLayout, so it needs no library widget in the layout.
 */
internal val Activity.flHelpRentersFindHouses: FrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.flHelpRentersFindHouses) as FrameLayout }

internal val Fragment.tvPriceHalf: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvPriceHalf) as TextView }

internal val Fragment.flHelpRentersFindHouses: FrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.flHelpRentersFindHouses) as FrameLayout }

/**
 * BltTextView comes from com.velnono.base.widget and is not the imported BLTextView used by tvMask
 * and tvExclusiveHouse. Swapping the two in a declaration makes the cast fail.
 */
internal val Activity.tvSubletLabel: BltTextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_sublet_label) as BltTextView }

internal val Activity.tvPriceUnit: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvPriceUnit) as TextView }

internal val Fragment.tvSubletLabel: BltTextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_sublet_label) as BltTextView }

/**
 * guideline uses the same unprefixed name as its id, R.id.guideline.
 */
internal val Activity.guideline: Guideline
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.guideline) as Guideline }

internal val Fragment.tvPriceUnit: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvPriceUnit) as TextView }

internal val Fragment.guideline: Guideline
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.guideline) as Guideline }

internal val Activity.tvSubwayDesc: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_subway_desc) as TextView }

/**
 * tvSendTiktok is typed BLFrameLayout, while tvSendTiktok2 is a plain FrameLayout. Each cast
 * matches only its own id.
 */
internal val Activity.tvSendTiktok: BLFrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvSendTiktok) as BLFrameLayout }

internal val Fragment.tvSubwayDesc: TextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_subway_desc) as TextView }

/**
 * ivBrandLabel is a plain ImageView read from R.id.iv_brand_label.
 */
internal val Activity.ivBrandLabel: ImageView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.iv_brand_label) as ImageView }

internal val Fragment.tvSendTiktok: BLFrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvSendTiktok) as BLFrameLayout }

internal val Fragment.ivBrandLabel: ImageView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.iv_brand_label) as ImageView }

/**
 * tvTitleMedium reads R.id.tv_title as MediumBoldTextView, so the layout holding that id must
 * inflate that class. It is unrelated to R.id.tvTitle.
 */
internal val Activity.tvTitleMedium: MediumBoldTextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_title) as MediumBoldTextView }

internal val Activity.tvSendTiktok2: FrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvSendTiktok2) as FrameLayout }

internal val Fragment.tvTitleMedium: MediumBoldTextView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tv_title) as MediumBoldTextView }

/**
 * ivHouseImage is cast to RoundedImageView from the baseui widget package rather than to
 * ImageView.
 */
internal val Activity.ivHouseImage: RoundedImageView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.iv_house_image) as RoundedImageView }

internal val Fragment.tvSendTiktok2: FrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvSendTiktok2) as FrameLayout }

internal val Fragment.ivHouseImage: RoundedImageView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.iv_house_image) as RoundedImageView }

/**
 * tvSendWechat mirrors tvSendTiktok: it is a BLFrameLayout, and tvSendWechat2 is its plain
 * FrameLayout counterpart.
 */
internal val Activity.tvSendWechat: BLFrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvSendWechat) as BLFrameLayout }

/**
 * ivVedio reads R.id.iv_vedio; the property must keep that exact spelling of the id.
 */
internal val Activity.ivVedio: ImageView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.iv_vedio) as ImageView }

internal val Fragment.tvSendWechat: BLFrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvSendWechat) as BLFrameLayout }

internal val Fragment.ivVedio: ImageView
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.iv_vedio) as ImageView }

internal val Activity.tvSendWechat2: FrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvSendWechat2) as FrameLayout }

/**
 * llBottomButtons is the last pair of Activity and Fragment getters; the ViewFinder2 variants
 * follow.
 */
internal val Activity.llBottomButtons: BLLinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llBottomButtons) as BLLinearLayout }

internal val Fragment.tvSendWechat2: FrameLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.tvSendWechat2) as FrameLayout }

internal val Fragment.llBottomButtons: BLLinearLayout
    get() = (this as ViewFinder2).let { it.findViewByIdCached(it, R.id.llBottomButtons) as BLLinearLayout }

/**
 * These variants serve code that already holds a ViewFinder2. They skip the receiver cast and pass
 * the receiver both as the target of the call and as its first argument, just as the Activity and
 * Fragment getters do after their cast.
 */
internal val ViewFinder2.llBottomButtons: BLLinearLayout
    get() = findViewByIdCached(this, R.id.llBottomButtons) as BLLinearLayout

/**
 * Because the Activity, Fragment and ViewFinder2 getters share one name, a change to an id or type
 * must be made in all three declarations, or the variants will disagree.
 */
internal val ViewFinder2.tvShootHouseTag: TextView
    get() = findViewByIdCached(this, R.id.tvShootHouseTag) as TextView

internal val ViewFinder2.llCommute: BLLinearLayout
    get() = findViewByIdCached(this, R.id.llCommute) as BLLinearLayout

internal val ViewFinder2.tvShortRent: TextView
    get() = findViewByIdCached(this, R.id.tvShortRent) as TextView

/**
 * llHead keeps the ConstraintLayout type here too, matching its Activity and Fragment getters.
 */
internal val ViewFinder2.llHead: ConstraintLayout
    get() = findViewByIdCached(this, R.id.llHead) as ConstraintLayout

internal val ViewFinder2.tvTitle: TextView
    get() = findViewByIdCached(this, R.id.tvTitle) as TextView

internal val ViewFinder2.llPerMoney: BLLinearLayout
    get() = findViewByIdCached(this, R.id.llPerMoney) as BLLinearLayout

/**
 * tvWeixinNote stays a BLFrameLayout in this variant as well.
 */
internal val ViewFinder2.tvWeixinNote: BLFrameLayout
    get() = findViewByIdCached(this, R.id.tvWeixinNote) as BLFrameLayout

internal val ViewFinder2.llPriceHalf: BLLinearLayout
    get() = findViewByIdCached(this, R.id.llPriceHalf) as BLLinearLayout

/**
 * tvActivityOne again maps to the snake_case id R.id.tv_activity_one.
 */
internal val ViewFinder2.tvActivityOne: TextView
    get() = findViewByIdCached(this, R.id.tv_activity_one) as TextView

internal val ViewFinder2.llShootHouse: BLRelativeLayout
    get() = findViewByIdCached(this, R.id.llShootHouse) as BLRelativeLayout

internal val ViewFinder2.tvActivityTwo: TextView
    get() = findViewByIdCached(this, R.id.tv_activity_two) as TextView

internal val ViewFinder2.llShortRent: BLLinearLayout
    get() = findViewByIdCached(this, R.id.llShortRent) as BLLinearLayout

internal val ViewFinder2.tvDesc: TextView
    get() = findViewByIdCached(this, R.id.tv_desc) as TextView

/**
 * The LabelsRow cast here has the same requirement as the Activity and Fragment getters.
 */
internal val ViewFinder2.llHouseLabels: LabelsRow
    get() = findViewByIdCached(this, R.id.ll_house_labels) as LabelsRow

internal val ViewFinder2.tvExclusiveHouse: BLTextView
    get() = findViewByIdCached(this, R.id.tv_exclusive_house) as BLTextView

internal val ViewFinder2.llTitle: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_title) as LinearLayout

internal val ViewFinder2.tvHousePrice: TextView
    get() = findViewByIdCached(this, R.id.tv_house_price) as TextView

internal val ViewFinder2.tvCommute: TextView
    get() = findViewByIdCached(this, R.id.tvCommute) as TextView

/**
 * The Barrier result can be cast only if R.id.barrier is a Barrier in the inflated layout; a
 * Guideline under that id would throw.
 */
internal val ViewFinder2.barrier: Barrier
    get() = findViewByIdCached(this, R.id.barrier) as Barrier

internal val ViewFinder2.tvProvider: TextView
    get() = findViewByIdCached(this, R.id.tv_provider) as TextView

internal val ViewFinder2.tvMask: BLTextView
    get() = findViewByIdCached(this, R.id.tvMask) as BLTextView

internal val ViewFinder2.barrierBottom: Barrier
    get() = findViewByIdCached(this, R.id.barrierBottom) as Barrier

internal val ViewFinder2.tvPublishTime: TextView
    get() = findViewByIdCached(this, R.id.tv_publish_time) as TextView

internal val ViewFinder2.tvPerMoney: TextView
    get() = findViewByIdCached(this, R.id.tvPerMoney) as TextView

/**
 * clContainer resolves R.id.cl_container to BLConstraintLayout, the same as in the other
 * receivers.
 */
internal val ViewFinder2.clContainer: BLConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_container) as BLConstraintLayout

internal val ViewFinder2.tvSecondTitle: TextView
    get() = findViewByIdCached(this, R.id.tv_second_title) as TextView

internal val ViewFinder2.tvPriceHalf: TextView
    get() = findViewByIdCached(this, R.id.tvPriceHalf) as TextView

internal val ViewFinder2.flHelpRentersFindHouses: FrameLayout
    get() = findViewByIdCached(this, R.id.flHelpRentersFindHouses) as FrameLayout

/**
 * BltTextView here must match the class used in the Activity and Fragment declarations of
 * tvSubletLabel.
 */
internal val ViewFinder2.tvSubletLabel: BltTextView
    get() = findViewByIdCached(this, R.id.tv_sublet_label) as BltTextView

internal val ViewFinder2.tvPriceUnit: TextView
    get() = findViewByIdCached(this, R.id.tvPriceUnit) as TextView

/**
 * Guideline is read under R.id.guideline; casting it to any other helper class throws.
 */
internal val ViewFinder2.guideline: Guideline
    get() = findViewByIdCached(this, R.id.guideline) as Guideline

internal val ViewFinder2.tvSubwayDesc: TextView
    get() = findViewByIdCached(this, R.id.tv_subway_desc) as TextView

internal val ViewFinder2.tvSendTiktok: BLFrameLayout
    get() = findViewByIdCached(this, R.id.tvSendTiktok) as BLFrameLayout

internal val ViewFinder2.ivBrandLabel: ImageView
    get() = findViewByIdCached(this, R.id.iv_brand_label) as ImageView

/**
 * ViewFinder2.tvTitleMedium reads R.id.tv_title and ViewFinder2.tvTitle reads R.id.tvTitle. If the
 * lookup returns null for an id the current layout lacks, the cast to these non-null types throws.
 */
internal val ViewFinder2.tvTitleMedium: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_title) as MediumBoldTextView

internal val ViewFinder2.tvSendTiktok2: FrameLayout
    get() = findViewByIdCached(this, R.id.tvSendTiktok2) as FrameLayout

/**
 * RoundedImageView must be the inflated class for R.id.iv_house_image, or this read throws.
 */
internal val ViewFinder2.ivHouseImage: RoundedImageView
    get() = findViewByIdCached(this, R.id.iv_house_image) as RoundedImageView

internal val ViewFinder2.tvSendWechat: BLFrameLayout
    get() = findViewByIdCached(this, R.id.tvSendWechat) as BLFrameLayout

/**
 * ivVedio keeps the R.id.iv_vedio spelling, the same as its Activity and Fragment counterparts.
 */
internal val ViewFinder2.ivVedio: ImageView
    get() = findViewByIdCached(this, R.id.iv_vedio) as ImageView

/**
 * tvSendWechat2 is a plain FrameLayout, unlike the BLFrameLayout returned by tvSendWechat.
 */
internal val ViewFinder2.tvSendWechat2: FrameLayout
    get() = findViewByIdCached(this, R.id.tvSendWechat2) as FrameLayout
