/*
 * Runs after the call-request sheet's submit succeeds. It tags params with type "0" and adds the
 * typed mobile number if it is valid. Then it shows the summary directly, or asks for the phone
 * permission first, and closes the sheet.
 */
package com.velnono.homemodule.ui

import android.widget.EditText
import com.velnono.base.widget.BottomSheetDialogFx
import app.common.ResultCallback
import app.common.StringUtils2

class CallSubmitDefaultCallback(
    private val params: MutableMap<String, Any>,
    private val text: EditText,
    private val activity: HouseDetailActivity,
    private val dialog: BottomSheetDialogFx
) : ResultCallback {

    /**
     * Errors are only printed to standard output, and the dialog stays open.
     */
    override fun onError(errorMessage: String) {
        println(errorMessage)
    }


    override fun onSuccess(result: String) {
        params["type"] = "0"
        val mobile = text.getText().toString().trim()
        // An empty or invalid number leaves any "mobile" entry already in params untouched.
        if (StringUtils2.isMobile(mobile)) {
            params["mobile"] = mobile
        }
        // If CALL_PHONE is not already granted, the same params go to showPhonePermissionDialog
        // instead of the presenter.
        if (activity.hasPermissions(activity.applicationContext, *arrayOf<String>("android.permission.CALL_PHONE"))) {
            activity.getPresenter().showSummary(params)
        } else {
            activity.showPhonePermissionDialog(params)
        }
        // Reached on both branches, after params have been handed on.
        dialog.dismiss()
    }
}
