/*
 * Wraps HouseFaqInfo entries under a single list field.
 */
package com.velnono.homemodule.bean

data class HouseFaqData(
    val list: List<HouseFaqInfo>
)
