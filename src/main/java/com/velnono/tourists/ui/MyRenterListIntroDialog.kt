/*
 * Shows the intro text as a plain alert with a single button that only closes it.
 */
package com.velnono.tourists.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Explains the renter list (the intro pop-up of TouristsApi.recordEntranceClickPop). */
class MyRenterListIntroDialog : DialogFragment() {
    /**
     * Set only by newInstance and not kept in the arguments, so a recreated dialog has null info
     * and shows an empty message.
     */
    private var info: MyRenterListIntroResp? = null

    companion object {
        fun newInstance(info: MyRenterListIntroResp) = MyRenterListIntroDialog().also { it.info = info }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(info?.tips ?: "").setPositiveButton("知道了", null).create()
}
