/*
 * Typed findViewById shortcuts for a profit screen layout, covering chat and record containers,
 * the balance and profit-rate rows, counters shown in medium-bold text, a vertical scroll text and
 * share buttons. Each call searches the view tree again, so holding on to the result avoids
 * repeated lookups. A null comes back when the receiver view does not contain the id.
 */
package app.profit.views

import android.view.View
import android.widget.ImageView

import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.VerticalScrollTextView
import com.velnono.tourists.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

fun View.findClChat() = findViewById<BLConstraintLayout>(R.id.clChat)

fun View.findClChatInfo() = findViewById<BLConstraintLayout>(R.id.clChatInfo)

fun View.findClRecord() = findViewById<BLConstraintLayout>(R.id.clRecord)

fun View.findIvDataStatistics() = findViewById<ImageView>(R.id.ivDataStatistics)

fun View.findIvTopImg() = findViewById<ImageView>(R.id.ivTopImg)

fun View.findLlBalance() = findViewById<BLLinearLayout>(R.id.llBalance)

/**
 * Despite its name, this id resolves to a BLTextView, so callers get a text view rather than a
 * layout.
 */
fun View.findLlDownloadWechatQrCode() = findViewById<BLTextView>(R.id.llDownloadWechatQrCode)

fun View.findLlProfitRate() = findViewById<BLLinearLayout>(R.id.llProfitRate)

fun View.findTvBalance() = findViewById<MediumBoldTextView>(R.id.tvBalance)

fun View.findTvDealCount() = findViewById<MediumBoldTextView>(R.id.tvDealCount)

fun View.findTvEarnCount() = findViewById<MediumBoldTextView>(R.id.tvEarnCount)

fun View.findTvProfitRateTitle() = findViewById<MediumBoldTextView>(R.id.tvProfitRateTitle)

fun View.findTvScroll() = findViewById<VerticalScrollTextView>(R.id.tvScroll)

fun View.findTvShareMiniProgram() = findViewById<BLTextView>(R.id.tvShareMiniProgram)

fun View.findTvValidWxCount() = findViewById<MediumBoldTextView>(R.id.tvValidWxCount)

fun View.findTvWxCount() = findViewById<MediumBoldTextView>(R.id.tvWxCount)
