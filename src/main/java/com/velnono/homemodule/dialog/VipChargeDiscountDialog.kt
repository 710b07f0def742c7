/*
 * Shows a popup built from a HomePopupItemEntity stored under the "data" key: a text, plus an
 * image downloaded to a cache file and scaled to the ImageView's width. onViewCreated reads the
 * entity, preferring saved state (which onSaveInstanceState writes under the same key). It then
 * binds the views and starts showEntityImage, which calls loadImage and retries on failure until
 * the dialog is dismissed or the activity is finishing. Tapping the image opens the entity's
 * module URL through Router when one is set, then closes the dialog. onDestroyView disposes the
 * latest download and deletes the latest cache file.
 */
package com.velnono.homemodule.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HomePopupItemEntity
import app.common.ImageUtils
import api.house.HomeApiService
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import router.Router
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import java.io.File
import java.util.UUID
import kotlin.math.roundToInt

class VipChargeDiscountDialog : DialogFragment(), ViewFinder by ViewBinderImpl() {
    private lateinit var ivPhoto: ImageView

    private lateinit var tvContent: TextView

    /**
     * Stays null until onViewCreated reads it, and is kept so onSaveInstanceState can write it
     * back under "data".
     */
    private var entity: HomePopupItemEntity? = null
    private var disposable: Disposable? = null
    private var imageFile: File? = null
    var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Set in onDismiss and checked by the download retry, so no new download starts once the
     * dialog has closed.
     */
    private var dismissed = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.CustomWidthFullDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_vip_charge_discount, container, false)
    }

    override fun onDestroyView() {
        // Only the most recent download and file are reached, because each loadImage call replaces
        // disposable and each callback replaces imageFile.
        disposable?.dispose()
        imageFile?.delete()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed = true
        dismissListener?.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.entity?.let {
            outState.putParcelable("data", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state takes priority over the arguments; if neither holds an entity, the dialog
        // closes before any view is bound.
        val item: HomePopupItemEntity? =
            if (savedInstanceState != null) savedInstanceState.getParcelable("data") else arguments?.getParcelable("data")
        entity = item
        if (item == null) {
            dismiss()
            return
        }

        ivPhoto = view.findViewById(R.id.ivPhoto)
        ivPhoto.setOnClickListener {
            if (!item.image_module_url.isNullOrEmpty()) {
                Router.getInstance().openUrl(requireActivity(), item.image_module_url)
            }
            dismiss()
        }
        tvContent = view.findViewById(R.id.tvContent)
        tvContent.text = item.content ?: ""
        ivPhoto.contentDescription = item.title
        showEntityImage(item)
    }

    private fun showEntityImage(item: HomePopupItemEntity) {
        loadImage(item.image_url ?: "") { file ->
            imageFile = file
            if (file != null) {
                val options = BitmapFactory.Options()
                // This first pass reads only the bitmap's dimensions into outWidth and outHeight,
                // without allocating pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, options)
                // Posted because the download callback runs on an io thread and ivPhoto's width is
                // only known after layout, so the resize and decode happen on the UI thread.
                ivPhoto.post {
                    // Keeps the image's aspect ratio at the view's width: a 750x1000 image in a
                    // 375 px wide view gives 375 / 750 * 1000 = 500 px.
                    val finalHeight = (ivPhoto.width.toFloat() / options.outWidth * options.outHeight).roundToInt()
                    val params = ivPhoto.layoutParams
                    params.height = finalHeight
                    ivPhoto.layoutParams = params

                    options.inJustDecodeBounds = false
                    // Using the source width as inDensity and the view width as inTargetDensity
                    // makes the decoder scale by their ratio, so the 750x1000 example decodes at
                    // 375x500.
                    options.inDensity = options.outWidth
                    options.inTargetDensity = ivPhoto.width
                    BitmapFactory.decodeFile(file.absolutePath, options).also {
                        ivPhoto.setImageBitmap(it)
                    }
                }
            } else if (activity != null && activity?.isFinishing != true && !dismissed) {
                // Download failed: try again while the dialog is still showing
                showEntityImage(item)
            }
        }
    }

    private fun loadImage(url: String, l: (File?) -> Unit) {
        val cacheDir = requireActivity().cacheDir
        // A random name gives every attempt, including retries, its own file in the activity's
        // cache directory.
        val file = "${UUID.randomUUID()}.jpg"
        // Both subscribing and observing happen on io, so the callback l must move any view work
        // to the UI thread itself.
        disposable = ApiConfig.getClientRetrofit()
            .create(HomeApiService::class.java)
            .downloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ ResponseBody ->
                val file = ImageUtils.writeResponseBody(cacheDir.absolutePath, ResponseBody, file)
                l.invoke(file)
            }) {
                // On any error a toast is shown and l receives null, which drives the retry in
                // showEntityImage.
                ToastUtil.showToast("下载失败")
                l.invoke(null)
            }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        fun newInstance(data: HomePopupItemEntity): VipChargeDiscountDialog {
            return VipChargeDiscountDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("data", data)
                }
            }
        }
    }
}
