// Stand-in for the kotlinx.android.synthetic accessors of layout dialog_send_bill (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.dialog_send_bill

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velnono.tourists.R

/**
 * Activity lookups are uncached, unlike the plugin.
 */
val Activity.clSms: LinearLayout get() = findViewById(R.id.clSms)
val Activity.ivSms: ImageView get() = findViewById(R.id.ivSms)
val Activity.clWx: LinearLayout get() = findViewById(R.id.clWx)
val Activity.ivWx: ImageView get() = findViewById(R.id.ivWx)
val Activity.btnCancel: TextView get() = findViewById(R.id.btnCancel)
val Activity.btnConfirm: TextView get() = findViewById(R.id.btnConfirm)
/**
 * Fragment lookups throw via requireView when there is no view, where the plugin yields null.
 */
val Fragment.clSms: LinearLayout get() = requireView().findViewById(R.id.clSms)
val Fragment.ivSms: ImageView get() = requireView().findViewById(R.id.ivSms)
val Fragment.clWx: LinearLayout get() = requireView().findViewById(R.id.clWx)
val Fragment.ivWx: ImageView get() = requireView().findViewById(R.id.ivWx)
val Fragment.btnCancel: TextView get() = requireView().findViewById(R.id.btnCancel)
val Fragment.btnConfirm: TextView get() = requireView().findViewById(R.id.btnConfirm)
val Dialog.clSms: LinearLayout get() = findViewById(R.id.clSms)
val Dialog.ivSms: ImageView get() = findViewById(R.id.ivSms)
val Dialog.clWx: LinearLayout get() = findViewById(R.id.clWx)
val Dialog.ivWx: ImageView get() = findViewById(R.id.ivWx)
val Dialog.btnCancel: TextView get() = findViewById(R.id.btnCancel)
val Dialog.btnConfirm: TextView get() = findViewById(R.id.btnConfirm)
