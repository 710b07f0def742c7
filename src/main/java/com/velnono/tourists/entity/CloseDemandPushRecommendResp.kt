package com.velnono.tourists.entity

/** A closed lead the agent is told about: which push, what it was and why it closed. */
data class CloseDemandPushRecommendResp(val push_id: String?, val push_info_str: String?, val close_reason_str: String?)
