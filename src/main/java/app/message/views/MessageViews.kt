/*
 * View extensions that return typed children of a message layout through findViewById, replacing
 * repeated casts. Each call searches the view tree again and returns null when the id is missing.
 */
package app.message.views

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velnono.tourists.R
import com.noober.background.view.BLConstraintLayout

fun View.findClContent() = findViewById<ConstraintLayout>(R.id.cl_content)

fun View.findClRoot() = findViewById<RelativeLayout>(R.id.cl_root)

fun View.findClView() = findViewById<BLConstraintLayout>(R.id.cl_view)

fun View.findIvAvatar() = findViewById<ImageView>(R.id.iv_avatar)

fun View.findIvImage() = findViewById<ImageView>(R.id.iv_image)

fun View.findIvPlay() = findViewById<ImageView>(R.id.iv_play)

fun View.findTvMessage() = findViewById<TextView>(R.id.tv_message)

fun View.findTvTime() = findViewById<TextView>(R.id.tv_time)

fun View.findTvVoice() = findViewById<TextView>(R.id.tv_voice)
