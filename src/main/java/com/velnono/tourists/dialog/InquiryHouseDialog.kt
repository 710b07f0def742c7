/*
 * Builds the tips dialog from an InquiryHouseTipsInfo passed as a Serializable argument by
 * newInstance. onCreateDialog inflates one binding row per tip into a vertical container,
 * numbering from 1. It hands that container to an AlertDialog whose only button closes it.
 */
package com.velnono.tourists.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.binding3.InquiryHouseDialogBinding
import com.velnono.tourists.entity.InquiryHouseTipsInfo

/** The publish-demand page's tips (Inquiry/getPagepop): numbered steps joined by dotted lines. */
class InquiryHouseDialog : DialogFragment() {

    companion object {
        fun newInstance(data: InquiryHouseTipsInfo) = InquiryHouseDialog().apply {
            arguments = Bundle().apply { putSerializable("data", data) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing or wrong-typed arguments give null data. That yields an empty list and a dialog
        // with no title and no rows.
        val data = arguments?.getSerializable("data") as? InquiryHouseTipsInfo
        val tips = data?.list.orEmpty()
        val content = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        tips.forEachIndexed { i, tip ->
            InquiryHouseDialogBinding.inflate(layoutInflater, content, true).apply {
                tvNumber.text = (i + 1).toString()
                tvTitle.text = tip.title
                tvContent.text = tip.content
                // The dotted line joins a step to the one above and the one below.
                topDotted.visibility = if (i == 0) View.INVISIBLE else View.VISIBLE
                // A single tip is both first and last, so both of its dotted lines are hidden.
                bottomDotted.visibility = if (i == tips.lastIndex) View.INVISIBLE else View.VISIBLE
            }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(data?.title)
            .setView(content)
            .setPositiveButton("我知道了", null)
            .create()
    }
}
