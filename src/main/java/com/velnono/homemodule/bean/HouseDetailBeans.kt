package com.velnono.homemodule.bean

/** A house's detail page: facts, photos and videos, location, and the flags that gate calling and media. */
class HouseDetailBean(
    var house_id: String? = null,
    /** The house's community: its Q&A page. */
    var subdistrict_id: String? = null,
    var sale_info: SaleInfo? = null,
    var base_info: BaseInfo? = null,
    var position: Position? = null,
    var house_room_type: String? = null,
    var direction: String? = null,
    var house_images: List<HouseImage> = emptyList(),
    var mediaLists: List<Media>? = null,
    var is_collect: String? = null,
    var need_return_info: String? = null,
    var vip_active_desc: String? = null,
    var not_call_tips: String? = null,
    var not_check_tips: String? = null,
    var check_photo_tips: String? = null,
    var is_member: String? = null,
    var house_managed_type: String? = null,
    var house_managed_mobile: String? = null,
    var lan_co_type: String? = null,
    /** The rental detail's title and monthly rent (yuan). */
    var house_title: String? = null,
    var title: String? = null,
    var month_rent: String? = null,
) {
    class SaleInfo(
        var sale_house_title: String? = null, var total_price: String? = null, var unit_price: String? = null,
        var floor_area: String? = null, var floor_text: String? = null, var listing_date: String? = null,
        var sub_year: String? = null, var is_elevator_text: String? = null,
    )

    class BaseInfo(var house_area: String? = null)

    class Position(
        var house_area: String? = null, var subdistrict_name: String? = null, var location_url: String? = null,
        var latNew: String? = null, var lonNew: String? = null,
        var subways: List<AroundBean> = emptyList(), var around: List<AroundBean> = emptyList(),
    ) {
        /** A line under the map: a subway station, a place around, or the area itself. */
        class AroundBean(var name: String? = null, var distance: String? = null)
    }

    /** One labelled fact; a red one is highlighted (the price). A module_url gates it behind VIP, action_type "2"
     *  offers to copy show_info, "3" shows the key location (show_info and photo). */
    class PropertysBean(var name: String? = null, var text: String? = null) {
        var module_url: String? = null
        var action_type: String? = null
        var show_info: String? = null
        var photo: String? = null
        private var red = false
        val isRed get() = red
        fun setRed(red: Boolean) { this.red = red }
    }

    class HouseImage(var photo_url: String = "")
    class HouseVideo(var video_cover_url: String? = null, var video_url: String? = null)
    class HouseVideoInfo(var videoUrl: String? = null, var appid: String = "0", var fileid: String? = null, var token: String? = null)

    /** A media group (e.g. 房源 / 小区): its videos come before its photos. */
    class Media(var typeText: String? = null, var mediaVideos: List<MediaVideo>? = null, var mediaPhotos: List<MediaPhoto>? = null)
    class MediaPhoto(var photoUrl: String? = null, var isSub: String? = null)
    class MediaVideo(var videoUrl: String? = null, var videoCoverUrl: String? = null)
}

/** Transcripts of the owner's earlier calls. */
class HouseTranslationCallResp(var list: List<Item>? = null) {
    class Item(var callTime: String? = null, var translationContent: String? = null)
}

/** The year-end red-envelope campaign page. */
class YearEndActivityBean(
    var redEnvelopeLevel: Int = 0, var redEnvelopeAmount: String? = null, var activityRule: String? = null,
    var faceAuth: String? = null, var authModuleUrl: String? = null, var list: List<ListBean>? = null,
) {
    private var isOpen: String? = null
    fun getIsOpen() = isOpen
    fun setIsOpen(open: String?) { isOpen = open }
    /** A landlord to call; isCall "1" once called. */
    class ListBean(var landlordUserId: String? = null, var landlordName: String? = null, var isCall: String? = null)
}

/** A house's media, facts and the agent card, to send to a renter. */
class HouseMediaListResp(var media_list: List<Media>? = null, var house_info_list: List<HouseInfo>? = null, var cgf_user_info: CgfUserInfo? = null, var propertys: List<HouseInfo>? = null) {
    class Media(var id: String? = null, var url: String? = null, var cover_url: String? = null, var type: String? = null, var media_id: String? = null, var is_video: String? = null)
    class HouseInfo(var id: String? = null, var text: String? = null, var module_url: String? = null, var default_check: String? = null)
    class CgfUserInfo(
        var nickname: String? = null, var close_send_user_card: String? = null, var send_user_card_pop: String? = null,
        var real_name: String? = null, var head_portrait: String? = null, var position: String? = null, var work_years: String? = null,
        var self_desc: String? = null, var eval_score: String? = null, var demand_cnt: String? = null, var eval_cnt: String? = null,
    ) : java.io.Serializable
}
