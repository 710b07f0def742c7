package com.velnono.homemodule.bean

/** A free-membership entry: its card image and the QR / enterprise-WeChat link behind it. */
class DoTask(var title: String? = null, var content: String? = null, var icon_url: String? = null, var qr_code: String? = null, var qy_wechat: String? = null)

class PublishHouse(var title: String? = null, var content: String? = null, var icon_url: String? = null, var qr_code: String? = null, var qy_wechat: String? = null)

/** One answered FAQ of a house. */
class HouseFaqInfo(var nickname: String? = null, var head_img: String? = null, var problem: String? = null, var answer: String? = null, var create_day: String? = null)

/** The VIP draw result popup: texts with their highlights and the button target. */
@kotlinx.parcelize.Parcelize
class VipLotteryPopContentBean(
    var title: String? = null, var content: String? = null, var content_highlight: String? = null,
    var invalid_content: String? = null, var invalid_content_highlight: String? = null,
    var btn_content: String? = null, var btn_module_url: String? = null, var image_url: String? = null,
    var use_vip_now: String? = null,
) : android.os.Parcelable

/** One property line of a WeChat note; selected lines are copied. */
class NoteItem(var id: String? = null, var type: String? = null, var title: String? = null, var text: String? = null, var isSelected: Boolean = false)

/** The note's videos, house photos and community photos. */
class MediaObj(var video_list: List<NoteVideo>? = null, var house_photo_list: List<NotePhoto>? = null, var sub_photo_list: List<NotePhoto>? = null)

class NoteVideo(var video_id: String? = null, var video_cover_url: String? = null, var video_url: String? = null, var down_url: String? = null)

class NotePhoto(var id: String? = null, var photo_url: String? = null)
