/*
 * Finds a BltTextView by the homemodule id tv_name, or null when absent.
 */
package app.binding.name

import android.view.View
import com.velnono.base.widget.BltTextView
import com.velnono.homemodule.R

fun View.findTvName(): BltTextView? = findViewById(R.id.tv_name)
