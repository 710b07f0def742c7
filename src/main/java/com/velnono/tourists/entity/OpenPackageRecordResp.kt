/*
 * Every Item property is nullable with a null default, so the one class can hold both kinds of
 * record. Fields a record does not carry stay null.
 */
package com.velnono.tourists.entity

/** HousePackage/openPackageRecord and openPackageCall: one page of house-package opens or calls. */
data class OpenPackageRecordResp(val list: List<Item?>? = null) {
    /**
     * The list's element type is nullable, so each Item must be checked for null before its fields
     * are read.
     */
    data class Item(
        val house_id: String? = null,
        val renter_user_id: String? = null,
        val headimg: String? = null,
        val nickname: String? = null,
        val sub_name: String? = null,
        val month_rent: String? = null,
        val open_time: String? = null,
        val send_time: String? = null,
        val info_status: String? = null,
        val appointment_time: String? = null,
        val order_on_create: String? = null,
        val call_time: String? = null,
        val is_connect: String? = null
    )
}
