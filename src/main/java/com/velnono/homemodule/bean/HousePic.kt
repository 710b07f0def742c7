package com.velnono.homemodule.bean

/** A photo category of a house's album: its name, how many photos it holds, and whether it is the one shown. */
data class HousePic(
    var cagegory_name: String? = null,
    var photo_type_count: Int = 0,
    var is_selected: Boolean = false,
)
