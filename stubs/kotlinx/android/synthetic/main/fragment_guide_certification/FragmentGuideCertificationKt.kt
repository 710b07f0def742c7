// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_guide_certification (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_guide_certification

import android.app.Activity
import android.app.Dialog
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velnono.tourists.R

val Activity.webview: WebView get() = findViewById(R.id.webview)
val Activity.tvClient: TextView get() = findViewById(R.id.tvClient)
val Activity.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)
/**
 * With no fragment view, requireView throws here, where the plugin's accessors give null.
 */
val Fragment.webview: WebView get() = requireView().findViewById(R.id.webview)
val Fragment.tvClient: TextView get() = requireView().findViewById(R.id.tvClient)
val Fragment.tvConfirm: TextView get() = requireView().findViewById(R.id.tvConfirm)
val Dialog.webview: WebView get() = findViewById(R.id.webview)
val Dialog.tvClient: TextView get() = findViewById(R.id.tvClient)
val Dialog.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)
