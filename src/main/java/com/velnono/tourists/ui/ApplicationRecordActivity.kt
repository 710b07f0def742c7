/*
 * Shows the result of the user's application in a list. onCreate inflates the binding, pads the
 * toolbar below the status bar, attaches the loading helper with a retry that calls loadData, and
 * then loads once. loadData runs on a main-thread coroutine scope: it shows the loading state,
 * awaits the request, then shows either the content or the error state. The scope is cancelled in
 * onDestroy, which stops a pending request from touching views that no longer exist.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import api.ApiConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.PushApplyResultBean
import app.common.awaitCommonResp
import app.binding3.ActivityApplicationRecordBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.ui.common.LoadingViewHelper
import network.TouristsApi

class ApplicationRecordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityApplicationRecordBinding
    /**
     * Binds status, city name and area name into each row; a null bean sets null text on all
     * three.
     */
    private val recordAdapter = RecordAdapter()


    private val recyclerHelper = LoadingViewHelper()

    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplicationRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BltStatusBarManager(this).run {
            setStatusBarPadding(binding.toolbar)
            setDarkStatusBarIcons(this@ApplicationRecordActivity)
        }

        // The helper is attached before the first loadData, so showLoading already has a view to
        // act on; the retry callback repeats the same request.
        recyclerHelper.attachLoadingView(binding.recordList) {
            loadData()
        }
        binding.recordList.adapter = recordAdapter

        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    class RecordAdapter : BaseQuickAdapter<PushApplyResultBean, BaseViewHolder>(R.layout.item_application_record) {
        override fun convert(helper: BaseViewHolder, bean: PushApplyResultBean?) {
            helper.setText(R.id.tvStatus, bean?.status)
                    .setText(R.id.tvCity, bean?.cityName)
                    .setText(R.id.tvAreas, bean?.areaName)
        }
    }


    private fun loadData() {
        scope.launch {
            recyclerHelper.showLoading()
            val resp = ApiConfig.getRetrofit()
                    .create(TouristsApi::class.java)
                    .getApplyResult()
                    .awaitCommonResp()
            // Code 0 counts as success. The single result is wrapped in a one-element list, so the
            // screen shows at most one record.
            when (resp.code) {
                0 -> {
                    recyclerHelper.showContent()
                    recordAdapter.setNewData(listOf(resp.result))
                }
                else -> {
                    recyclerHelper.showError()
                }
            }

        }
    }
}
