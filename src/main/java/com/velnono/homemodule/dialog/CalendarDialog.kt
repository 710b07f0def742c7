package com.velnono.homemodule.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.widget.CalendarView
import java.util.Locale

/**
 * Picks one day on a month calendar; the picked day goes to the listener as "yyyy-MM-dd" and the
 * dialog closes. The first of the arguments, when not empty, is the title.
 */
@Suppress("DEPRECATION")
class CalendarDialog : DialogFragment() {
    interface OnDateSelectListener {
        fun onDateSelected(date: String?)
    }

    private var title: String = ""
    private var listener: OnDateSelectListener? = null

    fun setArgs(vararg args: String) {
        title = args.firstOrNull().orEmpty()
    }

    fun setOnDateSelectListener(listener: OnDateSelectListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = CalendarView(activity)
        calendar.setOnDateChangeListener { _, year, month, day ->
            listener?.onDateSelected(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
            dismiss()
        }
        return AlertDialog.Builder(activity)
            .setTitle(title.ifEmpty { "选择日期" })
            .setView(calendar)
            .setNegativeButton("取消", null)
            .create()
    }
}
