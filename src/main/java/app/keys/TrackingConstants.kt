package app.keys

/**
 * Event names and parameter keys for analytics tracking. The string values, some in Chinese, are
 * what gets recorded, so a constant can be renamed freely, but changing a value splits new data
 * from data already recorded under the old text. Because these are const val, each value is copied
 * into the code that uses it, so a changed value only reaches callers once they are recompiled.
 * Several keys repeat ones in TrackingParams with identical strings: channel, platformType,
 * device_id, android_cpu, is_login and city_id. Editing only one copy makes the two objects send
 * different keys for the same name. ONE_VALUE is the string "1", not a number.
 * HOUSE_SUITE_COUNT_KEY and ROOM_COUNT_KEY use Chinese text as parameter keys rather than as
 * values.
 */
object TrackingConstants {

    //-------------1、房东页拨打电话埋点通用key值-------------
    //拨打电话埋点
    const val CALL_MOBILE_EVENT = "landapp_callMobile"

    //拨打电话埋点板块
    //------1、房东-租约详情-联系租客点击
    const val CALL_CONTRACT_LANDLORD_EVENT = "拨打电话-租约详情联系租客"

    //------2、房东-租约详情-联系签约人点击
    const val CALL_CONTRACT_SIGNER_EVENT = "拨打电话-租约详情联系签约人"

    //------3、房东-租客未付账单详情-联系租客点击
    const val CALL_UNPAID_BILL_EVENT = "拨打电话-租客未付账单详情联系租客"

    //------4、房东-房东已收账单详情-联系租客点击
    const val CALL_RECEIVED_BILL_EVENT = "拨打电话-房东已收账单详情联系租客"

    //------5、房东端-首页-联系客服点击
    const val CALL_HOME_SERVICE_EVENT = "拨打电话-首页联系客服"

    //------6、房东端-个人中心-联系客服点击
    const val CALL_PROFILE_SERVICE_EVENT = "拨打电话-个人中心联系客服"

    //------7、房东-报修联系租客
    const val CALL_REPAIR_LANDLORD_EVENT = "拨打电话-报修联系租客"

    //------8、房东-续租租约详情-联系租客点击
    const val CALL_RENEWAL_LANDLORD_EVENT = "拨打电话-续租租约详情联系租客"

    //------9、房东-常见问题月付服务页-联系客服点击
    const val CALL_FAQ_MONTHLY_EVENT = "拨打电话-常见问题月付服务页联系客服"

    //------10、房东-常见问题租约信息页-联系客服点击
    const val CALL_FAQ_CONTRACT_EVENT = "拨打电话-常见问题租约信息页联系客服"

    //拨打电话埋点参数
    //参数名称(key)1
    const val OPERATION_TYPE_KEY = "operation_type"

    //参数值
    const val CALL_PHONE_VALUE = "拨打电话"

    //参数名称(key)2
    const val IS_RINGBELL_KEY = "is_ringbell"

    //--------2、房东切换机构埋点通用key值-------------
    //拨打电话埋点
    const val CALL_MOBILE_BUTTON_CLICK_EVENT = "landapp_callMobileButtonClick"

    //city_id 参数名称(key)
    const val CITY_ID_KEY = "city_id"

    //meterContract 按钮点击埋点
    const val METER_CONTRACT_BUTTON_CLICK_EVENT = "landapp_meterContractButtonClick"

    //------1、房东机构切换埋点
    const val COMPANY_CHANGE_EVENT = "landapp_companyChange"

    //------2、机构切换-首页 参数(value)
    const val COMPANY_SWITCH_HOME_VALUE = "机构切换-首页"

    //------3、机构切换-房源列表页 参数(value)
    const val COMPANY_SWITCH_SOURCE_LIST_VALUE = "机构切换-房源列表页"

    //------4、机构切换-租约列表页 参数(value)
    const val COMPANY_SWITCH_CONTRACT_LIST_VALUE = "机构切换-租约列表页"

    //----change_company_name 参数名称(key)
    const val CHANGE_COMPANY_NAME_KEY = "change_company_name"

    //----select_type 参数名称(key)
    const val SELECT_TYPE_KEY = "select_type"

    //----房源套数：参数1 参数名称(key)
    const val HOUSE_SUITE_COUNT_KEY = "房源套数"

    //----房间间数：参数2 参数名称(key)
    const val ROOM_COUNT_KEY = "房间间数"

    //页面退出埋点
    const val PAGE_EXIT_EVENT = "landapp_pageExit"

    //landlord_exit_page_title 参数名称(key)
    const val LANDLORD_EXIT_PAGE_TITLE_KEY = "landlord_exit_page_title"

    //页面名称 常见问题-月付服务
    const val FAQ_MONTHLY_SERVICE_TITLE = "常见问题-月付服务"

    //APP 激活埋点
    const val APP_INSTALL_EVENT = "AppInstall"

    //页面名称 常见问题-租约信息
    const val FAQ_CONTRACT_INFO_TITLE = "常见问题-租约信息"

    //page_title 参数名称(key)
    const val PAGE_TITLE_KEY = "page_title"

    //lan_user_id 参数名称(key)
    const val LAN_USER_ID_KEY = "lan_user_id"

    //android_cpu 参数名称(key)
    const val ANDROID_CPU_KEY = "android_cpu"

    //device_id 参数名称(key)
    const val DEVICE_ID_KEY = "device_id"

    //project_role 参数名称(key)
    const val PROJECT_ROLE_KEY = "project_role"

    //project_role 参数值
    const val LANDLORD_ROLE_VALUE = "房东"

    //催款埋点
    const val PRESS_FOR_MONEY_EVENT = "landapp_pressForMoney"

    //页面退出停留时长
    const val PAGE_EXIT_STAY_TIME_KEY = "pageExitStayTime"

    //presstype_value 参数名称(key)
    const val PRESS_TYPE_VALUE_KEY = "presstype_value"

    //微信 参数值
    const val WECHAT_VALUE = "微信"

    //platformType
    const val PLATFORM_TYPE_KEY = "platformType"

    //platformType 参数值
    const val ANDROID_VALUE = "Android"

    //短信 参数值
    const val SMS_VALUE = "短信"

    //电话 参数值
    const val PHONE_VALUE = "电话"

    //IS_LOGIN_KEY 参数名称(key)
    const val IS_LOGIN_KEY = "is_login"

    //bill_all_id 参数名称(key)
    const val BILL_ALL_ID_KEY = "bill_all_id"

    //new_project_name 参数名称(key)
    const val NEW_PROJECT_NAME_KEY = "new_project_name"

    //参数值 1
    const val ONE_VALUE = "1"

    //channel 参数名称(key)
    const val CHANNEL_KEY = "channel"

    //key值统一以 lan_ 开头，co为company的缩写
    //lan_co_name：公司名称
    const val COMPANY_NAME_KEY = "lan_co_name"

    //lan_co_id：公司id
    const val COMPANY_ID_KEY = "lan_co_id"

    //lan_co_grade：公司等级
    const val COMPANY_GRADE_KEY = "lan_co_grade"

    //lan_workstation_name：所属工作站名称
    const val WORKSTATION_NAME_KEY = "lan_workstation_name"

    //lan_plate_name：所属板块名称
    const val PLATE_NAME_KEY = "lan_plate_name"

    //lan_co_type：公司类型
    const val COMPANY_TYPE_KEY = "lan_co_type"

    //lan_co_status：公司状态
    const val COMPANY_STATUS_KEY = "lan_co_status"

    //房东入口 参数名称(key)
    const val LANDLORD_ENTRANCE_KEY = "landlord_entrance"

    //   页面退出-我的账单列表页
    const val MY_BILL_LIST_EXIT_EVENT = "landapp_myBillListExit"

    //我的账单 value
    const val MY_BILL_VALUE = "我的账单"
}
