/*
 * Holds the expand page data: current member info, unlocked and locked lists, and free call count
 * fields. Nested classes describe the entries of each part.
 */
package com.velnono.tourists.entity

/**
 * 扩展页面信息
 */
class ExpandEntity() {
    //当前会员信息
    var member_info: MemberInfo? = null

    /**
     * Declared mutable, unlike lock_list; both lists start as empty ArrayLists in init.
     */
    var unlock_list: MutableList<UnlockInfo>

    var lock_list: List<LockInfo>

    var free_dd_call_cnt: String
    var free_dd_call_life_time: String
    var can_get_free: String

    class MemberInfo {
        //等级id
        var lv_no = ""

        //结束时间
        var end_time = ""

        var allot_clue_cnt = ""
    }

    class UnlockInfo {
        //解锁id
        var unlock_id = ""

        //情报员id
        var dd_call_id = ""

        //解锁结束时间
        var end_time = ""

        //情报员名称
        var dd_call_name = ""

        // 当前侧边栏支持的id
        var side_id = ""

        // 情报员有效期
        var last_day = ""
    }

    class LockInfo {
        //情报员id
        var dd_call_id = ""

        //情报员名称
        var dd_call_name = ""

        //线索总人数
        var clue_cnt_14day = ""
    }

    /**
     * Gives every non-null property a default, so a new instance has empty lists and empty
     * strings, while member_info stays null.
     */
    init {
        unlock_list = ArrayList<UnlockInfo>()
        lock_list = ArrayList<LockInfo>()
        free_dd_call_cnt = ""
        free_dd_call_life_time = ""
        can_get_free = ""
    }
}
