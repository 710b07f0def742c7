package com.velnono.homemodule.ui

import api.house.HomeApiService
import io.reactivex.ObservableTransformer
import com.velnono.base.config.BaseActivity
import com.velnono.homemodule.adapter.HomeHouseListAdapter

// Names the house screens of this package call, joined to what the base classes and the API declare.
/** Ends the stream with the screen; Rx carries no nulls, so what comes out is typed non-null. */
@Suppress("UNCHECKED_CAST")
internal fun <T> BaseActivity.bindLifecycle(): ObservableTransformer<T, T & Any> = bindToLifecycle<T>() as ObservableTransformer<T, T & Any>
internal val BaseActivity.loadingViewHelper get() = pageObserver
internal fun HomeHouseListAdapter.getPageTitle() = pageTitle
internal fun HomeApiService.getOtherHouseList(params: Map<String, String>) = houseDetailSubdistrictNearbyHouseList(params)
internal fun HomeApiService.getShareData(houseId: String) = getShareId(houseId)
