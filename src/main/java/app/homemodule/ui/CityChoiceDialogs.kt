/*
 * Shows two dialogs that cannot be cancelled and that steer the user to a city. One offers manual
 * selection or the system location settings, and the other offers only manual selection. Each
 * dialog sends its button clicks to a private handler. The handler either opens the
 * "/main/pick_city" route for result with request code 1 or opens location settings, and then
 * dismisses the dialog on every path. Two helpers also return fixed route strings for the privacy
 * and service agreement pages.
 */
package app.homemodule.ui

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.velnono.homemodule.R
import app.common.LocationSettings
import router.NavigationHelper

object CityChoiceDialogs {

    /**
     * The activity must be a FragmentActivity, because the dialog is shown through its
     * supportFragmentManager. Any other Activity fails the cast with ClassCastException.
     */
    fun showChoiceCityDialog(context: Activity) {
        val dialog = BltMessageDialog()
        // two-button dialog
        dialog.setButtonCount(2)
        dialog.setTitle(context.getString(R.string.choice_city))
        dialog.setConfirmTextColor(ContextCompat.getColor(context, R.color.color_333333))
        dialog.setConfirmText(context.getString(R.string.manual_selection))
        dialog.setCancelTextColor(ContextCompat.getColor(context, R.color.color_EE3943))
        dialog.setCancelText(context.getString(R.string.open_location))
        dialog.setMessage(context.getString(R.string.choice_city_tip))
        // The dialog is not cancelable, so the user has to pick a button, and both handlers
        // dismiss the dialog after acting.
        dialog.isCancelable = false
        dialog.setOnButtonClickListener { baseDialog, which -> onCityChoice(context, dialog, baseDialog, which) }
        dialog.showDialog((context as FragmentActivity).supportFragmentManager)
    }

    fun showUnsupportedCityDialog(context: Activity) {
        val dialog = BltMessageDialog()
        // single-button dialog
        dialog.setButtonCount(1)
        dialog.setTitle(context.getString(R.string.choice_city))
        dialog.setConfirmTextColor(ContextCompat.getColor(context, R.color.color_333333))
        dialog.setConfirmText(context.getString(R.string.manual_selection))
        dialog.setMessage("暂不支持当前城市，请手动选择")
        dialog.isCancelable = false
        dialog.setOnButtonClickListener { baseDialog, which -> onUnsupportedCityChoice(context, dialog, baseDialog, which) }
        dialog.showDialog((context as FragmentActivity).supportFragmentManager)
    }

    // which: 0 = manual selection, 1 = open location
    private fun onCityChoice(context: Activity, dialog: BltMessageDialog, baseDialog: BltBaseDialog, which: Int) {
        when (which) {
            0 -> {
                // Both dialogs open the same route with the same request code 1, so a result
                // handler cannot tell which dialog opened the picker.
                NavigationHelper.instance.startForResult(context, "/main/pick_city", 1)
            }
            1 -> {
                LocationSettings.openLocationSettings(context)
            }
            else -> {
            }
        }
        dialog.dismissDialog()
    }

    private fun onUnsupportedCityChoice(context: Activity, dialog: BltMessageDialog, baseDialog: BltBaseDialog, which: Int) {
        // Only which == 0 opens the picker; any other value goes straight to dismissDialog().
        when (which) {
            0 -> {
                NavigationHelper.instance.startForResult(context, "/main/pick_city", 1)
            }
            else -> {
            }
        }
        dialog.dismissDialog()
    }

    fun getPrivacyUrl(): String {
        // The title is appended as it is, without URL encoding.
        return "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/privacy&title=" + "隐私协议"
    }

    fun getServiceUrl(): String {
        return "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/service&title=" + "服务协议"
    }
}
