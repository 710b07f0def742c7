/*
 * Nullable View shortcuts for subway views; each read runs a fresh findViewById on the receiver's
 * subtree, with ids taken from the base module's R.
 */
package app.subway.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.velnono.base.R

val View.rvSubwayLine: RecyclerView? get() = findViewById(R.id.rvSubwayLine)

val View.rvSubwayStation: RecyclerView? get() = findViewById(R.id.rvSubwayStation)

val View.loadingBar: ProgressBar? get() = findViewById(R.id.loadingBar)

val View.llSubways: LinearLayout? get() = findViewById(R.id.llSubways)
