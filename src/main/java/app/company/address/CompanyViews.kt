/*
 * Typed, nullable shortcuts to the company address views. Each runs findViewById on the receiver
 * with a home module id, so it works on any view whose tree holds that id.
 */
package app.company.address

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.homemodule.R

inline fun View.getIvMyCompanyAddress(): ImageView? = findViewById(R.id.iv_my_company_address)

inline fun View.getTvMyCompanyAddress(): TextView? = findViewById(R.id.tv_my_company_address)

inline fun View.getTvSetComAddress(): TextView? = findViewById(R.id.tv_set_comAddress)

inline fun View.getTvShowCompany(): TextView? = findViewById(R.id.tv_show_company)

inline fun View.getVDivider(): View? = findViewById(R.id.v_divider)
