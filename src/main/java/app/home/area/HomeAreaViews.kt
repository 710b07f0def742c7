package app.home.area

import android.view.View
import android.widget.TextView

import com.velnono.homemodule.R

/**
 * Resolves tv_area from com.velnono.homemodule.R and returns null when this subtree lacks it.
 */
fun View.findTvArea(): TextView? = findViewById(R.id.tv_area)
