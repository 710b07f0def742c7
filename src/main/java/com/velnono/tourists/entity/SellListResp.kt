/*
 * Models the seller hall's list response as one record of nullable fields: house items, banners,
 * balance, trip-convention text, upgrade data and level details. Nested types hold each item, its
 * title/content pairs, its buttons and the level descriptions. The list and banner fields read the
 * JSON keys named by @SerializedName. The other properties use their own names under Gson's
 * default naming, so renaming a property changes the key it reads. Flags such as
 * is_need_confirm_trip_convention and has_head_img are strings like "1" or "0", so callers compare
 * text, not booleans.
 */
package com.velnono.tourists.entity

import com.google.gson.annotations.SerializedName
import com.velnono.base.entity.ShareInfo

/**
 * Fields from level_info onward default to null, but introduce_url has no default. That is why the
 * secondary constructor passes null for it explicitly after its fifteen values.
 */
data class SellListResp(
    @SerializedName("list") val list: List<Item>?,
    @SerializedName("top_banner_list") val top_banner_list: List<ShareInfo>?,
    val account_balance: String?, // 房东账号可用余额（佣金）
    val charge_pic_url: String?, // 充值图片链接
    val trip_convention_notice: String?, // 拼房公约提示（全文本）
    val trip_convention_content_list: List<String>?, // 拼房公约提示（分条）
    val trip_convention_title: String?, // 拼房公约弹窗title
    val is_need_confirm_trip_convention: String?, // 是否需要展示拼房公约协议（1=需要0=不需要）
    val left_lottery_times: String?, // 剩余转盘抽奖次数
    val achievement_desc: String?, // 当前升级业绩描述
    val agent_desc: String?, // 当前升级中介费描述
    val forty_day_data: List<ItemExt>?, // 40天升级数据
    val is_good_agent: String?, // 是否是优质房东
    val good_agent_introduce_url: String?, // 优质房东说明链接
    val highest_winning_amount: String?,
    val introduce_url: String?,
    val level_info: LevelInfo? = null, // 等级信息
    val in_pre_alternate_cnt: String? = null, // 自己在预备轮的候补人数
    val in_trip_cnt: String? = null, // 自己在拼房轮的人数
    val freeze_amount: String? = null, // 自己的冻结余额
    val pre_grab_success_notice: String? = null, // 自己已经发起抢房的成功提示

    val connect_server_pic_url: String?=null,
    val connect_server_content_top: String?=null,
    val connect_server_content_bottom: String?=null,

    val has_head_img: String?=null,// 是否设置了头像，0：未设置，1：已设置
    val head_img_pop_text: String?=null,
    val pushStatus: String? = null,

    ) {
    /** The hall preview's form (CluesFragment.ContentPreview): list, banners and 40-day data under its names, no introduce_url. */
    constructor(
        clueList: List<Item>?, shareInfo: List<ShareInfo>?, account_balance: String?, charge_pic_url: String?,
        trip_convention_notice: String?, trip_convention_content_list: List<String>?, trip_convention_title: String?,
        is_need_confirm_trip_convention: String?, left_lottery_times: String?, achievement_desc: String?, agent_desc: String?,
        exts: List<ItemExt>?, is_good_agent: String?, good_agent_introduce_url: String?, highest_winning_amount: String?
    ) : this(
        clueList, shareInfo, account_balance, charge_pic_url, trip_convention_notice, trip_convention_content_list,
        trip_convention_title, is_need_confirm_trip_convention, left_lottery_times, achievement_desc, agent_desc, exts,
        is_good_agent, good_agent_introduce_url, highest_winning_amount, null
    )

    /**
     * discount_point is the only var, so it can be reassigned in place. Because Item is a data
     * class, changing it also changes equals and hashCode, so an Item held in a set or used as a
     * map key must not be changed there. The secondary constructor fills both price and
     * origin_price from amount, so amount "120" gives "120" for each. It leaves house_num null,
     * and it maps webAddress to house_position and postTitle to bottom_notice.
     */
    data class Item(
        val id: String?,
        val comment: String?,
        val trip_time: String?,
        val order_place: String?,
        val ten_user_id: String?,
        val push_id: String?,
        val house_num: String?,
        val price: String?,
        val area_name: String?,
        val origin_price: String?,
        val status: String?,
        val ext_list: List<ItemExt>?,
        var discount_point: String? = null,// 会变化
        val is_special_discount: String? = null, // 是否参与特惠（1=是）
        val direct_buy_notice: String? = null, // 拼房审核文案（参与特惠时展示）
        val button_list: List<Button>? = null, // 拼房展示按钮
        val collect_fee_str: String? = null, // 收款方弹窗文案
        val is_show_alternate_btn: String? = null, // 是否展示拼房候补（1=展示0=不展示）
        val renter_budget: String? = null, // 预抽租客预算
        val will_earn_commission: String? = null, // 预计收益
        val house_position: String? = null, // 房源位置排序
        val view_house_person_num: String? = null, // 房源浏览人数

        val bottom_notice: String?// 房源描述

    ) {
        /** The hall preview's sample item (CluesFragment.ContentPreview) under its field names. */
        constructor(
            amount: String?, clueId: String?, clueNum: String?, identity: String?, mobile: String?, taskType: String?,
            webPostil: String?, webPostat: String?, positionName: String?, postTitle: String?, webCom: String?,
            webAddress: String?, exts: List<ItemExt>?
        ) : this(
            id = clueId, comment = webPostil, trip_time = webPostat, order_place = webCom, ten_user_id = identity,
            push_id = clueNum, house_num = null, price = amount, area_name = positionName, origin_price = amount,
            status = taskType, ext_list = exts, house_position = webAddress, bottom_notice = postTitle
        )
    }

    /**
     * A title/content pair used both for an item's ext_list and for the response's forty_day_data.
     * As a data class it compares by value.
     */
    data class ItemExt(
        val title: String?,
        val content: String?
    )

    /**
     * This is a plain class, not a data class, so two Buttons with equal fields are still unequal
     * and it has no copy(). Every field may be null.
     */
    class Button(
        val buy_type: String?, // 购买类型
        val amount_desc: String?, // 第一排文本
        val charge_desc: String?, // 第二排文本
        val bg_color: String?, // 背景颜色
        val tag: String? // 真实按钮文本
    )

    /**
     * Also a plain class, compared by reference. level_introduce_list may be null or empty, and
     * each entry is a LevelIntroduce section.
     */
    class LevelInfo(
        val level_image_url: String?, // 等级图标
        val level_desc: String?, // 等级文案
        val level_desc_highlight: String?, // 高亮展示文案
        val none_level_discount_content: String?, // 0级用户文案
        val level_introduce_list: List<LevelIntroduce>? // 等级说明文字
    )

    /**
     * One titled section whose content_list holds its text lines in list order. Both the title and
     * the list itself may be null.
     */
    class LevelIntroduce(
        val title: String?,
        val content_list: List<String>?
    )
}
