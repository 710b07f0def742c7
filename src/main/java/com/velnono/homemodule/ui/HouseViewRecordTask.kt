/*
 * Suspending task that posts one record for a house id through userCheckHouse and waits for the
 * common response, whose result is discarded.
 */
package com.velnono.homemodule.ui

import api.ApiConfig
import api.house.HomeApiService
import app.common.awaitCommonResp

/**
 * 按房源 id 上报 act_type 为 1 的记录
 */
class HouseViewRecordTask(private val houseId: String) {

    suspend fun run() {
        val params = hashMapOf<String, String>()
        params["house_id"] = houseId
        params["act_type"] = "1"
        ApiConfig.getClientRetrofit()
            .create(HomeApiService::class.java)
            .userCheckHouse(params).awaitCommonResp()
    }
}
