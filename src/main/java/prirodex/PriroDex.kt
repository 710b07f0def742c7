/*
 * Dispatches a page url either to a page named in PAGE_MAP or, when the url starts with the native
 * scheme, to the router. openPageByUrl strips the query and checks the map first; otherwise it
 * hands the whole url to openUrlScheme. openUrlScheme posts an EventBus event instead of routing
 * when the scheme names the home page. Any throwable during dispatch is caught and reported as
 * false.
 */
package prirodex

import android.content.Context
import android.util.Log
import com.velnono.base.entity.CommonBean
import org.greenrobot.eventbus.EventBus
import router.Router

object PriroDex {

    /**
     * Keys and values are identical, and openPageByUrl consults only the key set.
     */
    @JvmStatic
    val PAGE_MAP: Map<String, String> = mapOf(
        "billListPage" to "billListPage",
        "billDetailPage" to "billDetailPage",
        "shareHouseDetailPage" to "shareHouseDetailPage",
        "photoTaskUploadPage" to "photoTaskUploadPage",
        "taskVipCenterHomePage" to "taskVipCenterHomePage",
        "photoTaskSearchPage" to "photoTaskSearchPage",
    )

    const val NATIVE_SCHEME = "native"

    @JvmStatic
    fun openPageByUrl(
        context: Context,
        url: String,
        params: Map<String, Any> = emptyMap(),
        requestCode: Int = 0,
        exts: Map<String, Any> = emptyMap(),
    ): Boolean {
        // Splitting on the escaped question mark keeps the part before it: "billListPage?id=3"
        // gives "billListPage", and a url with no query stays whole.
        val page = url.split("\\?".toRegex())[0]
        Log.i("openPageByUrl", page)
        try {
            if (PAGE_MAP.containsKey(page)) {
                val map = linkedMapOf<String, Any>()
                map.putAll(params)
                // exts is added after params, so on a duplicate key the exts value wins.
                map.putAll(exts)
                openPage(context, page, map, requestCode)
                return true
            } else if (url.startsWith(NATIVE_SCHEME)) {
                openUrlScheme(context, url, params, exts, requestCode)
                return true
            }
            return false

        } catch (throwable: Throwable) {
            return false
        }

    }


    private fun openUrlScheme(
        context: Context,
        page: String,
        params: Map<String, Any>,
        exts: Map<String, Any>,
        requestCode: Int = 0,
    ) {
        // A missing "urlScheme" entry falls back to the url that was passed in, which is then
        // passed on to the router.
        val urlScheme: String = exts["urlScheme"]?.toString() ?: page
        // 如果包含"/OARHomeModule/homePage"，则跳回首页
        if (urlScheme.contains("/OARHomeModule/homePage")) {
            // The event carries "1" as its value, and the early return keeps this url away from
            // the router.
            EventBus.getDefault().post(
                CommonBean(
                    "switch_main_fragemnt",
                    "1"
                )
            )
            return
        }
        Router.getInstance().openUrl(context, urlScheme)
    }

    private fun openPage(
        context: Context,
        page: String,
        params: Map<String, Any>,
        requestCode: Int = 0,
    ) {
    }
}
