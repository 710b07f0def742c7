/*
 * Dismisses the loading dialog, then for a non-empty code fills the code field, ticks the
 * agreement box and clicks login so the usual onClick checks run; errors just dismiss.
 */
package com.velnono.user.ui

import android.app.Dialog

import kotlinx.android.synthetic.main.activity_login.*

import app.common.SimpleObserver

class VerifyCodeAutoFillObserver(private val dialog: Dialog, private val activity: LoginActivity) :
    SimpleObserver<String>() {

    override fun onNext(t: String) {
        dialog.dismiss()
        if (t.isNotEmpty()) {
            activity.et_verify_code.setText(t)
            activity.cbAgree.isChecked = true
            activity.btn_login.performClick()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        dialog.dismiss()
    }

}
