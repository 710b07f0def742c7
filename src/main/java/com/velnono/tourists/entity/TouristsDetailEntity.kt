package com.velnono.tourists.entity

/** Clue/clueDetail: one lead (renter) with its call log and my remark. */
data class TouristsDetailEntity(
    val record_id: String = "",
    val rent_user_id: String = "",
    val head_portrait: String? = null,
    val mobile: String? = null,
    val full_area_info: String? = null,
    val month_rent: String? = null,
    val subdistrict_name: String? = null,
    val on_create: String? = null,
    val call_list: List<String>? = null,
    val remark: String? = null,
    val remark_label: String = ""
)
