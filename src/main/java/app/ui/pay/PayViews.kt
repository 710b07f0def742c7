/*
 * Extension properties on View that resolve children by id on each access and yield null when
 * absent.
 */
package app.ui.pay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

/**
 * These share their names with btnCancel and btnConfirm in the bill package and use the same
 * tourists module ids, so either import gives the same lookup.
 */
val View.btnCancel: TextView? get() = findViewById(R.id.btnCancel)

val View.btnConfirm: TextView? get() = findViewById(R.id.btnConfirm)

val View.clAliPay: ConstraintLayout? get() = findViewById(R.id.clAliPay)

val View.clWxPay: ConstraintLayout? get() = findViewById(R.id.clWxPay)

val View.ivPayAli: ImageView? get() = findViewById(R.id.ivPayAli)

val View.ivPayWx: ImageView? get() = findViewById(R.id.ivPayWx)

val View.tvTitle: MediumBoldTextView? get() = findViewById(R.id.tvTitle)
