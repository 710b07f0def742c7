/*
 * Shows a QR-code image whose URL comes from the fragment arguments, and opens an in-app route
 * when the user confirms. onCreateView reads the "qrCode" and "status" arguments and inflates the
 * binding. onViewCreated then loads the image and wires the close and confirm buttons.
 * onCreateDialog supplies the window, themed by the CustomWidthFullDialog style.
 */
package com.velnono.tourists.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import app.binding3.DialogAutoGrabAssistantQrcodeBinding
import app.common.GlideImageLoader
import com.velnono.base.component.BaseDialogFragment
import com.velnono.tourists.R
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import router.NavigationHelper

@SensorsDataFragmentTitle(title = "自动接单助手弹窗")
class AutoGrabAssistantQRCodeDialog : BaseDialogFragment() {

    private lateinit var status: String
    private lateinit var qrCode: String
    private lateinit var binding: DialogAutoGrabAssistantQrcodeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments or keys fall back to empty strings, so both lateinit fields are always
        // set before onViewCreated reads them.
        qrCode = arguments?.getString("qrCode") ?: ""
        status = arguments?.getString("status") ?: ""
        binding = DialogAutoGrabAssistantQrcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The URL is passed on unchanged, even when it is the empty fallback.
        GlideImageLoader.loadUrlRgb565(requireActivity(), qrCode, binding.ivQrCode)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            // A status of "1" or "2" opens the same route; any other value, including empty, skips
            // navigation, and dismiss runs in every case.
            when (status) {
                "1" -> {
                    NavigationHelper.openPath(
                        requireActivity(),
                        "/OARRenterSourceModule/autoGrabAssistant"
                    )
                }

                "2" -> {
                    NavigationHelper.openPath(
                        requireActivity(),
                        "/OARRenterSourceModule/autoGrabAssistant"
                    )
                }
            }
            dismiss()
        }
    }


    /**
     * The window's size and look come from this style rather than from code here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.CustomWidthFullDialog)
    }
}
