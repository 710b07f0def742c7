/*
 * Gives any view by-id lookups for a QR-code layout: the container, the frame, the image, the
 * close icon and the progress bar. Each access repeats the search of the receiver's view tree.
 */
package tourists.qrcode

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.velnono.tourists.R
import com.noober.background.view.BLLinearLayout

val View.clContainer: BLLinearLayout get() = findViewById(R.id.clContainer)

val View.flQrCode: FrameLayout get() = findViewById(R.id.flQrCode)

val View.ivQrCode: ImageView get() = findViewById(R.id.ivQrCode)

/**
 * This has the same name as homemodule.views.ivClose, so one file that imports both needs an
 * alias.
 */
val View.ivClose: ImageView get() = findViewById(R.id.ivClose)

val View.progressbar: ProgressBar get() = findViewById(R.id.progressbar)
