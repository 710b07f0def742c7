/*
 * Parcelable popup payload with nullable popup items, bottom float text segments read from the
 * bottom_float_text JSON key, and a private_page_show string.
 */
package com.velnono.homemodule.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomePopupEntity(
        val list : List<HomePopupItemEntity>? = null,
        @SerializedName("bottom_float_text")
        val bottomFloatText : List<BottomFloatText>? = null,
        val private_page_show : String ? = null) : Parcelable{

        /**
         * Each segment carries its text, an extra content string with color and size strings, and
         * a module_url, all nullable.
         */
        @Parcelize
        class BottomFloatText(
                val content : String?,
                val att_contents : String ?,
                val att_color : String?,
                val att_size : String?,
                val module_url : String?
        ) : Parcelable


}
