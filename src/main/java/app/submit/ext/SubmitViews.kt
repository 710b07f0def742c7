package app.submit.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.R
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView

/**
 * Ids resolve through com.velnono.tourists.R; a view missing from the inflated layout yields null.
 */
fun View.findEtNumberOfHouses() = findViewById<BLEditText>(R.id.etNumberOfHouses)

fun View.findRvReason() = findViewById<RecyclerView>(R.id.rvReason)

fun View.findTvSubmit() = findViewById<BLTextView>(R.id.tvSubmit)
