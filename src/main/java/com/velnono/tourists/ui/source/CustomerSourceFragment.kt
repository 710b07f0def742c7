/*
 * Hosts the customer-source screen as Compose content inside a fragment. onCreateView returns a
 * ComposeView whose content reads a HouseSellViewModel and renders it. One area selector dialog
 * per fragment is shared with the content through areaSelectorProvider. Its confirm callback
 * writes the chosen areas back to the view model, and user events go to handleIntent.
 */
package com.velnono.tourists.ui.source

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel

import com.velnono.base.config.VisibleChangeListenerFragment
import com.velnono.tourists.ui.clues.AreaSelectorDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

import app.sell2.HouseSellViewModel
import app.sell2.updateSelectedAreas
import customersource.areaSelectorProvider
import customersource.customerSourceContentEntry
import customersource.dialogsEntry

import app.common.CityUtil

@SensorsDataIgnoreTrackAppViewScreen
class CustomerSourceFragment : VisibleChangeListenerFragment() {

    /**
     * Lazy because requireActivity only works once the fragment is attached; first use happens
     * during composition. The city id is read once, at that first use.
     */
    private val areaDialog: AreaSelectorDialog by lazy {
        AreaSelectorDialog(
            requireActivity(),
            CityUtil.getCityId()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 使用 ComposeView 将 Compose 内容嵌入到 Fragment 的视图层级中.
        return ComposeView(requireActivity()).apply {
            setContent {
                val viewModel: HouseSellViewModel = viewModel()

                // Reassigned on every recomposition so it targets the current view model; a null
                // area list is passed on as empty.
                areaDialog.onConfirm = { areas, _ ->
                    viewModel.updateSelectedAreas(areas ?: emptyList())
                }
                // observeAsState recomposes on each LiveData update; each value stays null while
                // its LiveData holds nothing.
                val sellItems by viewModel.sellItems.observeAsState()
                val sellResp by viewModel.sellResp.observeAsState()

                val filter = viewModel.filter

                CompositionLocalProvider(
                    areaSelectorProvider provides areaDialog
                ) {
                    customerSourceContentEntry(
                        filter = filter,
                        selectedAreas = viewModel.selectedAreas,
                        sellResp = sellResp,
                        sellItems = sellItems,
                        onEvent = { viewModel.handleIntent(it) }
                    )
                }
                dialogsEntry(viewModel = viewModel)
            }
        }
    }
}
