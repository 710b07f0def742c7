/*
 * Holds string names of tracking-event parameters and common public properties as compile-time
 * constants.
 */
package app.keys

object TrackingParams {
    //事件参数名常量
    const val TITLE_PARAM_KEY = "\$title"
    const val HOUSE_ID_PARAM_KEY = "\$house_id"

    const val ENTRANCE_KEY = "entrance"
    const val PRESET_PARAMETERS_KEY ="preset_parameters"
    const val PUBLIC_PARAMETERS_KEY ="public_parameters"
    const val PERMISSION_TYPE_KEY ="permission_type"
    const val IS_OPEN_KEY ="is_open"

    //公共属性
    const val CHANNEL_KEY = "channel"
    const val PLATFORM_TYPE_KEY = "platformType"
    const val GPS_CITY_KEY = "gps_city"
    const val DEVICE_ID_KEY = "device_id"
    const val ANDROID_CPU_KEY = "android_cpu"
    const val IS_LOGIN_KEY = "is_login"
    const val CITY_CODE_KEY = "city_code"
    const val CITY_NAME_KEY = "city_name"
    const val CITY_ID_KEY = "city_id"
    const val USER_ID_KEY = "user_id"
    const val BLT_USER_ID_KEY = "blt_user_id"
}
