/*
 * The count and price texts arrive as nullable strings beside a house list, and only the list is
 * declared non-null.
 */
package com.velnono.homemodule.bean

class ShareProfitHouseListResp(val total_share_profit_cnt: String?,
                               val last_share_profit_cnt: String?,
                               val used_share_profit_cnt: String?,
                               val origin_price_text: String?,
                               val limit_price_text: String?,
                               val list: List<HouseResBean>)
