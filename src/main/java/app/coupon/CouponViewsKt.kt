/*
 * Typed child-view lookups by id: each extension calls findViewById on the receiver with an id
 * from com.velnono.tourists.R and returns the match as a nullable view of one fixed class. Nothing
 * is cached, so every call searches the receiver's subtree again, and callers that bind often may
 * want to keep the returned reference.
 */
package app.coupon

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.CheckedImageView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/**
 * Returns null when neither the receiver nor any of its descendants carries R.id.tvCover.
 */
fun View.findTvCover(): TextView? = findViewById(R.id.tvCover)

fun View.findTvAmount(): TextView? = findViewById(R.id.tvAmount)

fun View.findIvChoice(): CheckedImageView? = findViewById(R.id.ivChoice)

fun View.findViewBg(): View? = findViewById(R.id.viewBg)

fun View.findTvCouponType(): MediumBoldTextView? = findViewById(R.id.tvCouponType)

fun View.findTvUnusefulFlag(): TextView? = findViewById(R.id.tvUnusefulFlag)

fun View.findTvUse(): BLTextView? = findViewById(R.id.tvUse)

fun View.findSpaceBottom(): Space? = findViewById(R.id.spaceBottom)

fun View.findTvValidTime(): TextView? = findViewById(R.id.tvValidTime)

fun View.findTvLimitDesc(): TextView? = findViewById(R.id.tvLimitDesc)

fun View.findTvOtherTips(): TextView? = findViewById(R.id.tvOtherTips)

fun View.findIvCouponStatus(): ImageView? = findViewById(R.id.ivCouponStatus)

fun View.findClContainer(): ConstraintLayout? = findViewById(R.id.clContainer)
