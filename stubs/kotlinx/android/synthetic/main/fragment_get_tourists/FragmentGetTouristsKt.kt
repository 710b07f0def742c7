// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_get_tourists (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_get_tourists

import android.app.Activity
import android.app.Dialog
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.noober.background.view.BLTextView
import com.velnono.tourists.R

val Activity.pb_web: ProgressBar get() = findViewById(R.id.pb_web)
val Activity.webview: WebView get() = findViewById(R.id.webview)
val Activity.bltTvGetTourists: BLTextView get() = findViewById(R.id.bltTvGetTourists)
/**
 * Fragment accessors throw via requireView when there is no view, where the plugin gives null.
 */
val Fragment.pb_web: ProgressBar get() = requireView().findViewById(R.id.pb_web)
val Fragment.webview: WebView get() = requireView().findViewById(R.id.webview)
val Fragment.bltTvGetTourists: BLTextView get() = requireView().findViewById(R.id.bltTvGetTourists)
val Dialog.pb_web: ProgressBar get() = findViewById(R.id.pb_web)
val Dialog.webview: WebView get() = findViewById(R.id.webview)
val Dialog.bltTvGetTourists: BLTextView get() = findViewById(R.id.bltTvGetTourists)
