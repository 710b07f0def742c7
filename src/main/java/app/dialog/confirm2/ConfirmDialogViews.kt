/*
 * Looks up a confirmation dialog's title, content, cancel and confirm buttons and divider under
 * the receiver view. The ids come from the tourists module's R, not the home module's.
 */
package app.dialog.confirm2

import android.view.View
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

inline fun View.getTvCancel(): BLTextView? = findViewById(R.id.tvCancel)

inline fun View.getTvConfirm(): BLTextView? = findViewById(R.id.tvConfirm)

inline fun View.getTvContent(): TextView? = findViewById(R.id.tvContent)

inline fun View.getTvTitle(): MediumBoldTextView? = findViewById(R.id.tvTitle)

inline fun View.getViewDivider(): View? = findViewById(R.id.viewDivider)
