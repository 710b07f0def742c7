package app.audio.view

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.velnono.tourists.R

/**
 * These ids come from the com.velnono.tourists R class, and a layout without them yields null.
 */
val View.audio_play
    inline get() = findViewById<ImageView>(R.id.audio_play)

val View.audio_seekbar
    inline get() = findViewById<SeekBar>(R.id.audio_seekbar)

val View.audio_time
    inline get() = findViewById<TextView>(R.id.audio_time)

val View.audio_title
    inline get() = findViewById<TextView>(R.id.audio_title)
