/*
 * Extension properties that find the web view, its progress bar and the action button by id, with
 * a new lookup on every read.
 */
package tourists.views

import android.view.View
import android.widget.ProgressBar
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.LollipopFixedWebView
import com.velnono.tourists.R

val View.webview : LollipopFixedWebView get() = findViewById(R.id.webview)
val View.pb_web : ProgressBar get() = findViewById(R.id.pb_web)
val View.bltTvGetTourists : BltTextView get() = findViewById(R.id.bltTvGetTourists)
