/*
 * Exposes child views of a layout as extension properties on View, so callers write
 * view.tvSignPrice instead of calling findViewById. Each getter runs a fresh id lookup through the
 * receiver's subtree on every access and caches nothing. It returns null when no descendant
 * carries that id, so hoist the value into a local when using it repeatedly.
 */
package app.ui.bill

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLEditText

val View.btClip: TextView? get() = findViewById(R.id.btClip)

val View.btnCancel: TextView? get() = findViewById(R.id.btnCancel)

val View.btnConfirm: TextView? get() = findViewById(R.id.btnConfirm)

val View.etGetLandlordCommission: BLEditText? get() = findViewById(R.id.etGetLandlordCommission)

val View.etGetRenterCommission: BLEditText? get() = findViewById(R.id.etGetRenterCommission)

val View.etSignPrice: BLEditText? get() = findViewById(R.id.etSignPrice)

val View.ivPayScreenShot: ImageView? get() = findViewById(R.id.ivPayScreenShot)

val View.llGetLandlordCommission: LinearLayout? get() = findViewById(R.id.llGetLandlordCommission)

val View.llGetRenterCommission: LinearLayout? get() = findViewById(R.id.llGetRenterCommission)

val View.llSignPrice: LinearLayout? get() = findViewById(R.id.llSignPrice)

val View.tvDeliverAccount: TextView? get() = findViewById(R.id.tvDeliverAccount)

val View.tvGetLandlordCommission: TextView? get() = findViewById(R.id.tvGetLandlordCommission)

val View.tvGetRenterCommission: TextView? get() = findViewById(R.id.tvGetRenterCommission)

val View.tvOrderPrice: TextView? get() = findViewById(R.id.tvOrderPrice)

val View.tvOrderPricePre: TextView? get() = findViewById(R.id.tvOrderPricePre)

val View.tvSignPrice: TextView? get() = findViewById(R.id.tvSignPrice)

/**
 * Other packages declare a tvTitle with a different type, so the import at the call site decides
 * which one applies; this one is typed MediumBoldTextView.
 */
val View.tvTitle: MediumBoldTextView? get() = findViewById(R.id.tvTitle)
