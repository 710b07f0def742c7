/*
 * Fetches the agent's grab info and shows one of two fragments in the container, chosen by four
 * string flags in the response. Each load runs in a main-thread coroutine, with the loading helper
 * switching between loading, content and error views. Fragment instances are cached in fields, so
 * later loads reuse them. View lookups are passed on to a ViewBinderImpl.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.View
import app.binding3.OrderGrabbingHallBinding2
import app.common.awaitCommonResp
import app.ui.common.LoadingViewHelper
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2 as ViewFinderOwner
import api.ApiConfig
import network.TouristsApi
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.AgentGrabInfoResp
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class OrderGrabbingHallActivity : RxAppCompatActivity(), ViewFinder {

    private lateinit var binding: OrderGrabbingHallBinding2
    private val loader = LoadingViewHelper()
    /**
     * Cancelled in onDestroy, so an unfinished request cannot touch views after the activity is
     * gone.
     */
    private val scope = MainScope()
    private val viewFinder = ViewBinderImpl()
    
    // 子 Fragment
    private var grabFragment: OrderGrabbingHallFragment? = null
    private var pushCluesFragment: NewPushCluesFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderGrabbingHallBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 状态栏处理
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.setStatusBarPadding(binding.toolbar)
        statusBarManager.setDarkStatusBarIcons(this)

        // 绑定 Loading
        loader.attachLoadingView(binding.flContainer) {
            // The loading view's retry action runs the same request again.
            loadData()
        }

        loadData()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Lets other code request a reload; each call launches a new coroutine.
     */
    fun refresh() {
        loadData()
    }

    private fun loadData() {
        scope.launch {
            loader.showLoading()
            val resp = ApiConfig.getRetrofit().create(TouristsApi::class.java).getAgentGrabInfo().awaitCommonResp()
            // A code of 0 counts as success. Content is shown before the null check, so a null
            // result leaves the content view up with no fragment change.
            if (resp.code == 0) {
                loader.showContent()
                val info = resp.result ?: return@launch
                dispatchResult(info)
            } else {
                loader.showError()
            }
        }
    }

    private fun dispatchResult(info: AgentGrabInfoResp) {
        if (shouldShowPushClues(info)) {
            val fragment = pushCluesFragment ?: NewPushCluesFragment().also { pushCluesFragment = it }
            fragment.setGrabInfo(info)
            // commitAllowingStateLoss lets a late response commit after state is saved, but that
            // change is not kept on restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, fragment, "NewPushCluesFragment")
                .commitAllowingStateLoss()
        } else {
            val fragment = grabFragment ?: OrderGrabbingHallFragment().also { grabFragment = it }
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, fragment, "OrderGrabbingHallFragment")
                .commitAllowingStateLoss()
            fragment.setGrabInfo(info)
        }
    }

    private fun shouldShowPushClues(info: AgentGrabInfoResp): Boolean {
        // Literal-first comparisons give false for null fields. For example, signStatus "1" with
        // the other three at "1" picks the grab hall fragment.
        return "1" == info.agencyIdcard
                && "1" == info.isTestPass
                && "1" == info.hasApprove
                && "0" == info.signStatus
    }

    override fun <T : View> findView(owner: ViewFinderOwner, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}
