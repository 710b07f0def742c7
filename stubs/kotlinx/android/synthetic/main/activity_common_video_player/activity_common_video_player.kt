// Stand-in for the kotlinx.android.synthetic accessors of layout activity_common_video_player (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_common_video_player

import android.app.Activity
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.velnono.star.R

val Activity.superPlayerView: SuperPlayerView get() = findViewById(R.id.superPlayerView)
