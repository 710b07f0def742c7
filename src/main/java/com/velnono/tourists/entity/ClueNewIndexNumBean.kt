package com.velnono.tourists.entity

/** Cluenew/indexNum: houses pushed for review and customers contacted, the square's two counters. */
class ClueNewIndexNumBean(val audit_house_num: String? = null, val call_num: String? = null)
