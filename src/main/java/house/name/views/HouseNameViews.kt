/*
 * Looks up the name label in a view's hierarchy, null if absent.
 */
package house.name.views

import android.view.View
import com.velnono.base.widget.BltTextView
import com.velnono.homemodule.R

fun View.findTvName(): BltTextView? = findViewById(R.id.tv_name)
