/*
 * Shows a fixed list of three no-deal reasons in a RecyclerView, plus a field for the number of
 * houses viewed. Submitting checks both inputs, reports them to the listener and closes the
 * dialog.
 */
package com.velnono.tourists.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.DialogWriteNoDealReasonBinding
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.tourists.adapter.ReasonAdapter
import com.velnono.tourists.entity.ReasonItemInfo

/** Closing a trip whose renter left unsigned: how many houses were viewed and why no deal; reports (houses, reason id). */
class WriteNoDealReasonDialog : DialogFragment() {
    /**
     * Gets the trimmed house count and the selected reason's id.
     */
    private var onConfirm: ((String, String) -> Unit)? = null
    private val reasons = ReasonAdapter()

    fun setOnConfirmListener(listener: (numberOfHouses: String, reasonId: String) -> Unit) { onConfirm = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogWriteNoDealReasonBinding.inflate(inflater, container, false)
        binding.rvReason.layoutManager = LinearLayoutManager(inflater.context)
        binding.rvReason.adapter = reasons
        // The ids "1", "2" and "3" are the values passed on as reasonId.
        reasons.setNewData(listOf(ReasonItemInfo("1", "房源不满意"), ReasonItemInfo("2", "价格不合适"), ReasonItemInfo("3", "还想再看看")))
        binding.tvSubmit.setOnClickListener {
            val houses = binding.etNumberOfHouses.text.toString().trim()
            val reason = reasons.selectedItem
            // The house count is checked before the reason, and each failure only shows a toast.
            // The dialog closes once both checks pass, whether or not a listener was set.
            when {
                houses.isEmpty() -> ToastUtil.show("请填写带看房源数")
                reason == null -> ToastUtil.show("请选择原因")
                else -> { onConfirm?.invoke(houses, reason.id); dismiss() }
            }
        }
        return binding.root
    }
}
