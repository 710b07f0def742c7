package app.location.views

import android.view.View
import android.widget.TextView

import com.filter.FilterSelectorView
import com.velnono.base.R
import com.velnono.base.widget.BltTextView

/**
 * Ids resolve through com.velnono.base.R, not this package. Null means the id is absent under this
 * view.
 */
fun View.findFilterSelectorView(): FilterSelectorView? = findViewById(R.id.filterSelectorView)

fun View.findTvAddress(): BltTextView? = findViewById(R.id.tvAddress)

fun View.findTvClearCompany(): BltTextView? = findViewById(R.id.tv_clear_company)

fun View.findTvCompany(): TextView? = findViewById(R.id.tv_company)

fun View.findTvCompanyNearby(): BltTextView? = findViewById(R.id.tv_company_nearby)

fun View.findTvNearby(): TextView? = findViewById(R.id.tv_nearby)

fun View.findTvTransportation(): BltTextView? = findViewById(R.id.tv_transportation)
