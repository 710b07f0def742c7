/*
 * Id lookups on View for two children, resolved against the base module's R ids and returning null
 * when absent.
 */
package app.ui.dialog

import android.view.View
import android.widget.ImageView
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.base.R

val View.baseui_dialog_iv_advertisement: RoundedImageView? get() = findViewById(R.id.baseui_dialog_iv_advertisement)

val View.baseui_dialog_iv_close: ImageView? get() = findViewById(R.id.baseui_dialog_iv_close)
