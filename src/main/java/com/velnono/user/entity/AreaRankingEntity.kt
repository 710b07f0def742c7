package com.velnono.user.entity

/** areaSortList: the agents' ranking in one area and my place in it. */
class AreaRankingEntity {
    var area_name: String? = null
    var area_sort_no: String? = null
    var area_sort_list: List<Ranking>? = null
    var top_desc: List<String>? = null

    class Ranking {
        var sort_no: String? = null
        var nickname: String? = null
        var score: String? = null
    }
}
