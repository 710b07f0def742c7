/*
 * Shows an HTML guide text in a WebView with two actions: one opens a web page for the auth URL,
 * and the other opens PushCluesPreviewActivity with that URL. create packs both strings into the
 * arguments, and initView2 reads them back. Coming back to this fragment after opening the web
 * page posts a push_clues_auth CommonBean event once.
 */
package com.velnono.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.tourists.R
import kotlinx.android.synthetic.main.fragment_guide_certification.*
import org.greenrobot.eventbus.EventBus
import app.push.BasePushPresenter
import app.push.PushSettingsContract
import router.NavigationHelper
import app.tourists.view.ContactPlaceholderView

class GuideCertificationFragment() : BaseFragment<PushSettingsContract>(), ContactPlaceholderView {
    private var showText: String? = null
    private var authUrl: String? = null

    companion object {
        /**
         * Use this instead of the constructor so the text and URL survive fragment recreation
         * through the arguments bundle.
         */
        fun create(showText: String?, authUrl: String?): GuideCertificationFragment {
            val fragment = GuideCertificationFragment()
            val bundle = Bundle()
            bundle.putString("show_text", showText)
            bundle.putString("auth_url", authUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_guide_certification

    override fun loadData() {
    }

    override fun createPresenter() = BasePushPresenter(this)

    /**
     * Set when the web page is opened and cleared in onResume, so the event is posted only on the
     * first return after each opening.
     */
    private var authPending = false
    override fun initView2() {
        showText = arguments?.getString("show_text")
        authUrl = arguments?.getString("auth_url")
        val webView: WebView = webview
        // With a null base URL, a missing text renders as an empty page.
        webView.loadDataWithBaseURL(null, showText ?: "", "text/html", "UTF-8", null);
        initListener()
    }

    fun initListener() {
        tvConfirm.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("web_url", authUrl)
            NavigationHelper.openWithBundle(
                nonNullActivity,
                "/OARWebModule/generalWebViewPage",
                bundle
            )
            authPending = true
        }

        tvClient.setOnClickListener {
            val intent = Intent(nonNullActivity, PushCluesPreviewActivity::class.java)
            intent.putExtra("auth_url", authUrl)
            startActivity(intent)

        }

    }


    override fun onResume() {
        super.onResume()
        if (authPending) {
            // Cleared before posting so later resumes do not repeat the event.
            authPending = false
            EventBus.getDefault().post(CommonBean("push_clues_auth","1"))
        }
    }
}
