/*
 * These extension functions find child views of an inflated layout by id. Each one returns
 * View.findViewById typed to its declared return type, or null when neither the receiver nor any
 * of its descendants has that id. Each call searches the view tree again, so code that uses a view
 * often can keep the result. They share no state and can be called in any order once the layout
 * exists.
 */
package app.call.views

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier

import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

/**
 * Barrier is a ConstraintLayout helper, and it is found by id like any other child view.
 */
fun View.findBarrier(): Barrier? = findViewById(R.id.barrier)

/**
 * Ids resolve through com.velnono.homemodule.R. The declared return type fixes the cast, so the
 * layout's view class must match it.
 */
fun View.findEtPhoneNum(): EditText? = findViewById(R.id.et_phone_num)

fun View.findIvClose(): ImageView? = findViewById(R.id.iv_close)

/**
 * The id is camelCase while most ids here are snake_case, so the id must stay exactly as the
 * layout spells it.
 */
fun View.findLlAnsweringRecord(): LinearLayout? = findViewById(R.id.llAnsweringRecord)

fun View.findLlCallUsual(): LinearLayout? = findViewById(R.id.ll_call_usual)

fun View.findLlChange(): LinearLayout? = findViewById(R.id.ll_change)

fun View.findLlLandlordName(): LinearLayout? = findViewById(R.id.ll_landlord_name)

fun View.findTvLandlordCalledNum(): TextView? = findViewById(R.id.tvLandlordCalledNum)

/**
 * BltTextView from com.velnono.base.widget differs only in case from BLTextView, so the wrong
 * import changes the cast.
 */
fun View.findTvCallBackup(): BltTextView? = findViewById(R.id.tv_call_backup)

fun View.findTvCallTitle(): TextView? = findViewById(R.id.tv_call_title)

fun View.findTvCallUsual(): BltTextView? = findViewById(R.id.tv_call_usual)

fun View.findTvChangePhoneNum(): TextView? = findViewById(R.id.tv_change_phone_num)

fun View.findTvLandlordName(): TextView? = findViewById(R.id.tv_landlord_name)

fun View.findTvLookPhone(): BltTextView? = findViewById(R.id.tv_look_phone)

fun View.findTvPhoneDes(): TextView? = findViewById(R.id.tv_phone_des)

/**
 * If the layout declares a plain TextView here, the cast to MediumBoldTextView fails where the
 * result is used.
 */
fun View.findTvPhoneNum(): MediumBoldTextView? = findViewById(R.id.tv_phone_num)

fun View.findTvPrivacyDes(): TextView? = findViewById(R.id.tv_privacy_des)

fun View.findTvRechargeVip(): BLTextView? = findViewById(R.id.tv_recharge_vip)

fun View.findTvTitlePhoneNum(): TextView? = findViewById(R.id.tv_title_phone_num)
