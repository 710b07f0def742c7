/*
 * Looks up the banner ImageView under a View, or null when absent.
 */
package app.ui.banner

import android.view.View
import android.widget.ImageView
import com.velnono.homemodule.R

fun View.findIvBanner(): ImageView? = findViewById(R.id.ivBanner)
