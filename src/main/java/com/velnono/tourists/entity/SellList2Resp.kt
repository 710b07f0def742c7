package com.velnono.tourists.entity

import com.velnono.base.entity.ShareInfo

/** ClueSell/getSellList: the customer-source page (banners, balance) and one page of leads for sale. */
class SellList2Resp {
    val top_banner_list: List<ShareInfo>? = null
    val account_balance: String? = null
    val list: List<Item>? = null

    /** A lead for sale: masked mobile, a tag, info lines and its buy buttons; buy_status "1" = unlocked by someone else. */
    class Item {
        val clue_id: String? = null
        val renter_mobile: String? = null
        val status_tag: String? = null
        val buy_status: String? = null
        val content_list: List<Content>? = null
        val button_list: List<Button>? = null
    }

    class Content {
        val content: String? = null
        val jump_title: String? = null
        val jump_url: String? = null
    }

    class Button {
        val buy_type: String? = null
        val amount_desc: String? = null
        val charge_desc: String? = null
        val bg_color: String? = null
    }
}
