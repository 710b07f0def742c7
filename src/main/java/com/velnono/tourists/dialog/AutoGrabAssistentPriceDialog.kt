/*
 * Lets the user edit a price range that comes prefilled from the "startPrice" and "endPrice"
 * arguments. On confirm, the two values are validated and passed as text to onConfirmListener, and
 * then the dialog closes. The caller must set onConfirmListener before confirm is tapped; if it is
 * still null, a valid confirm just closes the dialog.
 */
package com.velnono.tourists.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import app.binding3.DialogAutoGrabAssistantPriceBinding
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.component.BaseDialogFragment
import com.velnono.tourists.R

class AutoGrabAssistentPriceDialog : BaseDialogFragment() {

    private lateinit var startPrice: String
    private lateinit var endPrice: String
    private lateinit var binding: DialogAutoGrabAssistantPriceBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With missing arguments, both inputs start empty.
        startPrice = arguments?.getString("startPrice") ?: ""
        endPrice = arguments?.getString("endPrice") ?: ""
        binding = DialogAutoGrabAssistantPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startPriceInput.setText(startPrice)
        binding.endPriceInput.setText(endPrice)
        binding.confirmText.setOnClickListener {
            val start = binding.startPriceInput.text.toString()
            val end = binding.endPriceInput.text.toString()
            // Text that is not a number, such as "12a", makes toFloatOrNull return null, so the
            // toast shows and the dialog stays open.
            if (start.isEmpty() || end.isEmpty() || start.toFloatOrNull() == null || end.toFloatOrNull() == null) {
                ToastUtil.show("请先填写价格")
                return@setOnClickListener
            }
            // Only a strictly lower maximum is rejected: start "50" with end "30" fails, while
            // "50" and "50" passes.
            if (end.toFloat() < start.toFloat()) {
                ToastUtil.show("最高价不能低于最低价")
                return@setOnClickListener
            }
            // The raw typed strings are passed, not the parsed floats, so "050" arrives as "050".
            onConfirmListener?.invoke(start, end)
            dismiss()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.CustomWidthFullDialog)
    }

    var onConfirmListener: ((String, String) -> Unit)? = null

}
