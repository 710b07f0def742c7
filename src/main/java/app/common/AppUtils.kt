/*
 * Small static helpers for the soft keyboard, WeChat sharing, calls and saving images; apart from
 * the keyboard pair, they pass straight through to StringUtils2.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Keyboard, sharing and phone helpers. */
object AppUtils {
    @JvmStatic
    fun hideSoftInput(view: View?) {
        // A null view is ignored; the keyboard is hidden by the view's window token.
        view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSoftInput(view: View?) {
        view ?: return
        // Focus comes first because the input method is shown for the focused view.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Sharing to WeChat needs it installed; otherwise the user is told. */
    @JvmStatic
    fun canShare(context: Context?): Boolean {
        if (StringUtils2.isWeChatInstalled()) return true
        // Shows the toast and returns false; the context argument is not used here.
        StringUtils2.showToast("请先安装微信")
        return false
    }

    @JvmStatic fun callPhone(context: Context?, phone: String?) = StringUtils2.callPhone(context, phone)
    @JvmStatic fun notifyImageSaved(context: Context?) = StringUtils2.notifyImageSaved(context)

    /**
     * The name and the notify flag are handed on unchanged to StringUtils2.saveBitmapToGallery.
     */
    @JvmStatic
    fun saveImageToGallery(context: Context?, bitmap: Bitmap?, name: String, notify: Boolean) =
        StringUtils2.saveBitmapToGallery(context, bitmap, name, notify)
}
