/*
 * Extension properties on View that look up children by id on each access, returning null if the
 * receiver's subtree lacks that id.
 */
package app.ui.commission

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

val View.etCommission: EditText? get() = findViewById(R.id.etCommission)

val View.llContent: LinearLayout? get() = findViewById(R.id.llContent)

val View.tvCancel: BLTextView? get() = findViewById(R.id.tvCancel)

val View.tvConfirm: BLTextView? get() = findViewById(R.id.tvConfirm)

val View.tvTitle: MediumBoldTextView? get() = findViewById(R.id.tvTitle)
