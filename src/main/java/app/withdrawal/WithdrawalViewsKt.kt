/*
 * Nullable typed lookups by ids from com.velnono.homemodule.R on the receiver and its descendants,
 * searched afresh on each call. If the layout gives one of these ids a different widget class, the
 * cast to the declared return type fails at runtime instead of yielding null.
 */
package app.withdrawal

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.noober.background.view.BLConstraintLayout

/**
 * The function name drops the bl prefix, but the id it searches for is R.id.blRuleTips.
 */
fun View.findRuleTips(): BltTextView? = findViewById(R.id.blRuleTips)

fun View.findIvTopImg(): ImageView? = findViewById(R.id.ivTopImg)

fun View.findIvDataStatistics(): ImageView? = findViewById(R.id.ivDataStatistics)

fun View.findBltvRecord(): BltTextView? = findViewById(R.id.bltvRecord)

fun View.findTvDealCount(): MediumBoldTextView? = findViewById(R.id.tvDealCount)

/**
 * The Ll lookups for llWithdrawal, llProfitRate and llVisitorBalance return BLConstraintLayout,
 * while those for llLeftOne and llLeftTwo return LinearLayout.
 */
fun View.findLlBalance(): BLConstraintLayout? = findViewById(R.id.llBalance)

fun View.findTvBalance(): MediumBoldTextView? = findViewById(R.id.tvBalance)

fun View.findLlWithdrawal(): BLConstraintLayout? = findViewById(R.id.llWithdrawal)

fun View.findTvEarnCount(): MediumBoldTextView? = findViewById(R.id.tvEarnCount)

fun View.findLlProfitRate(): BLConstraintLayout? = findViewById(R.id.llProfitRate)

fun View.findTvWxCount(): MediumBoldTextView? = findViewById(R.id.tvWxCount)

fun View.findTvValidWxCount(): MediumBoldTextView? = findViewById(R.id.tvValidWxCount)

fun View.findLlLeftTwo(): LinearLayout? = findViewById(R.id.llLeftTwo)

/**
 * blWithdrawal, blWithdrawalLeft and blClWithdrawal are three separate ids, and only the last is
 * typed as a layout.
 */
fun View.findBlWithdrawal(): BltTextView? = findViewById(R.id.blWithdrawal)

fun View.findBlWithdrawalLeft(): BltTextView? = findViewById(R.id.blWithdrawalLeft)

fun View.findTvSurveySendNumber(): MediumBoldTextView? = findViewById(R.id.tvSurveySendNumber)

fun View.findBlClWithdrawal(): BLConstraintLayout? = findViewById(R.id.blClWithdrawal)

fun View.findLlVisitorBalance(): BLConstraintLayout? = findViewById(R.id.llVisitorBalance)

fun View.findBlVisitorBalance(): BltTextView? = findViewById(R.id.blVisitorBalance)

fun View.findLlLeftOne(): LinearLayout? = findViewById(R.id.llLeftOne)

fun View.findBlClCenter(): BLConstraintLayout? = findViewById(R.id.blClCenter)

fun View.findTvSurveySendNumberCash(): MediumBoldTextView? = findViewById(R.id.tvSurveySendNumberCash)

fun View.findBlVisitorBalanceLeft(): BltTextView? = findViewById(R.id.blVisitorBalanceLeft)

fun View.findHeadImage(): ImageView? = findViewById(R.id.headImage)

fun View.findBlClVisitorBalance(): BLConstraintLayout? = findViewById(R.id.blClVisitorBalance)

/**
 * The ids use the Chang spelling for the text views and Change for the containers. If an id is
 * renamed in the layout XML, it has to be renamed here as well, or the R.id reference stops
 * compiling.
 */
fun View.findBlChangMemberLeft(): BltTextView? = findViewById(R.id.blChangMemberLeft)

fun View.findBlChangMember(): BltTextView? = findViewById(R.id.blChangMember)

fun View.findBlClChangeMember(): BLConstraintLayout? = findViewById(R.id.blClChangeMember)

fun View.findBlChangVisitorLeft(): BltTextView? = findViewById(R.id.blChangVisitorLeft)

fun View.findBlChangVisitor(): BltTextView? = findViewById(R.id.blChangVisitor)

fun View.findBlClChangeVisitor(): BLConstraintLayout? = findViewById(R.id.blClChangeVisitor)
