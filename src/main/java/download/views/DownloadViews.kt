/*
 * Extension properties that find the progress bar, divider, title and back views of a download
 * layout by id, calling findViewById again on every read.
 */
package download.views

import android.view.View
import android.widget.TextView
import com.velnono.base.widget.BltProgressBar
import com.velnono.base.widget.BltTextView
import com.velnono.homemodule.R

val View.blt_progress_bar : BltProgressBar get() = findViewById(R.id.blt_progress_bar)
val View.viewDivider : View get() = findViewById(R.id.view_divider)
val View.tv_title : TextView get() = findViewById(R.id.tv_title)
val View.blt_tv_download_back : BltTextView get() = findViewById(R.id.blt_tv_download_back)
