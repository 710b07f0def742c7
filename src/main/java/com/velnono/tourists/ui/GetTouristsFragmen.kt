/*
 * Hosts the app's lead-fetching web page in a WebView and connects it to native code. initView2
 * sets up the WebView settings, the page client and the progress client, then loads the lead page
 * under ApiConfig.currentBaseUrl, with a selection flag if the arguments ask for it. onPageStarted
 * stores every URL that starts loading in pageUrl. isAppPage compares that URL with the base URL,
 * so JsBridge hands out user data or opens native pages only while a page on the base host and
 * scheme is showing. The native button runs the page's getTourists script, and EventBus events can
 * load a posted URL.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import api.ApiConfig
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.tourists.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.common.CityUtil
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.tourists.view.ContactMarkerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import kotlinx.android.synthetic.main.fragment_get_tourists.*
import org.greenrobot.eventbus.Subscribe
import push.OriginatingElements
import app.push.PushListContract
import router.NavigationHelper
import router.Router

class GetTouristsFragmen : BaseFragment<PushListContract>(), ContactMarkerView {

    /**
     * Written on the main thread in onPageStarted but read by JsBridge methods, which the WebView
     * calls on its own background thread; volatile makes the latest URL visible there.
     */
    @Volatile
    private var pageUrl: String? = null

    /**
     * True only when the last started page has the same host and scheme as the base URL, ignoring
     * case; a page on the base host served over http while the base uses https gives false, and so
     * does a null URL or a URL with no host.
     */
    private fun isAppPage(): Boolean {
        val page = Uri.parse(pageUrl ?: return false)
        val base = Uri.parse(ApiConfig.currentBaseUrl.toString())
        val host = page.host ?: return false
        val baseHost = base.host ?: return false
        return host.equals(baseHost, ignoreCase = true) &&
                page.scheme.equals(base.scheme, ignoreCase = true)
    }

    override fun onDestroy() {
        // Unregisters in onDestroy, the counterpart of the registration in onPrepareLoad, so the
        // bus holds no reference to a destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        // EventBus rejects a second registration of the same subscriber, so this must run only
        // once per instance before onWebUrlEvent can receive anything.
        EventBus.getDefault().register(this)
    }


    override fun getLayoutId() = R.layout.fragment_get_tourists

    override fun createPresenter(): PushListContract = OriginatingElements(this)

    override fun initListeners() {

    }

    /**
     * A javascript: URL makes the WebView run the page's own getTourists function rather than
     * navigate.
     */
    fun onGetTouristsClick(view: View) {
        webview?.apply {
             loadUrl("JavaScript:getTourists()")
         }
    }

    private fun setupChromeClient() {
        webview?.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Drives the progress bar that the WebViewClient shows on page start and hides
                    // on page finish.
                    pb_web?.setProgress(newProgress)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)

                }
            }
        }
    }

    private fun setupWebViewClient() {
        webview?.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    pb_web?.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // pageUrl is updated before any script of the new page can run, so the
                    // JsBridge checks always judge the page being loaded rather than the previous
                    // one.
                    pageUrl = url
                    super.onPageStarted(view, url, favicon)
                    pb_web?.visibility = View.VISIBLE
                }

                // Loads every link inside this same WebView and returns true, so navigation stays
                // in the app and each new URL passes through onPageStarted; a null URL loads an
                // empty string.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    webview?.apply {
                         loadUrl(url ?: "")
                     }
                    return true
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Any certificate error cancels the load, so the page does not display.
                    handler?.cancel()
                }
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebSettings() {
        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.savePassword = false
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        //将图片调整到适合webView的大小
        webSettings.useWideViewPort = true
        //缩放至屏幕的大小
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //加载带有overview（预览）模式的网页
        webSettings.loadWithOverviewMode = true
        //支持js打开新窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //开启DOM缓存，关闭的话H5自身的一些操作是无效的
        webSettings.domStorageEnabled = true
        //支持变焦
        webSettings.builtInZoomControls = true
        //隐藏原生的缩放控件
        webSettings.displayZoomControls = false
        webSettings.defaultFontSize = 50
        webSettings.defaultFixedFontSize = 30
        //支持访问文件
        webSettings.allowFileAccess = true
        //内置缩放
        webSettings.setSupportZoom(true)
        webSettings.setNeedInitialFocus(false)
        //支持多个窗口
        webSettings.setSupportMultipleWindows(true)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Exposes JsBridge to page scripts as the global object myObj; the bridge keeps the
        // activity that is current at setup.
        webview.addJavascriptInterface(JsBridge(nonNullActivity), "myObj")
        //埋点适配接入
        val sensorsDataAPI = SensorsDataAPI.sharedInstance()
        // Hands the WebView to the Sensors Data analytics SDK so events from the web page are
        // tracked as well.
        sensorsDataAPI.showUpWebView(webview, true, true)
    }

    /**
     * Delivered on the main thread, as WebView calls require; only events keyed web_url with a
     * non-empty value load a page, and any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebUrlEvent(event: CommonBean) {
        if (event.key == "web_url" && StringUtils2.isNotEmpty(event.value)) {
            webview.loadUrl(event.value)
        }
    }

    override fun initView2() {
        //初始化webSettings
        setupWebSettings()
        // * setWebViewClient(WebViewClient client)设置页面停留在浏览器当中
        // * 步骤：
        // * 1.设置监听
        // * 2.覆写shouldOverrideUrlLoading方法
                            setupWebViewClient()
        // * setWebChromeClient(WebChromeClient client)设置进度条
        // 步骤：
        // * 1.设置监听
        // * 2.在“onProgressChanged”方法中实现进度条加载时间
                                setupChromeClient()
         // Settings and both clients are installed above before the first loadUrl, so the first
         // load already gets progress updates and link handling.
         val baseUrl = ApiConfig.currentBaseUrl + "m/realtorwell/cluehome"

         val bundle = arguments
         val choiceBusinessDistrictTag = bundle?.getBoolean("choice_business_district_tag",false)
         var url = baseUrl
         // Without arguments, as with a missing flag, the plain lead page loads.
         if (choiceBusinessDistrictTag == true) {


             // Same lead page, with needShowSelect=1 added as a query parameter when the arguments
             // set the district-choice flag to true.
             url = "${ApiConfig.currentBaseUrl}m/realtorwell/cluehome?needShowSelect=1"
         }
        webview.loadUrl(url)
        // Wires the native button to onGetTouristsClick, which hands the action to the page
        // script.
        bltTvGetTourists.setOnClickListener { onGetTouristsClick(it) }
    }

    /**
     * Inner class so every method can call the fragment's isAppPage and see the current pageUrl.
     */
    inner class JsBridge(val activity: Activity) {

        @JavascriptInterface
        fun pushNativePage(json: String) {
            // Opens a native route only for a non-empty route string sent from a page on the base
            // host; other calls do nothing.
            if (StringUtils2.isNotEmpty(json) && isAppPage()) {
                Router.getInstance().openUrl(activity, json)
            }
        }

        @JavascriptInterface
        fun finishPage() {
            // Lets the page close itself through the activity's normal back handling.
            activity.onBackPressed()
        }

        /**
         * 获取用户id
         * */

        @JavascriptInterface
        fun getAppUserId(): String? {
            // Pages from any other host or scheme get null instead of the user id.
            if (!isAppPage()) return null
            return UserInfoUtil.getUserId(activity);
        }

        @JavascriptInterface
        fun getAppUserMobile(): String? {
            if (!isAppPage()) return null
            return UserInfoUtil.getUserMobile(activity);
        }

        @JavascriptInterface
        fun getCurrentCityID(): String? {
            // Returns the current city id from CityUtil whichever page is loaded.
            return CityUtil.getCurrentCityId();
        }

        @JavascriptInterface
        fun openLoginPage() {
            // Opens the native login screen through its route path.
            NavigationHelper.openPath(activity, "/OARUserInfoModule/presentLoginPage")
        }

    }


}
