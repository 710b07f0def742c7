package com.velnono.trace.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One page of my call records. */
class CallRecordEntity(var list: List<RecordEntity>? = null) {
    class RecordEntity(
        var call_id: String? = null,
        var house_id: String? = null,
        var house_status: String? = null,
        var not_show: String? = null,
        var sale_info: SaleInfo? = null,
        var vip_hide_text: String? = null,
        var title: String? = null,
        var create_time: String? = null,
        var call_comment: String? = null,
        var is_answer_record: String? = null,
        var is_connect: String? = null
    ) : MultiItemEntity {
        override fun getItemType(): Int = 0x0001
    }

    class SaleInfo(var isSale: String? = null)
}

/** The "clear rented houses" row at the end of a list. */
class CollectClearRecordEntity : MultiItemEntity {
    override fun getItemType(): Int = 0x0002
}

/** My followed locations. */
class FocusLocationEntity(var total: String? = null, var care_list: List<FocusLocationItemEntity>? = null) {
    /** One followed location: areas or stations, rent range, whole/shared, rooms. */
    class FocusLocationItemEntity(
        var id: String? = null,
        var care_time: String? = null,
        var number: String? = null,
        var area_list: List<AreaItem>? = null,
        var start_price: String? = null,
        var end_price: String? = null,
        var hire_way: String? = null,
        var house_type: String? = null
    )

    class AreaItem(var area_id: String? = null, var title: String? = null)
}

/** App402/House/collectHouseList: the collected (or, with house_status 1, rented) houses of one page. */
class CollectHouseEntity(var collect_list: List<com.velnono.homemodule.bean.HouseResBean>? = null)

/** App402/House/careConditionsHouseList: one followed location, its house count and one page of its houses. */
class FocusLocationDetailEntity(
    var care_info: FocusLocationEntity.FocusLocationItemEntity? = null,
    var house_count: String? = null,
    var house_list: List<com.velnono.homemodule.bean.HouseResBean>? = null
)
