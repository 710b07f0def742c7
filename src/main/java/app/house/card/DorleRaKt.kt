/*
 * Typed view lookups against the trace resources: each extension searches the receiver View and
 * its descendants by id and returns the match, or null. The declared return type fixes the generic
 * type argument of findViewById, so callers get RoundedImageView, LabelsRow, MediumBoldTextView
 * and the BL background widgets without casting. Calling one on a parent that lacks the id gives
 * null rather than an exception, so callers must null-check. Each call walks the tree again, so
 * repeated lookups during binding repeat that search.
 */
package app.house.card

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.base.widget.LabelsRow
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.trace.R
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView

fun View.findClClear(): ConstraintLayout? = findViewById(R.id.clClear)
fun View.findFlDel(): BLFrameLayout? = findViewById(R.id.flDel)
fun View.findGuideline(): Guideline? = findViewById(R.id.guideline)
fun View.findIvCall(): BLImageView? = findViewById(R.id.ivCall)
fun View.findIvDel(): ImageView? = findViewById(R.id.ivDel)
fun View.findIvBrandLabel(): ImageView? = findViewById(R.id.iv_brand_label)
fun View.findIvHouseImage(): RoundedImageView? = findViewById(R.id.iv_house_image)
fun View.findIvVedio(): ImageView? = findViewById(R.id.iv_vedio)
fun View.findLlClear(): LinearLayout? = findViewById(R.id.llClear)
fun View.findLlMark(): LinearLayout? = findViewById(R.id.llMark)
fun View.findLlRentedCover(): BLFrameLayout? = findViewById(R.id.llRentedCover)
fun View.findLlHouseLabels(): LabelsRow? = findViewById(R.id.ll_house_labels)
fun View.findLlTitle(): LinearLayout? = findViewById(R.id.ll_title)
fun View.findTvMark(): TextView? = findViewById(R.id.tvMark)
fun View.findTvMask(): TextView? = findViewById(R.id.tvMask)
/**
 * Despite the Tv prefix, this lookup and the next two return BLFrameLayout, so the result has no
 * setText and any text lives in its children.
 */
fun View.findTvSendTiktok(): BLFrameLayout? = findViewById(R.id.tvSendTiktok)
fun View.findTvSendWechat(): BLFrameLayout? = findViewById(R.id.tvSendWechat)
fun View.findTvWeixinNote(): BLFrameLayout? = findViewById(R.id.tvWeixinNote)
/**
 * app.exchange.ui has a function with the same name that looks up tvDesc, so which one applies
 * depends on the import.
 */
fun View.findTvDesc(): TextView? = findViewById(R.id.tv_desc)
fun View.findTvExclusiveHouse(): BLTextView? = findViewById(R.id.tv_exclusive_house)
fun View.findTvHousePrice(): MediumBoldTextView? = findViewById(R.id.tv_house_price)
fun View.findTvProvider(): TextView? = findViewById(R.id.tv_provider)
fun View.findTvSubletLabel(): TextView? = findViewById(R.id.tv_sublet_label)
/**
 * Returns MediumBoldTextView from tv_title, unlike the TextView-typed findTvTitle in
 * app.exchange.ui that reads tvTitle.
 */
fun View.findTvTitle(): MediumBoldTextView? = findViewById(R.id.tv_title)
