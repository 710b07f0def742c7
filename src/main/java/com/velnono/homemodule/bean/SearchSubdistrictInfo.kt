/*
 * Wraps a nullable list of subdistrict entries, which stays null until assigned.
 */
package com.velnono.homemodule.bean

class SearchSubdistrictInfo {
    var list: List<SubdistrictInfo>? = null
}
