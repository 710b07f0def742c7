package com.velnono.tourists.entity

/** Trip/applyAgentArea: the deposit order to pay for the partner application. */
class ApplyAgentAreaResp {
    var orderId: String? = null
}
