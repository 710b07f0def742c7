package com.velnono.tourists.entity

/** Houses already matched to a claimed lead, one page. */
class MatchHouseResultBean {
    var list: List<MatchHouseInfo>? = null
}
