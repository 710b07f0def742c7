/*
 * View extensions that find LinearLayout rows, TextViews and a BltToolbar by com.velnono.user R
 * ids.
 */
package app.privacy.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.velnono.base.widget.BltToolbar
import com.velnono.user.R

/**
 * Because the getter is inline, each read runs a new findViewById search with no caching, so keep
 * the result in a local when it is used repeatedly.
 */
val View.llPersonInforChecklist
    inline get() = findViewById<LinearLayout>(R.id.llPersonInforChecklist)

val View.llPrivacySummaryInformation
    inline get() = findViewById<LinearLayout>(R.id.llPrivacySummaryInformation)

val View.llPrivateAgreement
    inline get() = findViewById<LinearLayout>(R.id.llPrivateAgreement)

val View.llPrivateService
    inline get() = findViewById<LinearLayout>(R.id.llPrivateService)

val View.llPrivateSetting
    inline get() = findViewById<LinearLayout>(R.id.llPrivateSetting)

val View.llThirdInforList
    inline get() = findViewById<LinearLayout>(R.id.llThirdInforList)

val View.llUserAccount
    inline get() = findViewById<LinearLayout>(R.id.llUserAccount)

val View.llUserService
    inline get() = findViewById<LinearLayout>(R.id.llUserService)

val View.llVersion
    inline get() = findViewById<LinearLayout>(R.id.llVersion)

/**
 * If the view under tool_bar is not a BltToolbar, reading this property throws ClassCastException.
 */
val View.tool_bar
    inline get() = findViewById<BltToolbar>(R.id.tool_bar)

val View.tvPersonInforChecklist
    inline get() = findViewById<TextView>(R.id.tvPersonInforChecklist)

val View.tvPrivacySummaryInformation
    inline get() = findViewById<TextView>(R.id.tvPrivacySummaryInformation)

val View.tvThirdInforList
    inline get() = findViewById<TextView>(R.id.tvThirdInforList)

/**
 * On a view lacking tvVersion the result is null as a platform type, so the first dereference
 * throws NullPointerException.
 */
val View.tvVersion
    inline get() = findViewById<TextView>(R.id.tvVersion)
