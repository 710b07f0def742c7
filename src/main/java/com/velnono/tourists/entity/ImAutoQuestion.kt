package com.velnono.tourists.entity

/** House/imAutoQuestion: quick phrases for a private chat (shown text, text sent). */
class ImAutoQuestion {
    var text: List<Item>? = null

    class Item {
        var show_text: String? = null
        var send_text: String? = null
    }
}
