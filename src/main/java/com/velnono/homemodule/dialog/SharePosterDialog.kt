/*
 * A dialog fragment that shows six poster templates in a card stack, all filled with the same
 * poster data, phone number and QR code, and lets the user share or save the card on top.
 * bindPosterData can arrive before the view exists: it stores its inputs and returns early, and
 * onViewCreated replays it once the views are found. Sharing captures the current card's scroll
 * view and passes the bitmap to WeChatShareUtil. Saving first shows an explanation dialog if
 * storage permission is missing, then asks through RxPermissions, then captures the card, writes
 * it to the album and dismisses.
 */
package com.velnono.homemodule.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import app.common.StringUtils2
import app.common.WeChatShareUtil
import ui.LoadingViewComponent
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.homemodule.R
import com.velnono.homemodule.view.AlsaTro
import com.velnono.homemodule.view.TinderStackLayout
import java.util.UUID
import com.tbruyelle.rxpermissions2.RxPermissions

class SharePosterDialog : DialogFragment(), ViewFinder by ViewBinderImpl() {

    private lateinit var tinderCardView: TinderStackLayout
    private lateinit var tvStore: TextView
    private lateinit var tvShare: TextView

    private var posterData: AlsaTro.AlsaTroInfo? = null
    private var phoneNumber: String? = null
    private var qrCode: String? = null

    @SuppressLint("CheckResult")
    private fun requestStoragePermission(rxPermissions: RxPermissions) {
        // The callback runs once the permission result is known; if the permission is already
        // held, RxPermissions emits true without showing a system prompt.
        rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
            if (granted) {
                // 权限已授予，保存图片到相册
                val w = tinderCardView.getCurrentView().scrollView
                val b = LoadingViewComponent.captureScrollView(w)
                ToastUtil.show("图片保存成功")
                // The file name is a random UUID with its dashes removed, so every save creates a
                // new file of 32 hex characters plus ".jpg" rather than overwriting an older one.
                StringUtils2.saveBitmapToAlbum(
                    requireActivity(),
                    b,
                    "${UUID.randomUUID().toString().replace("-", "")}.jpg"
                )
                dismiss()
            } else {
                // 权限被拒绝
                ToastUtil.show("请开启存储权限")
            }
        }
    }

    /**
     * Fields are stored before the initialization check so that a call made before onViewCreated
     * is not lost; onViewCreated calls this again with the stored values.
     */
    fun bindPosterData(phoneNumber: String, qrCode: String, posterData: AlsaTro.AlsaTroInfo) {
        this.posterData = posterData
        this.phoneNumber = phoneNumber
        this.qrCode = qrCode
        if (!this::tinderCardView.isInitialized) {
            return
        }
        // Six cards with ids 1 to 6, each with its own background drawable but the same poster
        // data.
        val list = mutableListOf<AlsaTro>()
        list.add(AlsaTro(1, R.drawable.house_poster1, posterData))
        list.add(AlsaTro(2, R.drawable.house_poster2, posterData))
        list.add(AlsaTro(3, R.drawable.house_poster3, posterData))
        list.add(AlsaTro(4, R.drawable.house_poster4, posterData))
        list.add(AlsaTro(5, R.drawable.house_poster5, posterData))
        list.add(AlsaTro(6, R.drawable.house_poster6, posterData))
        tinderCardView.setData(phoneNumber, qrCode, list)
        // On each global layout the current card's scroll view is scrolled back to the top; the
        // listener is never removed, so this repeats on every later layout pass and is added again
        // on each bind.
        tinderCardView.getCurrentView().scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            tinderCardView.getCurrentView().scrollView.scrollTo(0, 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = AppCompatDialog(requireActivity(), R.style.CustomMaxWidthDialog).apply {
            // The dialog window gets a transparent status bar and the CustomMaxWidthDialog style.
            BltStatusBarManager.setTransparentStatusBar(window)
        }
        return alertDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_share_poster_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tinderCardView = view.findViewById(R.id.tinder_view)
        tvStore = view.findViewById(R.id.tv_store)
        tvShare = view.findViewById(R.id.tv_share)

        tvShare.setOnClickListener {
            // 截取当前海报并分享
            val w = tinderCardView.getCurrentView().scrollView
            val b = StringUtils2.captureBitmap(w)
            // captureBitmap can return null, in which case the click does nothing.
            if (b != null) {
                WeChatShareUtil.shareImage(
                    requireActivity(),
                    b,
                )
            }
        }

        tvStore.setOnClickListener {
            val rxPermissions = RxPermissions(requireActivity())
            // Without the permission, an explanation dialog appears first; only button index 0
            // moves on to the system request, and any button closes the explanation.
            if (!rxPermissions.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val messageDialog = BltMessageDialog().apply {
                    setTitleText("权限提醒")
                    setMessageText("“示例应用”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
                    setButtonCount(2)
                    setConfirmText("同意")
                    setOnButtonClickListener { dialog, btnIndex ->
                        if (btnIndex == 0) {
                            requestStoragePermission(rxPermissions)
                        }
                        dismissDialog()
                    }
                }
                messageDialog.show(requireActivity().supportFragmentManager)
            } else {
                requestStoragePermission(rxPermissions)
            }
        }

        // This replays a bind that came in before the views existed; a missing phone number or QR
        // code becomes an empty string.
        posterData?.let {
            bindPosterData(phoneNumber.orEmpty(), qrCode.orEmpty(), it)
        }
    }
}
