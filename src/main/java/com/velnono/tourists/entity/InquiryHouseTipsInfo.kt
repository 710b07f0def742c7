package com.velnono.tourists.entity

import java.io.Serializable

/** Inquiry/getPagepop: the publish-demand page's tips, or limit_pop when the agent may not publish now. */
class InquiryHouseTipsInfo : Serializable {
    var title: String? = null
    var list: List<Tip>? = null
    var limit_pop: LimitPop? = null

    class Tip : Serializable {
        var title: String? = null
        var content: String? = null
    }

    /** A notice that closes the page; module_url is opened when set. */
    class LimitPop : Serializable {
        var content: String? = null
        var module_url: String? = null
    }
}
