/*
 * Holds compile-time string constants used as keys or action names, plus a few values that aren't
 * keys: CODE_S, CODE_P, TWO, TEN, PHONE_NUMBER, PROMPT_TEXT and MINI_PROGRAM_URL. The object has
 * no state and no methods. Kotlin inlines each const val into its callers at compile time, so a
 * changed value takes effect only where callers are rebuilt. Anything already stored or sent under
 * the old string will no longer match. Several names also appear in ExtraKeys with a different
 * string, so the writer and the reader of a value must take the constant from the same object.
 */
package app.keys

object BroadcastKeys {
    const val SHOW_PRICE = "show_price"


    /**
     * The value is "subdistrict_name", while ExtraKeys.SUBDISTRICT_NAME is "subdistrictName", so
     * the two constants never address the same entry.
     */
    const val SUBDISTRICT_ID = "subdistrict_id"
    const val SUBDISTRICT_NAME = "subdistrict_name"

    const val CITY_CHANGE = "city_change"

    const val TYPE = "type"
    const val SOURCE = "source"

    /**
     * The stored string is spelled "tab_postion". Anything that matches the raw string must use
     * that spelling, and correcting it here would stop it matching values already keyed the old
     * way.
     */
    const val TAB_POSITION = "tab_postion"

    /**
     * LATITUDE/LONGITUDE, LAT/LON and LOCATED_LAT/LOCATED_LON are six distinct strings, so a value
     * put under one pair can't be read with another.
     */
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"

    const val RECORD_ID = "record_id"

    const val AGREE_PROTOCOL = "agree_protocol"

    const val VIP_PACKAGE_ID = "vip_package_id"

    const val PHOTO_IDS = "photo_ids"

    const val CURRENT_PHOTO_POSITION = "current_photo_position"


    const val CONNECT_TAG = "connect_tag"

    const val IS_SHOW_USER_VIP = "is_show_user_vip"

    /***
     * 用户登录标识
     */
    const val LOGIN_IN = "login_in"

    /**
     * 切换关于房源的所有页面
     */
    const val SWITCH_MAIN_FRAGMENT = "switch_main_fragemnt"

    /**
     * 切换游客模式的所有页面
     */
    const val SWITCH_TOURISTS_FRAGMENT = "switch_tourists_fragemnt"

    /**
     * 切换关于我的消息的所有页面
     */
    const val SWITCH_MESSAGE_FRAGMENT = "switch_message_fragemnt"

    /**
     * 切换关于发现的所有页面
     */
    const val SWITCH_TOPIC_FRAGMENT = "switch_topic_fragemnt"

    /**
     * 切换关于我的的所有页面
     */
    const val SWITCH_MINE_FRAGMENT = "switch_mine_fragemnt"

    /**
     * 切换关于线索
     */
    const val SWITCH_TRACE_FRAGMENT = "switch_trace_fragemnt"

    /**
     * 切换关于线索首页内部的item
     */
    const val SWITCH_TRACE_POSITION = "switch_trace_position"

    /**
     * 刷新租客列表
     */
    const val REFRESH_GET_GUEST_LIST = "refresh_get_guest_list"

    /**
     * 关闭线索页面
     */
    const val CLOSE_CLUE = "close_clue"

    /**
     * 支付成功
     */
    const val PAY_SUCC = "pay_succ"

    /***
     * 登出
     */
    const val LOGIN_OUT = "login_out"
    /**
     * Unlike LOGIN_OUT ("login_out"), this value is camelCase ("forceLogout"), so the two are
     * separate keys and a check for one never matches the other.
     */
    const val FORCE_LOGOUT = "forceLogout"

    const val NEED_RETURN_INFO = "need_return_info"

    /**
     * The value keeps the spelling "refesh_data", and only that exact string matches.
     */
    const val REFESH_DATA = "refesh_data"

    const val CALL_ID = "call_id"

    const val CALL_OUT = "call_out"

    /**
     * 隐藏自己发布的房源
     */
    const val HIDE_PUBLISH_HOUSE = "hide_publish_house"
    /**
     * HIDE_HOUSE ("hideHouse") is a different string from HIDE_PUBLISH_HOUSE, so each must be sent
     * and received with its own constant.
     */
    const val HIDE_HOUSE = "hideHouse"

    /***
     * 切换子区域
     */
    const val CHILD_SEL_POSITION = "child_sel_position"

    const val PUSH_CLUES_AUTH = "push_clues_auth"

    /**
     * CODE_S and CODE_P hold the bare strings "S" and "P" rather than snake_case keys, so they
     * equal any other value that happens to be "S" or "P".
     */
    const val CODE_S = "S"
    const val CODE_P = "P"

    const val REFRESH_CLUE_INDEX_NUM = "refresh_clue_index_num"

    /**
     * The value is "house_id", while ExtraKeys.HOUSE_ID is "houseId". Pick the object that the
     * reading side uses, or the lookup finds nothing.
     */
    const val HOUSE_ID = "house_id"

    const val CALL_TYPE = "call_type"

    /***
     * 传递网址
     */
    const val WEB_URL = "web_url"

    /**
     * 隐藏角标
     */
    const val HIDE_RONG_UNREAD_MESSAGE = "hide_rong_unread_message"

    /**
     * 显示角标
     */
    const val SHOW_RONG_UNREAD_MESSAGE = "show_rong_unread_message"

    /**
     * 跳转登录页参数
     */
    const val NEED_LOGIN = "need_login"
    /**
     * This is the same string as ExtraKeys.NEXT_PAGE_PATH, so either constant reads a value stored
     * with the other.
     */
    const val NEXT_PAGE_PATH = "next_page_path"

    const val CITY_ID = "city_id"
    const val CITY_NAME = "city_name"

    /***
     * 订单id
     */
    const val ORDER_ID = "order_id"
    const val COUPON_ID = "coupon_id"

    /**
     * 手机号
     * */
    const val MOBILE = "mobile"
    const val PHONE_NUMBER = "10000000000"

    /***
     * 预约看房带获取的数据
     */
    const val APPOINTMENT_STATUS = "appointment_status"
    const val APPOINTMENT_ID = "appointment_id"
    const val APPOINTMENT_TIME = "appointment_time"

    const val ORDER_HOUSE_DIALOG_INFO = "order_house_dialog_info"

    const val IS_SHOW_TOPIC_MASK = "is_show_topic_mask"

    const val CLUE_MEAN_TYPE = "clue_mean_type"
    const val HOUSE_COMMENT = "house_comment"
    /**
     * The value is "house_status", whereas ExtraKeys.HOUSE_STATUS is "houseStatus", so the two are
     * not interchangeable.
     */
    const val HOUSE_STATUS = "house_status"

    const val CLEAR_RENTED_HOUSE = "clear_rented_house"
    const val COLLECT_HOUSE = "collect_house"

    /**
     * VERSION, FROM and ENTRANCE below carry the same strings as their ExtraKeys namesakes, so
     * mixing the objects for these three still matches.
     */
    const val VERSION = "version"
    const val REFRESH_AUTH_STATUS = "refresh_auth_status"
    const val REFRESH_SIGN_CONTRACT_STATUS = "refresh_sign_contract_status"
    const val CHARGE_AGAIN = "charge_again"
    const val FROM = "from"
    const val ENTRANCE = "entrance"

    const val IS_FIRST_LOGIN = "is_first_login"
    const val SHOW_CHARGE = "show_charge"
    const val POSITION_INFO = "position_info"
    const val REFRESH_PUSH_CLUE_LIST = "refresh_push_clue_list"
    const val POSITION = "position"

    const val CURRENT_CITY_INFO = "current_city_info"

    const val SUBWAY_IDS = "subway_ids"
    const val NEW_SUBWAY_VERSION = "new_subway_version"
    const val AREA_IDS = "area_ids"
    const val NEW_AREA_VERSION = "new_area_version"


    const val SHARE_TIKTOK_VIDEO_CACHE = "share_tiktok_video_cache"       //分享抖音视频时保存该视频

    const val REFRESH_TOPIC_LIST = "refresh_topic_list"       //刷新发现列表

    const val PIC_TASK = "pic_task"

    const val PHOTO_TASK = "photo_task"

    const val OBSERVER_PHOTO_TASK = "observer_photo_task"
    const val OBSERVER_PHOTO_TASK_CLOSE_DETAIL_PAGE = "observer_photo_task_close_detail_page"

    /**
     * TWO and TEN are Int constants, not strings. Each use is inlined, so editing them changes
     * every caller's number on its next build.
     */
    const val TWO = 2
    const val TEN = 10


    const val MODULE_SOURCE = "module_source"

    const val REFRESH_PUBLISH_INQUIRY_HOUSE = "refresh_publish_inquiry_house"
    const val REFRESH_LOCATION_FRAGMENT = "refresh_location_fragment"
    const val REFRESH_LOCATION_DETAIL = "refresh_location_detail"

    /**
     * PROMPT_TEXT is user-facing Chinese text, not a key. Editing it changes displayed wording,
     * not any key match.
     */
    const val PROMPT_TEXT = "您想住在哪儿？"

    const val CITY_LIST = "city_list"

    const val OSS_CONFIG_DATA = "oss_config_data"

    const val SEARCH_CUSTOMER = "search_customer"

    const val CITY_LIST_DATA = "city_list_data"  //城市列表数据

    const val IS_PAY_ORIGIN_PRICE = "is_pay_origin_price" //是否原价支付

    const val USER_INFO = "user_info"
    const val PRE_ACCESS_USER_INFO = "pre_access_user_info" // 将要接客的 user 信息
    const val HAS_SHOW_COUPON_DIALOG = "has_show_coupon_dialog"
    const val KEYWORD = "keyword"

    const val HOUSE_INFO = "house_info"

    /**
     * MINI_PROGRAM_URL is a whole URI with two query parameters baked in, not a key. Its
     * parameters can't vary per call without building a new string.
     */
    const val MINI_PROGRAM_URL = "WXMiniProgram://miniProgram?miniProgramUserName=YOUR_MINI_PROGRAM_ID&miniProgramPath=pages/clue/clue"

    const val CHOICE_BUSINESS_DISTRICT_TAG = "choice_business_district_tag"

    const val RENTER_ORDER_ID = "renter_order_id"

    const val SEARCH_HISTORY_DATA = "search_history_data"

    /**
     * 刷新消息页面
     */
    const val REFRESH_MESSAGE_FRAGMENT = "refresh_message_fragemnt"

    const val HAS_SHOW_AGREEMENT = "has_show_agreement"

    const val PUSH_USER_MOBILE = "push_user_mobile"
    const val PAY_METHOD = "pay_method"
    const val ALI_PAY_STATUS = "ali_pay_status"

    const val SHOW_SHARE_HOUSE_DIALOG = "show_share_house_dialog"
    const val SHOW_PUBLISH_PIC_TIP = "show_publish_pic_tip"
    const val LAT = "lat"
    const val LON = "lon"
    const val LOCATION_URL_TYPE = "location_url_type"
    const val ON_ROB_PUSH = "on_rob_push"
    /**
     * The value is camelCase ("onGetPopStatus"), unlike the snake_case values around it, so a
     * caller must match that exact case.
     */
    const val ON_GET_POP_STATUS = "onGetPopStatus"
    const val REFRESH_EXPAND_FRAGMENT = "refresh_expand_fragment"
    const val REFRESH_TASK_CENTER = "refresh_task_center"
    const val SHOW_SUBDISTRICT = "show_subdistrict"
    const val LOCATED_LAT = "located_lat"
    const val LOCATED_LON = "located_lon"
    const val REFRESH_PROFIT_RATE_TYPE = "refresh_profit_rate_type"
    const val IMAGE_URL = "image_url"
    const val SHOW_PUBLISH_COMMISSION_TIP = "show_publish_commission_tip"
    const val AREA_TYPE = "area_type"
    const val PRIVATE_SETTING_RECOMMEND = "private_setting_recommend"
    const val PRIVATE_SETTING_MESSAGE = "private_setting_message"
    const val REFRESH_TOP_CLUES = "refresh_top_clues"
    const val CALL_COMMENT = "call_comment"
    const val HOUSE_BROWSER_DATA = "house_browser_data"
    const val CARE_ID = "care_id"

    const val REFRESH_MY_TOPIC = "refresh_my_topic"
    const val PRIVIVIO_CLOSE = "privivio_close"

    const val AREA_RECORD_ID = "area_record_id"

    /**
     * The last keys in the object. A new key added here must not reuse an existing value, because
     * two constants with one string read and overwrite the same entry.
     */
    const val QUESTION_TYPE = "question_type"
    const val QUESTION_DESC = "question_desc"
    const val DISTANCE = "distance"
}
