/*
 * Shows a home popup as a dialog: an image fetched from the item's image_url plus a TextSwitcher
 * that cycles through its roll_list captions. onViewCreated reads the item from saved state or
 * arguments, wires the views and starts both the TextRoller and loadPopupImage. loadPopupImage
 * downloads on an IO thread through downloadImage, then sizes and decodes the bitmap on the UI
 * thread, or schedules a backed-off retry on failure. The dismissed flag set in onDismiss and the
 * view and activity checks stop pending retries, while onDestroyView cancels the roller, disposes
 * the download and deletes the cached file. Tapping the image routes to image_module_url and
 * dismisses.
 */
package com.velnono.homemodule.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import api.ApiConfig
import api.house.HomeApiService
import app.common.ImageUtils
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2 as ViewOwner
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HomePopupItemEntity
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import router.Router
import java.io.File
import java.util.UUID
import kotlin.math.roundToInt

class LotteryPreDialog : DialogFragment(), ViewFinder {
    companion object {
        /**
         * Stores the item under the "data" key, the same key onViewCreated and onSaveInstanceState
         * use, so a recreated fragment can restore it.
         */
        fun newInstance(data: HomePopupItemEntity): LotteryPreDialog {
            val dialog = LotteryPreDialog()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var popupItem: HomePopupItemEntity? = null

    private var disposable: Disposable? = null

    /**
     * Set in onDismiss and checked both before scheduling a download retry and when it fires, so
     * no retries continue after the popup closes.
     */
    private var dismissed: Boolean = false

    // Wait before the next download attempt, doubled after each failure.
    private var retryDelay: Long = 1000L

    private lateinit var ivPhoto: ImageView
    private lateinit var textSwitcher: TextSwitcher
    private lateinit var switcherLooper: TextRoller
    /**
     * Result of the latest download attempt, null after a failure; deleted in onDestroyView.
     */
    private var imageFile: File? = null

    private var viewBinder = ViewBinderImpl()

    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun <T : View> findView(owner: ViewOwner, id: Int): T? = viewBinder.findView(owner, id)

    /**
     * Writes the response into cacheDir under a random UUID name, so repeated downloads never
     * reuse a file name. Both the success and error callbacks run on an IO thread, so the listener
     * must hand UI work to the main thread; the error path shows a toast and passes null. The
     * subscription is kept in disposable for onDestroyView to dispose.
     */
    private fun downloadImage(imgUrl: String, listener: (File?) -> Unit) {
        val outPath = requireActivity().cacheDir
        val fileName = "${UUID.randomUUID()}.jpg"
        disposable = ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .downloadFile(imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ body ->
                    val imgFile = ImageUtils.writeResponseBody(outPath.absolutePath, body, fileName)
                    listener(imgFile)
                }, { _ ->
                    ToastUtil.show("下载失败")
                    listener(null)
                })
    }

    private fun loadPopupImage(popupItem: HomePopupItemEntity) {
        downloadImage(popupItem.image_url ?: "") { imgFile ->
            imageFile = imgFile
            if (imgFile != null) {
                // This first pass decodes only the bounds, filling outWidth and outHeight without
                // allocating pixels.
                val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(imgFile.absolutePath, opts)
                // Posted so the view changes run on the UI thread; the scaling below needs
                // ivPhoto.width to be non-zero by then.
                ivPhoto.post {
                    // Scale the view height to keep the image's aspect ratio at the view's width
                    val h = (ivPhoto.width.toFloat() / opts.outWidth * opts.outHeight).roundToInt()
                    ivPhoto.layoutParams.apply {
                        height = h
                        ivPhoto.layoutParams = this
                    }
                    opts.apply { inJustDecodeBounds = false }
                    // With inDensity set to the image width and inTargetDensity to the view width,
                    // the decoder scales by their ratio, so in the example above the bitmap comes
                    // out 1080 pixels wide and matches the view.
                    opts.inDensity = opts.outWidth
                    opts.inTargetDensity = ivPhoto.width
                    val photo = BitmapFactory.decodeFile(imgFile.absolutePath, opts)
                    ivPhoto.setImageBitmap(photo)
                }
            } else if (activity != null && activity?.isFinishing != true && !dismissed) {
                // Waits the current delay, then doubles the stored one up to 60 s, so successive
                // failures wait 1, 2, 4, 8, 16, 32 and then 60 s each time.
                val delay = retryDelay
                retryDelay = (retryDelay * 2).coerceAtMost(60_000L)
                ivPhoto.postDelayed({
                    // Rechecked when the retry fires because the view, activity or dismissal state
                    // may have changed during the wait.
                    if (view != null && activity?.isFinishing == false && !dismissed) loadPopupImage(popupItem)
                }, delay)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_lottery_pre, container, false)
    }

    override fun onDestroyView() {
        // The guard covers the early return in onViewCreated when no item exists, where
        // switcherLooper is never assigned.
        if (::switcherLooper.isInitialized) {
            switcherLooper.cancel()
        }
        disposable?.dispose()
        imageFile?.delete()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops any retry loop in loadPopupImage before the caller's listener runs.
        dismissed = true
        dismissListener?.onDismiss(dialog)
    }

    private fun onPhotoClick(entity: HomePopupItemEntity) {
        val imageModuleUrl = entity.image_module_url
        if (!imageModuleUrl.isNullOrEmpty()) {
            Router.getInstance().openUrl(requireActivity(), imageModuleUrl)
        }
        // Dismisses whether or not a target URL was present.
        dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the resolved item so restoration does not depend on arguments alone.
        popupItem?.apply { outState.putParcelable("data", this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state takes precedence over arguments; if neither holds an item, the dialog
        // dismisses itself without touching the views.
        popupItem = if (savedInstanceState != null) {
            savedInstanceState.getParcelable("data")
        } else {
            arguments?.getParcelable("data")
        }
        val popup = popupItem
        if (popup == null) {
            dismiss()
            return
        }
        ivPhoto = view.findViewById<ImageView>(R.id.ivPhoto).also { it.setOnClickListener { onPhotoClick(popup) } }
        textSwitcher = view.findViewById<TextSwitcher>(R.id.textSwitcher).apply {
            setFactory(TextViewFactory(requireActivity()))
            // Rolls one caption per second; start ignores a null or empty list, and the check
            // below then hides the switcher.
            switcherLooper = TextRoller(this, 1000).apply { start(popup.roll_list) }
        }

        if (popup.roll_list.isNullOrEmpty()) textSwitcher.visibility = View.GONE
        ivPhoto.contentDescription = popup.title
        loadPopupImage(popup)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.CustomWidthFullDialog)
    }

    /**
     * Runnable that re-posts itself on the switcher every delayTime ms and shows the next text
     * each time. cancel only sets a flag, so the loop ends at its next run; it also ends once the
     * switcher has no parent.
     */
    class TextRoller(
            private val textSwitcher: TextSwitcher,
            private val delayTime: Int
    ) : Runnable {
        private var texts: List<String>? = null
        private var index: Int = 0
        private var cancelled = false
        private var paused: Boolean = false
        fun start(texts: List<String>?) {
            if (texts.isNullOrEmpty() || paused) return
            this.texts = texts
            this.index = 0
            this.cancelled = false
            run()
        }

        override fun run() {
            if (cancelled || textSwitcher.parent == null) return
            val textList = texts ?: return
            // Cycles with modulo, so for three texts the shown indices are 0, 1, 2, 0, 1 and so
            // on.
            textSwitcher.setText(textList[index++ % textList.size])
            textSwitcher.postDelayed(this, delayTime.toLong())
        }

        fun cancel() {
            this.cancelled = true
        }
    }

    /**
     * Builds each centered 12sp TextView that the TextSwitcher alternates between.
     */
    class TextViewFactory(private val context: Context) : ViewSwitcher.ViewFactory {
        override fun makeView(): View = TextView(context).apply {
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        }
    }

}
