package com.velnono.tourists.entity

/** Response of a TouristsApi call; members come with the screens that read them. */
class JoinInfoResp {
    var nickname: String? = null
    var head_portrait: String? = null
    /** The business areas joined with, comma-separated ids; empty when not joined yet. */
    var area_ids: String? = null
}
