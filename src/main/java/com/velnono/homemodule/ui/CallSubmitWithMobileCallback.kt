/*
 * Follows the same submit flow as the default call callback, but tags params with type "2". It
 * adds a valid trimmed mobile number, goes to showSummary or the permission dialog depending on
 * CALL_PHONE, and dismisses the bottom sheet.
 */
package com.velnono.homemodule.ui

import android.widget.EditText
import com.velnono.base.widget.BottomSheetDialogFx
import app.common.ResultCallback
import app.common.StringUtils2

class CallSubmitWithMobileCallback(
    private val params: MutableMap<String, Any>,
    private val text: EditText,
    private val activity: HouseDetailActivity,
    private val dialog: BottomSheetDialogFx
) : ResultCallback {
    override fun onSuccess(result: String) {
        // Set before the mobile check, so the type is recorded even when the number is rejected.
        params["type"] = "2"
        val mobile = text.getText().toString().trim()
        if (StringUtils2.isMobile(mobile)) {
            params.put("mobile", mobile)
        }
        if (activity.hasPermissions(
                activity.applicationContext,
                *arrayOf<String>("android.permission.CALL_PHONE")
            )
        ) {
            activity.getPresenter().showSummary(params)
        } else {
            activity.showPhonePermissionDialog(params)
        }
        dialog.dismiss()
    }
    /**
     * Errors show no message and leave the dialog open.
     */
    override fun onError(errorMessage: String) {

    }
}
