// Stand-in for the kotlinx.android.synthetic accessors of layout dialog_qr_code (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.dialog_qr_code

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.velnono.tourists.R

/**
 * Throws when the fragment has no view, where the plugin gives null.
 */
val Fragment.progressbar: ProgressBar get() = requireView().findViewById(R.id.progressbar)
val Fragment.ivQrCode: ImageView get() = requireView().findViewById(R.id.ivQrCode)
val Fragment.ivClose: ImageView get() = requireView().findViewById(R.id.ivClose)
val Fragment.flQrCode: FrameLayout get() = requireView().findViewById(R.id.flQrCode)
