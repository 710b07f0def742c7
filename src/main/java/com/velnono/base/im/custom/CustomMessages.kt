package com.velnono.base.im.custom

import app.common.JsonUtils
import io.rong.imlib.model.MessageContent

/** The app's own IM message bodies; each travels as the JSON of its fields. */
abstract class JsonMessageContent : MessageContent() {
    override fun encode(): ByteArray = JsonUtils.getGson().toJson(this).toByteArray(Charsets.UTF_8)
}

/** A house card sent in a chat; tapping opens the house. */
class AlsaTroMessage(
    var houseId: String? = null, var title: String? = null, var content: String? = null,
    var money: String? = null, var picUrl: String? = null
) : JsonMessageContent() {
    override fun toString() = title ?: ""
}

/** Notice of a changed trip; extra is JSON with title, alert_content, btn_text, jump_url, web_url. */
class TripChangeMessage(var content: String? = null, var extra: String? = null) : JsonMessageContent() {
    override fun toString() = content ?: ""
}

/** A text with a jump button; extra is JSON with btn_text and app_url. */
class CgfMsgAndBtnMessage(var content: String? = null, var extra: String? = null) : JsonMessageContent() {
    override fun toString() = content ?: ""
}

/** A request to the agent to check something; shown as its text. */
class OperatorNeedCheckMessage(var content: String? = null, var extra: String? = null) : JsonMessageContent() {
    override fun toString() = content ?: ""
}

/** A booked viewing: time, address and the house. */
class TripStateCardMessage(
    var tripTitle: String? = null, var tripTime: String? = null, var tripAddress: String? = null,
    var houseImageUrl: String? = null, var houseTitle: String? = null, var monthRent: String? = null
) : JsonMessageContent() {
    override fun toString() = tripTitle ?: ""
}

/** One recommended house. */
class RecommendOneAlsaTroMessage(
    var houseId: String? = null, var houseImageUrl: String? = null, var houseTitle: String? = null,
    var houseDesc: String? = null, var monthRent: String? = null, var bottomTipTextToAgency: String? = null
) : JsonMessageContent() {
    override fun toString() = houseTitle ?: ""
}

/** Several recommended houses; sendId opens the whole list. */
class RecommendHouseListCardMessage(
    var sendId: String? = null, var recommendTitle: String? = null,
    var houseList: MutableList<House>? = null, var bottomTipTextToAgency: String? = null
) : JsonMessageContent() {
    class House(var photoUrl: String? = null, var desc: String? = null, var monthRent: String? = null)

    override fun toString() = recommendTitle ?: ""
}

/** A centred notice card with a button that opens urlScheme. */
class NoticeMessageCardMessage(
    var cardTitle: String? = null, var cardContent: String? = null,
    var buttonTitle: String? = null, var urlScheme: String? = null
) : JsonMessageContent() {
    override fun toString() = cardTitle ?: ""
}
