/*
 * A dialog that lets the user pick one of two send options and confirm the choice. Clicking the
 * clSms or clWx row sets sendType and repaints the two check icons. Confirm hands the chosen value
 * and the dialog itself to the listener registered through setListener. Cancel simply dismisses.
 */
package com.velnono.tourists.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnono.tourists.R
import kotlinx.android.synthetic.main.dialog_send_bill.*

class SendBillDialog : DialogFragment(), View.OnClickListener {

    // The chosen option: 1 for the clSms row and 2 for the clWx row. It defaults to 1 and is the
    // value onConfirm receives.
    private var sendType = 1
    private var listener: OnConfirmListener? = null

    companion object {
        fun create(): SendBillDialog {
            return SendBillDialog()
        }
    }

    fun updateCheckState() {
        // Any value other than 1 marks the clWx icon, so exactly one of the two icons is shown as
        // checked.
        if (sendType == 1) {
            ivSms.setImageResource(R.mipmap.ic_dialog_check)
            ivWx.setImageResource(R.mipmap.ic_dialog_no_check)
        } else {
            ivSms.setImageResource(R.mipmap.ic_dialog_no_check)
            ivWx.setImageResource(R.mipmap.ic_dialog_check)
        }
    }

    // Returns this so the call can be chained after create(). Without a listener, confirm does
    // nothing.
    fun setListener(listener: OnConfirmListener): SendBillDialog {
        this.listener = listener
        return this
    }

    fun initView() {
        clSms.setOnClickListener(this)
        clWx.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.clSms -> {
                sendType = 1
                updateCheckState()
            }
            R.id.clWx -> {
                sendType = 2
                updateCheckState()
            }
            R.id.btnCancel -> {
                dismiss()
            }
            R.id.btnConfirm -> {
                // Confirm does not dismiss here. The listener receives the dialog so it can close
                // it after handling the type.
                listener?.onConfirm(sendType, this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_send_bill, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    interface OnConfirmListener {
        fun onConfirm(type: Int, dialog: SendBillDialog)
    }
}
