package com.velnono.tourists.entity

/** HousePackage/housePackageCallBack: the number to call the renter through. */
data class HousePackageCallBackResp(val connect_mobile: String? = null)
