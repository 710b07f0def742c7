package com.velnono.tourists.ui

/** The renter-list intro pop-up (TouristsApi.recordEntranceClickPop); "1" flags show the intro / the protocol. */
class MyRenterListIntroResp {
    var showIntro: String? = null
    var showPattern: String? = null
    var pattern: String? = null
    var source: String? = null
    var tips: String? = null
}
