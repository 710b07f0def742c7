/*
 * Extension properties that look up the root layout, the player view and three image views by ID;
 * every read repeats the findViewById search without caching.
 */
package ui.video

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.homemodule.R
import com.elvalio.baseui.widget.RoundedImageView
import com.tencent.liteav.demo.superplayer.SuperPlayerView

val View.cl_root get() = findViewById<ConstraintLayout>(R.id.cl_root)

val View.cloudPlayer get() = findViewById<SuperPlayerView>(R.id.cloudPlayer)

val View.ivPlayVideo get() = findViewById<ImageView>(R.id.ivPlayVideo)

val View.ivVideoCover get() = findViewById<RoundedImageView>(R.id.ivVideoCover)

val View.ivVideoFull get() = findViewById<ImageView>(R.id.ivVideoFull)
