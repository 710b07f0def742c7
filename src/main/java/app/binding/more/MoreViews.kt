/*
 * Finds the more icon and name text by tourists-module ids, or null when absent.
 */
package app.binding.more

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.tourists.R

fun View.findIvMore(): ImageView? = findViewById(R.id.ivMore)

fun View.findTvName(): TextView? = findViewById(R.id.tvName)
