/*
 * These helpers return typed children of a view tree, or null when the id is absent, with ids
 * resolved through com.velnono.user.R. Each is a single findViewById call with no cached or shared
 * state, so results hold only while the layout that was searched stays attached to the receiver.
 * Several return types come from widget libraries, such as BLConstraintLayout, BLTextView,
 * BltToolbar and NoScrollRecyclerView, so the layout must declare those exact classes or the cast
 * fails where the result is used.
 */
package app.vip.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.velnono.base.widget.BltNestedScrollView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.user.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView

fun View.findClContentTop(): ConstraintLayout? = findViewById(R.id.clContentTop)

/**
 * This and the next lookup both expect BLConstraintLayout, not the plain ConstraintLayout that
 * clContentTop returns.
 */
fun View.findClSvBottom(): BLConstraintLayout? = findViewById(R.id.cl_sv_bottom)

fun View.findClSvTopBottom(): BLConstraintLayout? = findViewById(R.id.cl_sv_top_bottom)

fun View.findIvAvatar(): ShapeableImageView? = findViewById(R.id.ivAvatar)

fun View.findIvHeaderBg(): ImageView? = findViewById(R.id.ivHeaderBg)

fun View.findIvVip(): ImageView? = findViewById(R.id.ivVip)

/**
 * Whatever the id prefix suggests, the result is cast to BLConstraintLayout.
 */
fun View.findLlOpenVip(): BLConstraintLayout? = findViewById(R.id.llOpenVip)

/**
 * The id rv is short and generic, so in any tree that holds it more than once findViewById returns
 * only the first match.
 */
fun View.findRv(): RecyclerView? = findViewById(R.id.rv)

/**
 * The result is typed as NoScrollRecyclerView, not plain RecyclerView, so a layout declaring the
 * base class breaks this cast.
 */
fun View.findRvVipPrivileges(): NoScrollRecyclerView? = findViewById(R.id.rvVipPrivileges)

/**
 * This returns the scroll container as BltNestedScrollView from the base widget package.
 */
fun View.findSv(): BltNestedScrollView? = findViewById(R.id.sv)

fun View.findToolbar(): BltToolbar? = findViewById(R.id.toolbar)

fun View.findTvNo(): MediumBoldTextView? = findViewById(R.id.tvNo)

fun View.findTvNoTips(): TextView? = findViewById(R.id.tvNoTips)

fun View.findTvOpenVip(): BLTextView? = findViewById(R.id.tvOpenVip)

fun View.findTvPreferPrice(): BLTextView? = findViewById(R.id.tvPreferPrice)

fun View.findTvPreferPriceTips(): BLTextView? = findViewById(R.id.tvPreferPriceTips)

fun View.findTvPreferPriceUnit(): BLTextView? = findViewById(R.id.tvPreferPriceUnit)

fun View.findTvRules(): TextView? = findViewById(R.id.tvRules)

fun View.findTvTitleRules(): MediumBoldTextView? = findViewById(R.id.tvTitleRules)

fun View.findTvTitleSpecialRights(): MediumBoldTextView? = findViewById(R.id.tvTitleSpecialRights)

fun View.findTvVipAgreement(): TextView? = findViewById(R.id.tvVipAgreement)

/**
 * BLTextView here comes from com.noober.background, not the base widget package.
 */
fun View.findTvVipLeftDays(): BLTextView? = findViewById(R.id.tvVipLeftDays)
