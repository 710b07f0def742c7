/*
 * Gathers small app-wide helpers: null-or-empty checks, phone-number and URL checks, login checks,
 * dp conversion, a double-click guard, activity and process checks, toasts, the clipboard,
 * dialling and saving images. The login checks read the session token through UserInfoUtil and
 * open the login screen when it is missing. Most public names are aliases that forward to one of
 * these helpers. The only mutable state is the time of the last accepted click, shared by every
 * caller of the click guard. checkBeforeCall runs the login check first and asks for the call
 * permission only when that passes.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Small checks and helpers used all over the app: empty checks, login state, dp sizes, calls,
 * clipboard and saving images.
 */
object StringUtils2 {
    private const val CLICK_GAP_MS = 500L
    /**
     * Uptime of the last accepted click. It starts at 0 and is shared across all screens, so one
     * guard covers the whole app.
     */
    private var lastClick = 0L

    // ---- empty checks ----
    @JvmStatic fun isNotEmpty(s: CharSequence?): Boolean = !s.isNullOrEmpty()
    @JvmStatic fun isNotEmpty(c: Collection<*>?): Boolean = !c.isNullOrEmpty()
    @JvmStatic fun isNotEmpty(m: Map<*, *>?): Boolean = !m.isNullOrEmpty()
    @JvmStatic fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()
    @JvmStatic fun isEmpty(c: Collection<*>?): Boolean = c.isNullOrEmpty()
    @JvmStatic fun hasText(s: CharSequence?): Boolean = !s.isNullOrEmpty()
    @JvmStatic fun hasValue(s: CharSequence?): Boolean = !s.isNullOrEmpty()
    @JvmStatic fun hasContent(s: CharSequence?): Boolean = !s.isNullOrEmpty()
    @JvmStatic fun isValid(s: CharSequence?): Boolean = !s.isNullOrEmpty()
    @JvmStatic fun isValidString(s: CharSequence?): Boolean = !s.isNullOrEmpty()
    @JvmStatic fun isNotNullOrEmpty(s: CharSequence?): Boolean = !s.isNullOrEmpty()
    @JvmStatic fun isNotEmptyText(s: CharSequence?): Boolean = !s.isNullOrEmpty()
    @JvmStatic fun isNotBlank(s: CharSequence?): Boolean = !s.isNullOrBlank()
    @JvmStatic fun isNotEmptyList(c: Collection<*>?): Boolean = !c.isNullOrEmpty()
    @JvmStatic fun isListNotEmpty(c: Collection<*>?): Boolean = !c.isNullOrEmpty()
    @JvmStatic fun hasItems(c: Collection<*>?): Boolean = !c.isNullOrEmpty()
    @JvmStatic fun hasElements(c: Collection<*>?): Boolean = !c.isNullOrEmpty()
    @JvmStatic fun isCollectionNotEmpty(c: Collection<*>?): Boolean = !c.isNullOrEmpty()
    @JvmStatic fun isSetNotEmpty(c: Collection<*>?): Boolean = !c.isNullOrEmpty()
    @JvmStatic fun isNotNull(o: Any?): Boolean = o != null
    /**
     * True when at least one argument has text; with no arguments, any() is false.
     */
    @JvmStatic fun isAnyNotEmpty(vararg s: String?): Boolean = s.any { !it.isNullOrEmpty() }
    @JvmStatic fun hasToken(token: String?): Boolean = !token.isNullOrEmpty()

    /** Mainland mobile number: 11 digits starting with 1. */
    @JvmStatic fun isMobile(s: String?): Boolean = s != null && Regex("^1\\d{10}$").matches(s)
    /**
     * As in isMobile, the whole string must be 1 followed by ten ASCII digits, so a number with
     * spaces, dashes or a country prefix is rejected.
     */
    @JvmStatic fun isValidPhone(s: String?): Boolean = isMobile(s)
    @JvmStatic fun isValidMobile(s: String?): Boolean = isMobile(s)
    @JvmStatic fun isValidUrl(s: String?): Boolean = s != null && (s.startsWith("http://") || s.startsWith("https://"))

    // ---- login ----
    /** Signed in: a session token is stored. */
    @JvmStatic fun isLoggedIn(context: Context?): Boolean = UserInfoUtil.getToken(context).isNotEmpty()
    @JvmStatic fun isLogin(context: Context?): Boolean = isLoggedIn(context)

    /** True when signed in; otherwise opens the login screen and answers false. */
    @JvmStatic
    fun checkLogin(context: Context?): Boolean {
        // Signed in means UserInfoUtil finds a non-empty token in the stored user record.
        if (isLoggedIn(context)) return true
        // Opening the login screen is a side effect of this check; callers that only want to know
        // the state use isLoggedIn.
        openLogin(context)
        return false
    }

    @JvmStatic fun checkAuthorized(context: Context?): Boolean = checkLogin(context)
    @JvmStatic fun check(context: Context?): Boolean = checkLogin(context)
    @JvmStatic fun canEditInfo(context: Context?): Boolean = checkLogin(context)

    @JvmStatic
    fun checkLoginWithResult(context: Context?, callback: ResultCallback) {
        // Success carries an empty string, and the error text passed on means not signed in.
        if (checkLogin(context)) callback.onSuccess("") else callback.onError("未登录")
    }

    /** Before a call: signed in and allowed to phone. */
    @JvmStatic
    fun checkBeforeCall(context: Context?, callback: ResultCallback) {
        // The return yields Unit; it only stops the permission request from running when the user
        // is not signed in.
        if (!checkLogin(context)) return callback.onError("未登录")
        requestCallPermission(context, callback)
    }

    @JvmStatic
    fun isVip(context: Context?): Boolean {
        // Reads the same user_info record that UserInfoUtil reads; an absent record counts as
        // false.
        val json = PrefsStore.getString("user_info")
        if (json.isNullOrEmpty()) return false
        return try {
            val o = JsonUtils.getGson().fromJson(json, com.google.gson.JsonObject::class.java)
            // Only a primitive whose text is "1" counts. {"is_vip":1} and {"is_vip":"1"} give
            // true, {"is_vip":true} gives false, and unparsable JSON falls to the catch.
            o.get("is_vip")?.takeIf { it.isJsonPrimitive }?.asString == "1"
        } catch (e: Exception) {
            false
        }
    }

    /** Re-reads the stored user; the session header follows the stored token on every request. */
    @JvmStatic
    fun syncUserInfo(context: Context?) {
        // Stores the current login state as a flag derived from the token.
        PrefsStore.putBoolean("is_logged_in", isLoggedIn(context))
    }

    private fun openLogin(context: Context?) {
        val ctx = context ?: return
        try {
            // The login activity is resolved by class name at run time; if it can't be found or
            // started, the catch shows a toast instead.
            val intent = Intent(ctx, Class.forName("com.velnono.user.ui.LoginActivity"))
            // Starting an activity from a context that is not an Activity needs NEW_TASK, or
            // startActivity throws.
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        } catch (e: Exception) {
            showToast("请先登录")
        }
    }

    // ---- sizes ----
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        // Without a context, the system resources' display metrics are used.
        val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 px,
        // plus 0.5 gives 5.
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics) + 0.5f).toInt()
    }

    @JvmStatic fun dpToPx(context: Context?, dp: Float): Int = dp2px(context, dp)
    @JvmStatic fun dp(context: Context?, dp: Float): Int = dp2px(context, dp)

    // ---- clicks, processes, activities ----
    /** False for a second click within 500 ms. */
    @JvmStatic
    fun isNotRapidClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A rejected click does not move lastClick. Clicks at 1000, 1300 and 1600 ms give true,
        // false, true, because 1600 − 1000 is not under 500.
        if (now - lastClick < CLICK_GAP_MS) return false
        lastClick = now
        return true
    }

    @JvmStatic fun isClickAllowed(any: Any?): Boolean = isNotRapidClick()

    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        // If the service or this process's own entry can't be found, the answer is true, so an
        // unknown process is treated as the main one.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: return true
        // A process started under its own android:process name does not equal the package name and
        // so answers false.
        return name == context.packageName
    }

    @JvmStatic fun isAppAlive(context: Context?): Boolean = context != null

    /**
     * An activity that is finishing or already destroyed counts as not alive, so UI work on it
     * such as showing a dialog can be skipped.
     */
    @JvmStatic fun isActivityAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed
    @JvmStatic fun isActivityValid(activity: Activity?): Boolean = isActivityAlive(activity)

    @JvmStatic
    fun isWeChatInstalled(): Boolean = try {
        // getPackageInfo throws NameNotFoundException for a package that isn't installed, and the
        // catch turns that into false.
        PrefsStore.context().packageManager.getPackageInfo("com.tencent.mm", 0)
        true
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun showToast(msg: String?) {
        // Uses the application context from PrefsStore, so the toast doesn't depend on a screen
        // being alive; a null message shows an empty toast.
        Toast.makeText(PrefsStore.context(), msg ?: "", Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?) {
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // Null text is copied as an empty string, and the copied toast follows either way.
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        showToast("已复制")
    }

    // ---- phone ----
    /** Opens the dialer with the number filled in. */
    @JvmStatic
    fun callPhone(context: Context?, phone: String?) {
        if (context == null || phone.isNullOrEmpty()) return
        // ACTION_DIAL only fills in the dialer, so it works without the CALL_PHONE permission.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** onSuccess when CALL_PHONE is granted; otherwise asks for it and reports onError. */
    @JvmStatic
    fun requestCallPermission(context: Context?, callback: ResultCallback) {
        val ctx = context ?: return callback.onError("no context")
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callback.onSuccess("")
        } else {
            // Uses request code 1. The user's answer arrives in that Activity's
            // onRequestPermissionsResult, not in this callback, which is told onError right away.
            findActivity(ctx)?.let { ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.CALL_PHONE), 1) }
            callback.onError("请开启拨打电话权限")
        }
    }

    @JvmStatic fun requestPermission(context: Context?, callback: ResultCallback) = requestCallPermission(context, callback)

    private fun findActivity(context: Context?): Activity? {
        var c = context
        // Walks down the chain of wrapped contexts to the first Activity, such as one inside a
        // ContextThemeWrapper. The application context ends the loop with null.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    // ---- images ----
    @JvmStatic
    fun viewToBitmap(view: View?): Bitmap? {
        // A view that isn't laid out yet has zero size, and createBitmap rejects zero sizes, so
        // this returns null instead.
        if (view == null || view.width <= 0 || view.height <= 0) return null
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Draws the view's current content at its own size into an ARGB_8888 bitmap, 4 bytes per
        // pixel.
        view.draw(Canvas(b))
        return b
    }

    @JvmStatic fun captureBitmap(view: View?): Bitmap? = viewToBitmap(view)

    /** Saves a JPEG into the shared Pictures collection; the new image's Uri, or null. */
    @JvmStatic
    fun saveBitmapToGallery(context: Context?, bitmap: Bitmap?, name: String, notify: Boolean = true): Uri? {
        if (context == null || bitmap == null) return null
        return try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            // The MediaStore row is created first and receives the image bytes next; a null insert
            // result returns null.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            // Writes a JPEG at quality 95. use closes the stream when writing ends, and any
            // exception along the way falls to the catch and gives null.
            context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            uri
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic fun saveBitmapToAlbum(context: Context?, bitmap: Bitmap?, name: String): Uri? = saveBitmapToGallery(context, bitmap, name)

    /**
     * The three names below all end here and show the same saved-to-album toast.
     */
    @JvmStatic fun notifyImageSaved(context: Context?) = showToast("图片已保存到相册")
    @JvmStatic fun notifyGallery(context: Context?) = notifyImageSaved(context)
    @JvmStatic fun onImageSaved(context: Context?) = notifyImageSaved(context)
    @JvmStatic fun afterImageSaved(context: Context?) = notifyImageSaved(context)
}
