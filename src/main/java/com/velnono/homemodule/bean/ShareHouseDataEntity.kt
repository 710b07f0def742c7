/*
 * Holds a single nullable record id, null until set by reflection.
 */
package com.velnono.homemodule.bean

class ShareHouseDataEntity {
    val record_id:String? = null
}
