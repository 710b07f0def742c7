package com.velnono.tourists.entity

/** Response of a TouristsApi call; members come with the screens that read them. */
class CustomerSquareBean {
    /** A coloured tag on a lead. */
    class Label {
        var text: String? = null
        var text_color: String? = null
        var bg_color: String? = null
    }
}
