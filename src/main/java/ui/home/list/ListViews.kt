/*
 * Lookups for the list screen's RecyclerView, spacer, toolbar and top tips text, each returning
 * null when its id is not under this view.
 */
package ui.home.list

import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R

fun View.findRvList(): RecyclerView? = findViewById(R.id.rvList)

fun View.findSpaceFlag(): Space? = findViewById(R.id.spaceFlag)

fun View.findToolbar(): BltToolbar? = findViewById(R.id.toolbar)

fun View.findTvTopTips(): TextView? = findViewById(R.id.tvTopTips)
