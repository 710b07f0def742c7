/*
 * Nullable extension lookups for an evaluation item's avatar, two rating bars, their description
 * texts and the evaluator and time labels. Each uses ids from this module's R class and returns
 * null when the id is absent.
 */
package app.viewext.evaluation

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.velnono.user.R

/**
 * Uses the snake-case id iv_avatar, unlike the camel-case ids used by the other lookups here.
 */
fun View.getIvAvatar(): ImageView? = findViewById(R.id.iv_avatar)

fun View.getRbCostHouse(): RatingBar? = findViewById(R.id.rbCostHouse)

fun View.getRbServiceAttitude(): RatingBar? = findViewById(R.id.rbServiceAttitude)

fun View.getTvActionMore(): TextView? = findViewById(R.id.tvActionMore)

fun View.getTvCostHouseDes(): TextView? = findViewById(R.id.tvCostHouseDes)

fun View.getTvDes(): TextView? = findViewById(R.id.tvDes)

fun View.getTvEvalPersion(): TextView? = findViewById(R.id.tvEvalPersion)

fun View.getTvEvalTime(): TextView? = findViewById(R.id.tvEvalTime)

fun View.getTvServiceAttitudeDes(): TextView? = findViewById(R.id.tvServiceAttitudeDes)
