package app.views2

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.noober.background.view.BLConstraintLayout
import app.view.base.ViewFinder2

// Activities and fragments using these lookups are expected to implement ViewFinder2.

/**
 * tvEarnCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvEarnCount
 */
fun Activity.findTvEarnCount(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvEarnCount) }

/**
 * tvEarnCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvEarnCount
 */
fun Fragment.findTvEarnCount(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvEarnCount) }

/**
 * tvEarnCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvEarnCount
 */
fun ViewFinder2.findTvEarnCount(): MediumBoldTextView = findCachedView(R.id.tvEarnCount)

/**
 * blRuleTips ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blRuleTips
 */
fun Activity.findBlRuleTips(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blRuleTips) }

/**
 * blRuleTips ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blRuleTips
 */
fun Fragment.findBlRuleTips(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blRuleTips) }

/**
 * blRuleTips ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blRuleTips
 */
fun ViewFinder2.findBlRuleTips(): BltTextView = findCachedView(R.id.blRuleTips)

/**
 * tvSurveySendNumber ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvSurveySendNumber
 */
fun Activity.findTvSurveySendNumber(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvSurveySendNumber) }

/**
 * blVisitorBalance ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blVisitorBalance
 */
fun Activity.findBlVisitorBalance(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blVisitorBalance) }

/**
 * tvSurveySendNumber ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvSurveySendNumber
 */
fun Fragment.findTvSurveySendNumber(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvSurveySendNumber) }

/**
 * blVisitorBalance ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blVisitorBalance
 */
fun Fragment.findBlVisitorBalance(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blVisitorBalance) }

/**
 * tvSurveySendNumber ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvSurveySendNumber
 */
fun ViewFinder2.findTvSurveySendNumber(): MediumBoldTextView =
    findCachedView(R.id.tvSurveySendNumber)

/**
 * blVisitorBalance ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blVisitorBalance
 */
fun ViewFinder2.findBlVisitorBalance(): BltTextView = findCachedView(R.id.blVisitorBalance)

/**
 * tvSurveySendNumberCash ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvSurveySendNumberCash
 */
fun Activity.findTvSurveySendNumberCash(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvSurveySendNumberCash) }

/**
 * blVisitorBalanceLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blVisitorBalanceLeft
 */
fun Activity.findBlVisitorBalanceLeft(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blVisitorBalanceLeft) }

/**
 * tvSurveySendNumberCash ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvSurveySendNumberCash
 */
fun Fragment.findTvSurveySendNumberCash(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvSurveySendNumberCash) }

/**
 * blVisitorBalanceLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blVisitorBalanceLeft
 */
fun Fragment.findBlVisitorBalanceLeft(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blVisitorBalanceLeft) }

/**
 * tvSurveySendNumberCash ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvSurveySendNumberCash
 */
fun ViewFinder2.findTvSurveySendNumberCash(): MediumBoldTextView =
    findCachedView(R.id.tvSurveySendNumberCash)

/**
 * blVisitorBalanceLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blVisitorBalanceLeft
 */
fun ViewFinder2.findBlVisitorBalanceLeft(): BltTextView = findCachedView(R.id.blVisitorBalanceLeft)

/**
 * tvValidWxCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvValidWxCount
 */
fun Activity.findTvValidWxCount(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvValidWxCount) }

/**
 * blWithdrawal ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blWithdrawal
 */
fun Activity.findBlWithdrawal(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blWithdrawal) }

/**
 * tvValidWxCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvValidWxCount
 */
fun Fragment.findTvValidWxCount(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvValidWxCount) }

/**
 * blWithdrawal ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blWithdrawal
 */
fun Fragment.findBlWithdrawal(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blWithdrawal) }

/**
 * tvValidWxCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvValidWxCount
 */
fun ViewFinder2.findTvValidWxCount(): MediumBoldTextView = findCachedView(R.id.tvValidWxCount)

/**
 * blWithdrawal ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blWithdrawal
 */
fun ViewFinder2.findBlWithdrawal(): BltTextView = findCachedView(R.id.blWithdrawal)

/**
 * tvWxCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvWxCount
 */
fun Activity.findTvWxCount(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvWxCount) }

/**
 * blWithdrawalLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blWithdrawalLeft
 */
fun Activity.findBlWithdrawalLeft(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blWithdrawalLeft) }

/**
 * tvWxCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvWxCount
 */
fun Fragment.findTvWxCount(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvWxCount) }

/**
 * blWithdrawalLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blWithdrawalLeft
 */
fun Fragment.findBlWithdrawalLeft(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blWithdrawalLeft) }

/**
 * tvWxCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvWxCount
 */
fun ViewFinder2.findTvWxCount(): MediumBoldTextView = findCachedView(R.id.tvWxCount)

/**
 * blWithdrawalLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blWithdrawalLeft
 */
fun ViewFinder2.findBlWithdrawalLeft(): BltTextView = findCachedView(R.id.blWithdrawalLeft)

/**
 * bltvRecord ->  BltTextView
 * Source = com.velnono.homemodule.R.id.bltvRecord
 */
fun Activity.findBltvRecord(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.bltvRecord) }

/**
 * bltvRecord ->  BltTextView
 * Source = com.velnono.homemodule.R.id.bltvRecord
 */
fun Fragment.findBltvRecord(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.bltvRecord) }

/**
 * bltvRecord ->  BltTextView
 * Source = com.velnono.homemodule.R.id.bltvRecord
 */
fun ViewFinder2.findBltvRecord(): BltTextView = findCachedView(R.id.bltvRecord)

/**
 * headImage ->  ImageView
 * Source = com.velnono.homemodule.R.id.headImage
 */
fun Activity.findHeadImage(): ImageView =
    (this as ViewFinder2).run { findCachedView(R.id.headImage) }

/**
 * headImage ->  ImageView
 * Source = com.velnono.homemodule.R.id.headImage
 */
fun Fragment.findHeadImage(): ImageView =
    (this as ViewFinder2).run { findCachedView(R.id.headImage) }

/**
 * headImage ->  ImageView
 * Source = com.velnono.homemodule.R.id.headImage
 */
fun ViewFinder2.findHeadImage(): ImageView = findCachedView(R.id.headImage)

/**
 * ivDataStatistics ->  ImageView
 * Source = com.velnono.homemodule.R.id.ivDataStatistics
 */
fun Activity.findIvDataStatistics(): ImageView =
    (this as ViewFinder2).run { findCachedView(R.id.ivDataStatistics) }

/**
 * ivDataStatistics ->  ImageView
 * Source = com.velnono.homemodule.R.id.ivDataStatistics
 */
fun Fragment.findIvDataStatistics(): ImageView =
    (this as ViewFinder2).run { findCachedView(R.id.ivDataStatistics) }

/**
 * ivDataStatistics ->  ImageView
 * Source = com.velnono.homemodule.R.id.ivDataStatistics
 */
fun ViewFinder2.findIvDataStatistics(): ImageView = findCachedView(R.id.ivDataStatistics)

/**
 * ivTopImg ->  ImageView
 * Source = com.velnono.homemodule.R.id.ivTopImg
 */
fun Activity.findIvTopImg(): ImageView =
    (this as ViewFinder2).run { findCachedView(R.id.ivTopImg) }

/**
 * blChangMember ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangMember
 */
fun Activity.findBlChangMember(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blChangMember) }

/**
 * ivTopImg ->  ImageView
 * Source = com.velnono.homemodule.R.id.ivTopImg
 */
fun Fragment.findIvTopImg(): ImageView =
    (this as ViewFinder2).run { findCachedView(R.id.ivTopImg) }

/**
 * blChangMember ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangMember
 */
fun Fragment.findBlChangMember(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blChangMember) }

/**
 * ivTopImg ->  ImageView
 * Source = com.velnono.homemodule.R.id.ivTopImg
 */
fun ViewFinder2.findIvTopImg(): ImageView = findCachedView(R.id.ivTopImg)

/**
 * blChangMember ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangMember
 */
fun ViewFinder2.findBlChangMember(): BltTextView = findCachedView(R.id.blChangMember)

/**
 * llBalance ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llBalance
 */
fun Activity.findLlBalance(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llBalance) }

/**
 * blChangMemberLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangMemberLeft
 */
fun Activity.findBlChangMemberLeft(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blChangMemberLeft) }

/**
 * llBalance ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llBalance
 */
fun Fragment.findLlBalance(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llBalance) }

/**
 * blChangMemberLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangMemberLeft
 */
fun Fragment.findBlChangMemberLeft(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blChangMemberLeft) }

/**
 * llBalance ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llBalance
 */
fun ViewFinder2.findLlBalance(): BLConstraintLayout = findCachedView(R.id.llBalance)

/**
 * blChangMemberLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangMemberLeft
 */
fun ViewFinder2.findBlChangMemberLeft(): BltTextView = findCachedView(R.id.blChangMemberLeft)

/**
 * llLeftOne ->  LinearLayout
 * Source = com.velnono.homemodule.R.id.llLeftOne
 */
fun Activity.findLlLeftOne(): LinearLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llLeftOne) }

/**
 * blChangVisitor ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangVisitor
 */
fun Activity.findBlChangVisitor(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blChangVisitor) }

/**
 * llLeftOne ->  LinearLayout
 * Source = com.velnono.homemodule.R.id.llLeftOne
 */
fun Fragment.findLlLeftOne(): LinearLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llLeftOne) }

/**
 * blChangVisitor ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangVisitor
 */
fun Fragment.findBlChangVisitor(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blChangVisitor) }

/**
 * llLeftOne ->  LinearLayout
 * Source = com.velnono.homemodule.R.id.llLeftOne
 */
fun ViewFinder2.findLlLeftOne(): LinearLayout = findCachedView(R.id.llLeftOne)

/**
 * blChangVisitor ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangVisitor
 */
fun ViewFinder2.findBlChangVisitor(): BltTextView = findCachedView(R.id.blChangVisitor)

/**
 * llLeftTwo ->  LinearLayout
 * Source = com.velnono.homemodule.R.id.llLeftTwo
 */
fun Activity.findLlLeftTwo(): LinearLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llLeftTwo) }

/**
 * blChangVisitorLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangVisitorLeft
 */
fun Activity.findBlChangVisitorLeft(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blChangVisitorLeft) }

/**
 * llLeftTwo ->  LinearLayout
 * Source = com.velnono.homemodule.R.id.llLeftTwo
 */
fun Fragment.findLlLeftTwo(): LinearLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llLeftTwo) }

/**
 * blChangVisitorLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangVisitorLeft
 */
fun Fragment.findBlChangVisitorLeft(): BltTextView =
    (this as ViewFinder2).run { findCachedView(R.id.blChangVisitorLeft) }

/**
 * llLeftTwo ->  LinearLayout
 * Source = com.velnono.homemodule.R.id.llLeftTwo
 */
fun ViewFinder2.findLlLeftTwo(): LinearLayout = findCachedView(R.id.llLeftTwo)

/**
 * blChangVisitorLeft ->  BltTextView
 * Source = com.velnono.homemodule.R.id.blChangVisitorLeft
 */
fun ViewFinder2.findBlChangVisitorLeft(): BltTextView = findCachedView(R.id.blChangVisitorLeft)

/**
 * llProfitRate ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llProfitRate
 */
fun Activity.findLlProfitRate(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llProfitRate) }

/**
 * blClCenter ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClCenter
 */
fun Activity.findBlClCenter(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.blClCenter) }

/**
 * llProfitRate ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llProfitRate
 */
fun Fragment.findLlProfitRate(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llProfitRate) }

/**
 * blClCenter ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClCenter
 */
fun Fragment.findBlClCenter(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.blClCenter) }

/**
 * llProfitRate ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llProfitRate
 */
fun ViewFinder2.findLlProfitRate(): BLConstraintLayout = findCachedView(R.id.llProfitRate)

/**
 * blClCenter ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClCenter
 */
fun ViewFinder2.findBlClCenter(): BLConstraintLayout = findCachedView(R.id.blClCenter)

/**
 * llVisitorBalance ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llVisitorBalance
 */
fun Activity.findLlVisitorBalance(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llVisitorBalance) }

/**
 * blClChangeMember ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClChangeMember
 */
fun Activity.findBlClChangeMember(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.blClChangeMember) }

/**
 * llVisitorBalance ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llVisitorBalance
 */
fun Fragment.findLlVisitorBalance(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llVisitorBalance) }

/**
 * blClChangeMember ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClChangeMember
 */
fun Fragment.findBlClChangeMember(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.blClChangeMember) }

/**
 * llVisitorBalance ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llVisitorBalance
 */
fun ViewFinder2.findLlVisitorBalance(): BLConstraintLayout = findCachedView(R.id.llVisitorBalance)

/**
 * blClChangeMember ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClChangeMember
 */
fun ViewFinder2.findBlClChangeMember(): BLConstraintLayout = findCachedView(R.id.blClChangeMember)

/**
 * llWithdrawal ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llWithdrawal
 */
fun Activity.findLlWithdrawal(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llWithdrawal) }

/**
 * blClChangeVisitor ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClChangeVisitor
 */
fun Activity.findBlClChangeVisitor(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.blClChangeVisitor) }

/**
 * llWithdrawal ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llWithdrawal
 */
fun Fragment.findLlWithdrawal(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.llWithdrawal) }

/**
 * blClChangeVisitor ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClChangeVisitor
 */
fun Fragment.findBlClChangeVisitor(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.blClChangeVisitor) }

/**
 * llWithdrawal ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.llWithdrawal
 */
fun ViewFinder2.findLlWithdrawal(): BLConstraintLayout = findCachedView(R.id.llWithdrawal)

/**
 * blClChangeVisitor ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClChangeVisitor
 */
fun ViewFinder2.findBlClChangeVisitor(): BLConstraintLayout = findCachedView(R.id.blClChangeVisitor)

/**
 * tvBalance ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvBalance
 */
fun Activity.findTvBalance(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvBalance) }

/**
 * blClVisitorBalance ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClVisitorBalance
 */
fun Activity.findBlClVisitorBalance(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.blClVisitorBalance) }

/**
 * tvBalance ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvBalance
 */
fun Fragment.findTvBalance(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvBalance) }

/**
 * blClVisitorBalance ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClVisitorBalance
 */
fun Fragment.findBlClVisitorBalance(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.blClVisitorBalance) }

/**
 * tvBalance ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvBalance
 */
fun ViewFinder2.findTvBalance(): MediumBoldTextView = findCachedView(R.id.tvBalance)

/**
 * blClVisitorBalance ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClVisitorBalance
 */
fun ViewFinder2.findBlClVisitorBalance(): BLConstraintLayout = findCachedView(R.id.blClVisitorBalance)

/**
 * tvDealCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvDealCount
 */
fun Activity.findTvDealCount(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvDealCount) }

/**
 * blClWithdrawal ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClWithdrawal
 */
fun Activity.findBlClWithdrawal(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.blClWithdrawal) }

/**
 * tvDealCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvDealCount
 */
fun Fragment.findTvDealCount(): MediumBoldTextView =
    (this as ViewFinder2).run { findCachedView(R.id.tvDealCount) }

/**
 * blClWithdrawal ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClWithdrawal
 */
fun Fragment.findBlClWithdrawal(): BLConstraintLayout =
    (this as ViewFinder2).run { findCachedView(R.id.blClWithdrawal) }

/**
 * tvDealCount ->  MediumBoldTextView
 * Source = com.velnono.homemodule.R.id.tvDealCount
 */
fun ViewFinder2.findTvDealCount(): MediumBoldTextView = findCachedView(R.id.tvDealCount)

/**
 * blClWithdrawal ->  BLConstraintLayout
 * Source = com.velnono.homemodule.R.id.blClWithdrawal
 */
fun ViewFinder2.findBlClWithdrawal(): BLConstraintLayout = findCachedView(R.id.blClWithdrawal)
