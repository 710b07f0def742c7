/*
 * Lookups for the tourists-module house list screen, resolved against that module's R ids. Here
 * findToolbar returns a ConstraintLayout and findTvTitle reads tv_title, unlike the same-named
 * home-module functions.
 */
package ui.tourists.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

fun View.findBtnSelectAll(): TextView? = findViewById(R.id.btn_select_all)
fun View.findBtnSend(): BLTextView? = findViewById(R.id.btn_send)
fun View.findIvBack(): ImageView? = findViewById(R.id.iv_back)
fun View.findRvHouses(): RecyclerView? = findViewById(R.id.rv_houses)
fun View.findToolbar(): ConstraintLayout? = findViewById(R.id.toolbar)
fun View.findTvTitle(): TextView? = findViewById(R.id.tv_title)
