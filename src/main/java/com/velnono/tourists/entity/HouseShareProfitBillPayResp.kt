package com.velnono.tourists.entity

/** A created pay bill: the order to pay and where it came from. */
data class HouseShareProfitBillPayResp(val order_id: String?, val source: String?)
