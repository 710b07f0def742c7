/*
 * Exposes four views as nullable extension properties on View, repeating findViewById with
 * com.velnono.tourists.R ids on every read.
 */
package app.ui.bottomdialog

import android.view.View
import android.widget.LinearLayout

import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R

val View.llBottom: LinearLayout? get() = findViewById(R.id.llBottom)

val View.tvCancel: BltTextView? get() = findViewById(R.id.tvCancel)

val View.tvConfirm: BltTextView? get() = findViewById(R.id.tvConfirm)

val View.vDivider: View? get() = findViewById(R.id.vDivider)
