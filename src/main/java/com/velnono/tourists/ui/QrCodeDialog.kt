/*
 * Dialog that downloads a QR code image from TouristsApi, streams it into qrCode.jpg in the cache
 * directory on the IO dispatcher, then hides the progress bar and loads that file into ivQrCode
 * with Glide. A long press on flQrCode decodes the same cached file and saves it to the album. If
 * read-storage permission is missing, it first shows an explanatory dialog. A failed request or
 * write shows a retry toast and dismisses the dialog. The coroutine scope lives as long as the
 * dialog and is cancelled in onDestroy, which stops any download still running.
 */
package com.velnono.tourists.ui

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiConfig
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.velnono.tourists.R
import com.velnono.tourists.dialog.BaseDialog
import kotlinx.android.synthetic.main.dialog_qr_code.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.TouristsApi
import okio.buffer
import okio.sink
import okio.source
import com.tbruyelle.rxpermissions2.RxPermissions
import app.common.ImageUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The Disposable returned by subscribe in saveQrCode is discarded, which is why the CheckResult
 * lint warning is suppressed.
 */
@SuppressLint("CheckResult")
class QrCodeDialog : BaseDialog() {

    /**
     * MainScope runs on the main dispatcher, so the view updates after each suspension happen on
     * the UI thread.
     */
    private val scope = MainScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_qr_code, container, false)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivClose.setOnClickListener {
            dismiss()
        }
        flQrCode.setOnLongClickListener {
            context?.cacheDir?.let {
                // The file is decoded before any permission check. If the download has not
                // finished or failed, decodeFile yields null, and that null is passed to
                // saveQrCode.
                val bitmap = BitmapFactory.decodeFile(File(it, "qrCode.jpg").absolutePath)

                // Only read permission is checked here; saveQrCode still requests both write and
                // read permission.
                if (!RxPermissions(requireActivity()).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    //  未获得权限
                    val dialog = BltMessageDialog()
                    dialog.setTitleText("权限提醒")
                    dialog.setContentText("“示例应用”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
                    dialog.setButtonCount(2)
                    dialog.setConfirmText("同意")
                    dialog.setOnButtonClickListener { _: BltBaseDialog?, which: Int ->
                        if (which == 0) {
                            saveQrCode(bitmap)
                        }
                        dialog.close()
                    }
                    dialog.showDialog(requireActivity().supportFragmentManager)
                } else {
                    saveQrCode(bitmap)
                }
            }
            // Returning false reports the long press as not consumed.
            false
        }
        loadQrCode()
    }

    fun loadQrCode() {
        scope.launch {
            val response = try {
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getAppletQrCode()
            } catch (exception: Exception) {
                // Cancellation is rethrown so that cancelling the scope ends the coroutine instead
                // of showing the error toast.
                if (exception is CancellationException) {
                    throw exception
                }
                null
            }
            // This covers both a thrown exception, mapped to null above, and a non-2xx response.
            if (response == null || !response.isSuccessful) {
                ToastUtil.show(getString(R.string.net_err_and_retry))
                dismiss()
                return@launch
            }

            // If the dialog has lost its context, the coroutine ends silently without a toast.
            val file = File(context?.cacheDir ?: return@launch, "qrCode.jpg")

            try {
                withContext(Dispatchers.IO) {
                    // The nested use blocks close the sink, output stream, source and input in
                    // reverse order, even on failure. A null body skips writing entirely.
                    response.body()?.byteStream()?.use { input ->
                        input.source().buffer().use { source ->
                            FileOutputStream(file).use { output ->
                                output.sink().buffer().use { sink ->
                                    sink.writeAll(source)
                                }
                            }
                        }
                    }
                }
            } catch (exception: IOException) {
                ToastUtil.show(getString(R.string.net_err_and_retry))
                dismiss()
                return@launch
            }
            // Reached only after the write completes; withContext returns execution to the main
            // dispatcher first.
            progressbar.visibility = View.GONE

            Glide.with(this@QrCodeDialog).load(file).into(ivQrCode)
        }

    }

    /**
     * The subscribe lambda receives true only if every requested permission is granted. The image
     * is saved under a millisecond timestamp, so repeated saves do not collide by name.
     */
    fun saveQrCode(bitmap: Bitmap?) = RxPermissions(requireActivity())
        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe { granted ->
            if (granted) {
                ImageUtils.saveBitmapToAlbum(requireActivity(), bitmap, "${System.currentTimeMillis()}.jpg", true)
            }
        }

}
