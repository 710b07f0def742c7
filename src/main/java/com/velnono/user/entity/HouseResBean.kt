package com.velnono.user.entity

import com.velnono.base.entity.HouseLabel
import java.io.Serializable

/** A house in my VIP-protected list (getHideHouseList); hide_time is when protection ends, in epoch seconds. */
class HouseResBean : Serializable {
    var house_id: String? = null
    var house_title: String? = null
    var house_desc: String? = null
    var house_address_desc: String? = null
    var house_main_image: String? = null
    var house_image_desc: String? = null
    var brand_tag_img_url: String? = null
    var house_tags: List<HouseLabel>? = null
    var month_rent: String? = null
    var rent_type: String? = null
    var publish_time: String? = null
    var commute_minute: String? = null
    var is_charter: String? = null
    var is_has_video: String? = null
    var vip_hide_text: String? = null
    var hide_time: String? = null
    var is_first_res: Boolean = false
}
