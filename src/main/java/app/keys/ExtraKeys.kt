/*
 * Holds compile-time string key constants, mostly camelCase, with some snake_case and two
 * upper-case values (BILL_DETAIL, BILL_ALL_ID). It has no state or methods, and each value must be
 * matched exactly by whatever reads it. TYPE, FROM, ENTRANCE, VERSION and NEXT_PAGE_PATH carry the
 * same strings as in BroadcastKeys, so either object's constant works for those. HOUSE_ID,
 * HOUSE_STATUS and SUBDISTRICT_NAME use different strings there, so mixing objects for them finds
 * nothing.
 */
package app.keys

object ExtraKeys {
    const val TITLE = "title"
    /**
     * The value is spelled "switch_fragemnt", the same spelling the BroadcastKeys switch values
     * use, and only that exact string matches.
     */
    const val SWITCH_FRAGMENT = "switch_fragemnt"

    //房源id
    const val HOUSE_ID = "houseId"
    const val INSTALMENT_ID = "instalmentId" // 账单分期详情 id
    const val SUBLET_ID = "subletId" // 转租详情 id
    const val GOODS_ID = "goodsId" // 商品的id
    const val BILL_DETAIL = "BILL_DETAIL"  //账单详情
    const val BILL_ID = "billId"  //账单id
    const val SUBDISTRICT = "subdistrict" //选择商圈
    const val PAY_WAY = "payWay" //支付方式
    const val BILL_TYPE = "billType"  //账单类型
    /**
     * BILL_DETAIL and BILL_ALL_ID have upper-case values equal to their names. That makes
     * "BILL_ALL_ID" and billId ("billId") separate keys, even though both are labelled as a bill
     * id.
     */
    const val BILL_ALL_ID = "BILL_ALL_ID"  //账单 id
    const val MONTH_RENT = "monthRent"  //月租
    const val BRAND_ID = "brandId"
    const val BRAND_NAME = "brandName"

    const val REAL_PHONE_NUMBER = "real_phone_number"
    const val SEARCH_CONTENT = "searchContent"
    const val USER_MOBILE = "userMobile" //用户手机号

    const val CONTRACT_ID = "contractId" // 合同id
    const val HOUSE_STATUS = "houseStatus"

    const val APPEAL_ID = "appealId"

    const val IOUS_NO = "iousNo"  //借据编号
    const val INTRODUCE_TYPE = "introduceType"
    const val LANDLORD_ENTRANCE = "landlord_entrance"

    const val CURRENT_INDEX = "currentIndex"
    const val CAN_LOAD_MORE = "canLoadMore"

    const val TICKET_ID = "ticketId"
    const val FEE_CONFIG_ID = "feeConfigId"
    const val FEE_CONFIG_FEES = "feeConfigFees"
    const val FILTER_TYPE = "filterType"

    /**
     * TYPE, ENTRANCE and DATA are short generic strings, so any other key with the same text would
     * address the same entry.
     */
    const val TYPE = "type"
    const val ENTRANCE = "entrance"
    const val IS_EDIT = "isEdit"
    const val DATA = "data"

    const val RENTER = "renter"
    const val CALL_ENTRANCE = "call_entrance" // 拨打电话入口
    const val MARKER = "marker"
    const val CALL_ROLE = "call_role" // 拨打电话身份

    /**
     * These three use snake_case values, unlike most keys in this object, so a camelCase spelling
     * won't find them.
     */
    const val RENTER_USER_ID = "renter_user_id"
    const val RENTER_USER_NAME = "renter_user_name"
    const val LAND_USER_ID = "land_user_id"

    const val CONTRACT_DETAIL = "contractDetail"

    const val FROM = "from"

    const val ROOM = "room"
    const val START_DATE = "start_date"
    const val END_DATE = "end_date"
    const val SEARCH_TYPE = "searchType"

    const val EDITABLE = "editable"

    const val HOUSE_LOCK_ID = "house_lock_id"

    const val IS_ACCURATE = "isAccurate"

    const val HEAD_ID = "headId"
    const val HOLD_TYPE = "holdType"
    const val HANDLE_TYPE = "handleType"

    const val IS_SINGLE_PAY = "isSinglePay"  //是否单独支付
    const val REPAIR_ID = "repairId"

    const val CHECKED_ID = "checkedId"

    const val PUSH_ID = "pushId"

    const val VERSION = "version"
    const val CONTENT = "content"

    const val PHOTOS = "photos"
    const val CAN_NOT_SHOW = "can_not_show"
    const val CO_ID = "coId"
    const val METER_ID = "meterId"
    const val SERVICE_NAME = "serviceName"  //服务名称
    const val SERVICE_ID = "serviceId"
    const val SERVICE_UNIT_PRICE = "serviceUnitPrice"  //单价(元)
    const val CHECK_PHOTO_COUNT = "checkPhotoCount"

    const val ELASTIC_FRAME = "elastic_frame"
    const val HIRE_WAY = "hireWay"

    /**
     * MAX_SIZE, MIN_SIZE and the two PSW_LEN keys are only key names. No limit values are defined
     * here.
     */
    const val MAX_SIZE = "max_size"
    const val MIN_SIZE = "min_size"
    const val PSW_LEN_MIN = "psw_len_min"
    const val PSW_LEN_MAX = "psw_len_max"
    /**
     * NEXT_PAGE_PATH equals BroadcastKeys.NEXT_PAGE_PATH. NEXT_PAGE_EXTRAS has no counterpart
     * there.
     */
    const val NEXT_PAGE_PATH = "next_page_path"
    const val NEXT_PAGE_EXTRAS = "next_page_extras"
    const val URL = "url"    //web view 链接
    const val HINT = "hint"
    const val URL_SCHEME = "urlScheme"

    const val CHOOSE_DATE = "choose_date"  //选择日期

    const val WEBVIEW_TYPE = "webviewType"  //启动哪一个web类型

    const val IS_HIDE_SIGN_SUCC = "is_hide_sign_succ"

    const val LEASE_LOAN = "lease_loan"
    const val DECORATION_LOAN = "decoration_loan"

    const val CHOOSE_START = "choose_start"

    const val HAS_SIGN = "has_sign"

    const val MESSAGE_ID = "messageId"
    const val MESSAGE = "message"

    const val BEST_PROTOCOL = "best_protocol"

    const val PDF_URL = "pdf_url"

    const val SHOW_READ_VALUE = "show_read_value"

    const val DISPLAY_TYPE = "display_type"

    const val TO_TRANSFER_CO_ID = "to_transfer_co_id"

    //子区域
    const val SUBDISTRICT_NAME = "subdistrictName"
    /**
     * Both subdistrict keys here are camelCase, while BroadcastKeys.SUBDISTRICT_NAME is
     * "subdistrict_name", so the two objects' subdistrict names don't match.
     */
    const val SUBDISTRICT_ADDRESS = "subdistrictAddress"

    const val FAIL_CONTENT = "fail_content"
    const val LAST_ENTRANCE = "last_entrance"

    const val AMOUNT = "amount"

    const val SHOW_BACK = "showBack"

    const val HMTOL = "hmtol"

    const val DETAIL_ADDRESS = "detailAddress"

    const val PLACE_HOLDER = "placeHolder"

    /**
     * The last key in the object. Keep every value unique here, or two names will address one
     * entry.
     */
    const val SORT_WAY = "sortWay"
}
