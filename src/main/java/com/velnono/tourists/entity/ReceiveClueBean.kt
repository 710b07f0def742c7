package com.velnono.tourists.entity

/** Clue/clueOrderList: one page of the clues the agent received (paid orders). */
class ReceiveClueBean {
    var list: MutableList<ReceiveClue>? = null

    class ReceiveClue {
        var pay_status: String? = null
        var pay_time: String? = null
        var pay_amount: String? = null
        var pay_stage: String? = null
    }
}
