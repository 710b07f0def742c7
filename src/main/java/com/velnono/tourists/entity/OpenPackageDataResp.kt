package com.velnono.tourists.entity

/** HousePackage/openPackageData: house-package opens yesterday (y_count) and in 7 days (w_count). */
data class OpenPackageDataResp(val y_count: String? = null, val w_count: String? = null)
