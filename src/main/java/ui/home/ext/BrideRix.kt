/*
 * Looks up the home screen's toolbar and list by id, returning null when absent.
 */
package ui.home.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R

/**
 *@FileName BrideRix
 */

fun View.findToolBar(): BltToolbar? = findViewById(R.id.toolBar)

fun View.findRecyclerView(): RecyclerView? = findViewById(R.id.rv)
