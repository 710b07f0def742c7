package com.velnono.homemodule.bean

import com.velnono.base.greendao.Area
import com.velnono.base.greendao.Sub

/** One points-exchange record. */
class ExchangeRecord(
    var title: String? = null, var check_status_desc: String? = null, var desc: String? = null,
    var exchange_time: String? = null, var memo: String? = null, var is_show_jump_withdrawal: String? = null,
)

class ExchangeRecordList(private val list: List<ExchangeRecord>? = null) {
    fun getList() = list
}

/** One of my house questions in the FAQ list. */
class HouseFaqListInfo(
    var title: String? = null, var answer: String? = null, var create_day: String? = null,
    var house_id: String? = null, var is_rent: String? = null, var is_jump: String? = null, var task_id: String = "",
)

class HouseFaqListData(var list: List<HouseFaqListInfo>? = null)

/** A selectable FAQ option of the VIP question sheet. */
class HouseFaqOptionInfo(var id: String? = null, var title: String? = null, var selected: Boolean = false)

class HouseFaqOptionData(var list: List<HouseFaqOptionInfo>? = null)

class LandMobile(var land_mobile: String? = null)

class YearEndActivityLandlordMobileBean(var mobile: String? = null)

/** The server's home flags: "1" marks a test city / hides the online-service popup. */
class PopStatusResp(private val is_test_city: String? = null, private val is_allow_add_online_service_pop: String? = null) {
    fun isTestCity() = is_test_city
    fun isAllowAddOnlineServicePop() = is_allow_add_online_service_pop
}

/** The city's areas and subway lines with their data versions. */
class SubwayAndAreaList(
    private val area_list: List<Area>? = null, private val subway_list: List<Sub>? = null,
    private val area_version: String? = null, private val subway_version: String? = null,
) {
    fun getAreaList() = area_list
    fun getSubwayList() = subway_list
    fun getAreaVersion() = area_version
    fun getSubwayVersion() = subway_version
}

/** One page of the houses of the communities shown on the map. */
class MapSearchHouseListBean(private val list: List<HouseResBean>? = null) {
    fun getHouseList() = list
}

class OtherHouseList(var houseResBeanList: List<HouseResBean>? = null)

/** A packed house media bundle with the mini-program card to share it. */
class SaveHousePackageBean(var share_info: MiniShareInfo? = null)

/** A WeChat mini-program card. */
class MiniShareInfo(
    var title: String? = null, var desc: String? = null, var hd_image_url: String? = null,
    var mini_program_type: String? = null, var user_name: String? = null, var path: String? = null,
)

/** Head of the photo-survey page: rules, counts and the exchange entries. */
class SurveyHeadDes(
    var exchange_list: List<SurveyExchange>? = null, var survey_send_number: String? = null,
    var survey_send_number_cash: String? = null, var rule_str: String? = null,
    var send_house_url: String? = null, var area: String? = null,
)

/** One reward entry of the survey page, by type. */
class SurveyExchange(var type: String? = null, var title: String? = null, var content: String? = null, var alert_notice: String? = null)

/** Reply of the check before saving a house's photos: tips block the save. */
class UserCheckHouseResp(var tips: String? = null, var qr_code_url: String? = null)

class CgfLandImResp(var im_uid: String? = null)
class FeedbackTypeInfo(var list: List<CommonTypeItem>? = null)
class CommonTypeItem(var id: String? = null, var title: String? = null)
/** Whether the agent may ask the landlord: members get the FAQ notice (status "3": they may ask) with its texts. */
class HouseFaqVip(
    var is_vip: String? = null, var module_url: String? = null, var status: String? = null, var title: String? = null,
    var star_problem_tips: String? = null, var contents: List<Contents>? = null,
)
class HousePopInfoResp(var content: String? = null)
/** The map search's answer for a circle: the communities' marks (HouseSearchResult) and, for the map list, houses. */
class MapDetailBean(var list: List<HouseResBean>? = null) : search.HouseSearchResult()
class MobileEntity(var mobile: String? = null)
class OtherRoomHouseList(var list: List<HouseResBean>? = null)
class SurveyHouseListData(var list: List<SurveyHouse>? = null)
class SurveyTaskListData(var list: List<SurveyTask>? = null)

/** A tag of a survey house, with its colours. */
class LableInfo(var text: String? = null, var bg_color: String? = null, var text_color: String? = null)

/** A house waiting to be photographed (待拍房源); mask_house "1": members grab it first. */
open class SurveyHouse(
    var id: String? = null, var house_id: String? = null, var subdistrict_name: String? = null, var month_rent: String? = null,
    var house_address: String? = null, var area_address: String? = null, var subway_address: String? = null,
    var mask_house: String? = null, var publish_time: String? = null, var lable_info: List<LableInfo>? = null,
)

/** A grabbed (status 1) or submitted (status 2) photo task: deadlines in epoch seconds; audit 0 pending, 1 passed, 2 failed. */
class SurveyTask(
    var expire_time: String? = null, var repeat_expire_time: String? = null, var audit_status: String? = null, var audit_msg: String = "",
) : SurveyHouse()

/** One paragraph of the FAQ notice; its atts are the parts shown in red. */
@kotlinx.parcelize.Parcelize
class Contents(var content: String? = null, var atts: List<String> = emptyList()) : android.os.Parcelable
