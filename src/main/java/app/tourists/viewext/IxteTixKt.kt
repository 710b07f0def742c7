/*
 * View extensions that find child views by id from the tourists module's resources, typed as
 * BltTextView, TextView or ImageView. Each returns null when the view's hierarchy has no child
 * with that id.
 */
package app.tourists.viewext

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R

fun View.findIvCall(): BltTextView? = findViewById(R.id.iv_call)

fun View.findDivider(): View? = findViewById(R.id.divider)

fun View.findTvPhoneNum(): BltTextView? = findViewById(R.id.tv_phone_num)

fun View.findTvDateLatestClue(): TextView? = findViewById(R.id.tv_date_latest_clue)

fun View.findTvArea(): BltTextView? = findViewById(R.id.tv_area)

fun View.findIvHeader(): ImageView? = findViewById(R.id.iv_header)

fun View.findTvRemarks(): TextView? = findViewById(R.id.tv_remarks)

fun View.findTriangleView(): ImageView? = findViewById(R.id.triangleView)
