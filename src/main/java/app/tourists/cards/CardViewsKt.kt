/*
 * Nullable lookups under a view for a root container, two constraint containers, an avatar, a
 * voice text, a time text, an image, a message text and a play icon. Each call searches the view
 * tree again, so a holder that binds often should look them up once.
 */
package app.tourists.cards

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.tourists.R
import com.noober.background.view.BLConstraintLayout

/**
 * The id is cl_root, but the lookup asks for a RelativeLayout.
 */
internal fun View.findClRoot() = findViewById<RelativeLayout?>(R.id.cl_root)

internal fun View.findClContent() = findViewById<ConstraintLayout?>(R.id.cl_content)

internal fun View.findClView() = findViewById<BLConstraintLayout?>(R.id.cl_view)

internal fun View.findIvAvatar() = findViewById<ImageView?>(R.id.iv_avatar)

internal fun View.findTvVoice() = findViewById<TextView?>(R.id.tv_voice)

internal fun View.findTvTime() = findViewById<TextView?>(R.id.tv_time)

internal fun View.findIvImage() = findViewById<ImageView?>(R.id.iv_image)

internal fun View.findTvMessage() = findViewById<TextView?>(R.id.tv_message)

internal fun View.findIvPlay() = findViewById<ImageView?>(R.id.iv_play)
