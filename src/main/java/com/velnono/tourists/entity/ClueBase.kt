package com.velnono.tourists.entity

/** Clue/getClueBase: whether the agent has bought the lead service ("1" = purchased). */
class ClueBase {
    var is_purchased: String? = null
}
