package com.velnono.homemodule.bean

import com.google.gson.annotations.SerializedName

/** Reply of doLottery: the prize level won ("0" or empty for none) and the service link. */
class DoLotteryResp(
    @SerializedName("gift_level") val giftLevel: String?,
    @SerializedName("image_module_url") val imageModuleUrl: String?
)
