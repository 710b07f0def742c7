/*
 * Describes one popup, with its text, button, image and link fields as strings plus an optional
 * HouseResBean, and passes between Android components as a Parcelable. The secondary constructor
 * reads fields in the same order that writeToParcel writes them, and CREATOR rebuilds instances
 * through that constructor. Changing the order on one side without the other shifts every later
 * field.
 */
package com.velnono.homemodule.bean

import android.os.Parcel
import android.os.Parcelable

class HomePopupItemEntity() : Parcelable {
    var need_list: ArrayList<String>? = null
    var roll_list: ArrayList<String>? = null //滚动消息使用
    var title: String? = null//标题
    var content: String? = null//内容
    var cancel_button_title: String? = null//取消按钮文字
    var cancel_module_url: String? = null//取消按钮方向
    var confirm_button_title: String? = null//确定按钮文字
    var confirm_module_url: String? = null//确定按钮方向
    var show_close_button: String? = null//是否显示关闭按钮
    var image_url: String? = null//弹窗图片
    var image_module_url: String? = null//弹窗图片方向
    var popup_type: String? = null
    var popup_rate: String? = null//弹窗概率
    var alert_id: String? = null
    var is_new_user_pop: String? = null
    var long_press_module_url: String? = null //弹窗长按指向
    var house_info: HouseResBean? = null // 房源详情
    var appointment_id: String? = null// 随心约Id
    var service_phone: String? = null//随心约电话
    var click_content_not_dismiss_alert: String? = null// 点击后不消失

    /**
     * Reads by position: house_info sits between long_press_module_url and appointment_id, so a
     * new field must take the same slot here and in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        content = parcel.readString()
        cancel_button_title = parcel.readString()
        cancel_module_url = parcel.readString()
        confirm_button_title = parcel.readString()
        confirm_module_url = parcel.readString()
        show_close_button = parcel.readString()
        image_url = parcel.readString()
        image_module_url = parcel.readString()
        popup_type = parcel.readString()
        popup_rate = parcel.readString()
        alert_id = parcel.readString()
        is_new_user_pop = parcel.readString()
        long_press_module_url = parcel.readString()
        // Uses HouseResBean's class loader so the nested Parcelable class can be resolved when
        // unmarshalled.
        house_info = parcel.readParcelable(HouseResBean::class.java.classLoader)
        appointment_id = parcel.readString()
        service_phone = parcel.readString()
        click_content_not_dismiss_alert = parcel.readString()
    }

    /**
     * A null house_info is written as a null marker and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(cancel_button_title)
        parcel.writeString(cancel_module_url)
        parcel.writeString(confirm_button_title)
        parcel.writeString(confirm_module_url)
        parcel.writeString(show_close_button)
        parcel.writeString(image_url)
        parcel.writeString(image_module_url)
        parcel.writeString(popup_type)
        parcel.writeString(popup_rate)
        parcel.writeString(alert_id)
        parcel.writeString(is_new_user_pop)
        parcel.writeString(long_press_module_url)
        parcel.writeParcelable(house_info, flags)
        parcel.writeString(appointment_id)
        parcel.writeString(service_phone)
        parcel.writeString(click_content_not_dismiss_alert)
    }

    override fun describeContents(): Int {
        // Zero, since no file descriptors are written.
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the required static creator field.
     */
    companion object CREATOR : Parcelable.Creator<HomePopupItemEntity> {
        override fun createFromParcel(parcel: Parcel): HomePopupItemEntity {
            return HomePopupItemEntity(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<HomePopupItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
