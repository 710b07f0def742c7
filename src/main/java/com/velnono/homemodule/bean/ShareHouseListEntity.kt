/*
 * Nests image and message lists plus a QR code URL under a nullable data field.
 */
package com.velnono.homemodule.bean

class ShareHouseListEntity {
    val data:ShareInfo? = null
    class ShareInfo{
        val img:List<String>? = null
        val msg:List<String>? = null
        val qr_code_url:String? = null
    }
}
