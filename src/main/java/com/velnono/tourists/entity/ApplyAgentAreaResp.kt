package com.velnono.tourists.entity

/** Bill/applyAgentArea: the deposit order to pay. */
class ApplyAgentAreaResp(val orderId: String? = null)
