/*
 * Finds the tourists module's navigation divider and icon; the icon id is typed as a
 * MediumBoldTextView, not an ImageView.
 */
package ui.tourists.views

import android.view.View
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLView

fun View.findIvNavigationDivider(): BLView? = findViewById(R.id.ivNavigationDivider)
fun View.findIvNavigationIcon(): MediumBoldTextView? = findViewById(R.id.ivNavigationIcon)
