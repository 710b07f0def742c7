/*
 * Typed accessors for the rent filter panel: the minimum and maximum rent inputs, the rent list,
 * the special tag list, and the clear and confirm buttons. Each is resolved by findViewById on the
 * receiver and is null when missing.
 */
package app.rent.filter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.homemodule.R

inline fun View.getEtRentMax(): EditText? = findViewById(R.id.etRentMax)

inline fun View.getEtRentMin(): EditText? = findViewById(R.id.etRentMin)

/**
 * Both lists are typed NoScrollRecyclerView, so a layout using a plain RecyclerView for these ids
 * would fail the cast at the call.
 */
inline fun View.getRvRentList(): NoScrollRecyclerView? = findViewById(R.id.rvRentList)

inline fun View.getRvSpecialTags(): NoScrollRecyclerView? = findViewById(R.id.rvSpecialTags)

inline fun View.getTvClear(): BltTextView? = findViewById(R.id.tvClear)

inline fun View.getTvConfirm(): BltTextView? = findViewById(R.id.tvConfirm)

inline fun View.getTvRentInterval(): TextView? = findViewById(R.id.tvRentInterval)

inline fun View.getTvRentTitle(): MediumBoldTextView? = findViewById(R.id.tvRentTitle)

inline fun View.getTvSpecialTagsTitle(): MediumBoldTextView? =
    findViewById(R.id.tvSpecialTagsTitle)
