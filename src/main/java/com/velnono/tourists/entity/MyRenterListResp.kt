package com.velnono.tourists.entity

/** Response of TouristsApi.getUserClueList: the renter list page's header data. */
class MyRenterListResp {
    var topImgUrl: String? = null
    var walletInfo: WalletInfo? = null
    var commission_allot_type_name: String? = null
    /** Renters added on WeChat, newest first. */
    var list: List<TripListResp.Demand>? = null

    class WalletInfo {
        var walletBalance: String? = null
        var url: String? = null
    }

    /** One rule of the wallet exchange: title and text, with the substrings to show in red. */
    class ExchangeRule {
        var title: String? = null
        var title_color_string: List<String>? = null
        var content: String? = null
        var content_color_string: List<String>? = null
    }
}
