/*
 * Shows a non-cancelable dialog with a QR code image that Glide loads from a URL, and lets the
 * user save that image to the device gallery. The URL comes from saved state or fragment arguments
 * and is kept in qrCode, which is written back on save so it survives recreation. Saving first
 * checks the storage permission through RxPermissions, showing an explanatory message dialog
 * before asking if it is not yet granted. It then downloads the file with FileDownloader behind a
 * loading dialog and writes it to the gallery on the IO dispatcher. View lookups are delegated to
 * a ViewCache.
 */
package com.velnono.tourists.ui.elvalio

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import app.binding3.AddWechatDialogBinding
import download.FileDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaStoreUtils as MediaStoreUtil
import app.common.LoadingDialogUtil
import app.common.StringUtils2 as SaveImageUtil
import viewcache.ViewCache
import viewcache.ViewCacheContainer
import viewcache.ViewCacheOwner
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException

/**
 * 微信二维码弹窗 Fragment
 */
class AddWechatDialogFragment : DialogFragment(), ViewCacheContainer {

    private var qrCode: String? = null

    private val viewCache = ViewCache()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Saved state takes precedence over arguments; a missing key in either yields null, which
        // the elvis turns into an empty string that saveQrCode later rejects with a toast.
        qrCode = if (savedInstanceState != null) {
            savedInstanceState.getString("qrCode")
        } else {
            //取得传递进来的参数
            val args = arguments
            args?.getString("qrCode")
        } ?: ""

        //绑定ViewBinding
        val binding = AddWechatDialogBinding.inflate(layoutInflater)
        // With cancel disabled, back presses and outside touches do not close the dialog, so the
        // close icon is the way out.
        isCancelable = false
        //实例化Dialog
        val dialog = AppCompatDialog(requireActivity()).apply {
            //去除dialog自带的标题
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            //将布局背景透明
            window?.setBackgroundDrawable(ColorDrawable())
            show()
        }
        // 加载二维码图片
        Glide.with(this).load(qrCode).into(binding.ivWechatQrCode)

        binding.iconClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnAddWechat.setOnClickListener {
            // 点击添加微信逻辑
            saveQrCode(qrCode ?: "")
        }

        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreateDialog reads back.
        outState.putString("qrCode", qrCode)
    }

    override fun <T : View> findViewByIdCached(owner: ViewCacheOwner, id: Int): T? {
        return viewCache.findViewByIdCached(owner, id)
    }

    @SuppressLint("CheckResult")
    private fun saveQrCode(wechatQrCodeUrl: String) {
        // An empty URL goes to the else branch and only shows a toast; nothing is requested or
        // downloaded.
        when (wechatQrCodeUrl.isEmpty()) {
            false -> {
                val rxPermissions = RxPermissions(requireActivity())
                // Only the write permission is checked here; if it is already held, the
                // explanation dialog and request are skipped.
                if (rxPermissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // 已拥有写入权限
                    downloadAndSave(wechatQrCodeUrl)
                } else {
                    // 权限申请弹窗
                    val dialog = BltMessageDialog()
                    dialog.setTitle("\u6743\u9650\u63d0\u9192")
                    dialog.setMessage("\u201c\u623f\u6e90\u661f\u201d\u9700\u8981\u60a8\u6388\u4e88\u201c\u5b58\u50a8\u201d\u6743\u9650\u7528\u4e8e\u201c\u9009\u62e9\u56fe\u7247\u4e0a\u4f20\u201d\u548c\u201c\u4fdd\u5b58\u56fe\u7247\u5230\u672c\u5730\u76f8\u518c\u201d\u7684\u529f\u80fd")
                    dialog.setButtonMode(2)
                    dialog.setConfirmText("\u540c\u610f")
                    dialog.setOnButtonClickListener { _, which ->
                        when (which) {
                            // Only a which value of 0 starts the permission request; any other
                            // button falls through to the dismiss below.
                            0 -> {
                                // 用户点击同意
                                val loopScope = rxPermissions.request(
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE"
                                )
                                // The RxPermissions request emits one boolean that is true only
                                // when every listed permission is granted, so a partial grant
                                // takes the toast branch.
                                loopScope.subscribe {
                                    if (it) {
                                        downloadAndSave(wechatQrCodeUrl)
                                    } else {
                                        ToastUtil.show("\u8bf7\u624b\u52a8\u53bbApp\u8bbe\u7f6e\u9875\u9762\u5f00\u542f\u201c\u5b58\u50a8\u201d\u6743\u9650")
                                    }
                                }
                            }
                        }
                        // Runs after every button click, whichever branch was taken.
                        dialog.dismissDialog()
                    }
                    dialog.showDialog(childFragmentManager)
                }
            }
            else -> {
                ToastUtil.show("\u4e8c\u7ef4\u7801\u94fe\u63a5\u672a\u80fd\u6210\u529f\u83b7\u53d6")
            }
        }
    }

    private fun downloadAndSave(wechatQrCodeUrl: String) {
        // The loading dialog is shown before the download starts and dismissed in both onFailure
        // and onSuccess, so it never outlives the request.
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(requireActivity())
        //创建实例
        val downloader = FileDownloader(requireActivity().application)
        loadingDialog.show()
        downloader.download(wechatQrCodeUrl, object : FileDownloader.Callback {
            override fun onFailure(url: String, e: IOException) {
                loadingDialog.dismiss()
                ToastUtil.show("\u4e0b\u8f7d\u5fae\u4fe1\u56fe\u7247\u5931\u8d25")
            }

            override fun onSuccess(url: String, file: File) {
                loadingDialog.dismiss()
                // Runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
                // destroyed. onImageSaved is called on the main thread only after the IO block
                // that writes the file to the gallery has returned.
                lifecycleScope.launch {
                    // 在 IO 线程将图片保存到相册
                    withContext(Dispatchers.IO) {
                        MediaStoreUtil.saveImageToGallery(requireActivity(), file)
                    }
                    SaveImageUtil.onImageSaved(requireActivity())
                }
            }
        })
    }
}
