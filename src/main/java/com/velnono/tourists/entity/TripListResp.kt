package com.velnono.tourists.entity

/** Response of TouristsApi.getTripList: one page of a renter's viewing plans. */
class TripListResp {
    var demandList: List<Demand>? = null

    class Demand {
        var hideUserMobile: String? = null
        var tenUserId: String? = null
        var nickName: String? = null
        var pushId: String? = null
        var tripTime: String? = null
        var statusStr: String? = null
        var closeReason: String? = null
        var contractId: String? = null
        var contractPrice: String? = null
        var contractCreate: String? = null
        var contractStatus: String? = null
        var renterAddTime: String? = null
        var closeTime: String? = null
        var myRentProfit: String? = null
        var flowCheckStatus: String? = null
        /** 0 in progress, 1 not closed a deal, 2 deal closed */
        var demandState: String? = null
        var userAddWorkWeixinId: String? = null
    }
}
