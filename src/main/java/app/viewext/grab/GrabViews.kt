/*
 * Nullable extension lookups for a grab list item's views, including the grab button and the hour,
 * minute and second countdown texts. Ids come from this module's R class, and each lookup returns
 * null when no child has that id.
 */
package app.viewext.grab

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

fun View.getBtnGrab(): MediumBoldTextView? = findViewById(R.id.btn_grab)

fun View.getIvAvatar(): ImageView? = findViewById(R.id.iv_avatar)

fun View.getLlCountDownTimer(): LinearLayout? = findViewById(R.id.ll_count_down_timer)

fun View.getTvContent(): TextView? = findViewById(R.id.tv_content)

fun View.getTvDateTime(): TextView? = findViewById(R.id.tv_date_time)

/**
 * The hour, minute and second texts are typed as BLTextView, so a different view type under these
 * ids fails the cast.
 */
fun View.getTvHour(): BLTextView? = findViewById(R.id.tv_hour)

fun View.getTvMin(): BLTextView? = findViewById(R.id.tv_min)

fun View.getTvNickname(): MediumBoldTextView? = findViewById(R.id.tv_nickname)

fun View.getTvSec(): BLTextView? = findViewById(R.id.tv_sec)
