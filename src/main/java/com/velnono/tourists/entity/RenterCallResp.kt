package com.velnono.tourists.entity

/** HouseLook/renterCall: the number to reach the renter through. */
class RenterCallResp {
    var connect_mobile: String? = null
}
