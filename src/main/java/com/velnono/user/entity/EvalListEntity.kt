/*
 * Holds the evaluation page's data: a summary of my profile and the list of evaluations. All
 * fields are nullable, so readers must handle each one being absent.
 */
package com.velnono.user.entity

/** getEvalList parsed for the evaluation list page: my summary and the evaluations. */
class EvalListEntity {
    var user_info: UserInfo? = null
    var eval_list: List<Eval>? = null

    class UserInfo {
        var head_portrait: String? = null
        var nickname: String? = null
        var eval_score: String? = null
        var demand_cnt: String? = null
        var eval_cnt: String? = null
        var area_info: String? = null
        var work_years: String? = null
    }

    /**
     * EvalAdapter shows only nickname, create_date and eval_content from this.
     */
    class Eval {
        var head_portrait: String? = null
        var nickname: String? = null
        var house_good_ratio: String? = null
        var service_attitude: String? = null
        var create_date: String? = null
        var eval_content: String? = null
    }
}
