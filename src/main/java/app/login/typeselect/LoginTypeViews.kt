/*
 * Looks up the Sms and Wx option rows with their icons and labels, a title, and cancel and confirm
 * controls beneath a View; each returns null when missing.
 */
package app.login.typeselect

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

fun View.findClSms(): ConstraintLayout? = findViewById(R.id.clSms)

fun View.findClWx(): ConstraintLayout? = findViewById(R.id.clWx)

fun View.findIvSms(): ImageView? = findViewById(R.id.ivSms)

fun View.findIvWx(): ImageView? = findViewById(R.id.ivWx)

fun View.findTvSms(): TextView? = findViewById(R.id.tvSms)

fun View.findTvTitle(): MediumBoldTextView? = findViewById(R.id.tvTitle)

fun View.findTvWx(): TextView? = findViewById(R.id.tvWx)

/**
 * Both button lookups are typed as plain TextView.
 */
fun View.findBtnCancel(): TextView? = findViewById(R.id.btnCancel)

fun View.findBtnConfirm(): TextView? = findViewById(R.id.btnConfirm)
