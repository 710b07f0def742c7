/*
 * Wraps a list of DDCallItem entries that defaults to an empty list.
 */
package com.velnono.tourists.entity

class FreeDdCallListEntity() {
    var dd_call_list: List<DDCallItem> = ArrayList()
}
