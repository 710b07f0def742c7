/*
 * Typed findViewById lookups for task views using homemodule ids; findTvTitle shares its name with
 * another package's extension, so imports decide which runs.
 */
package app.ui.taskbind

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

fun View.findIvJoinElvalioFree(): ImageView? = findViewById(R.id.iv_join_elvalio_free)

fun View.findTvTitle(): TextView? = findViewById(R.id.tvTitle)

fun View.findTvTips(): TextView? = findViewById(R.id.tvTips)

fun View.findBtTask(): BLTextView? = findViewById(R.id.btTask)
