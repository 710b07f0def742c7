/*
 * Holds the JSON models of the community-post screens; the SerializedName keys are Gson's.
 * TopicInfoBean and TopicEmptyBean are MultiItemEntity rows of one list, told apart by
 * getItemType: 2 for a post, 1 for the empty placeholder. TopicInfoBean is also Parcelable, so a
 * whole post can be passed in an Intent or Bundle. Counters mostly arrive as strings.
 * TopicInfoBean's v_num is a plain Int, while TopicDetailInfoBean's is a nullable Int that
 * defaults to 0.
 */
package com.velnono.topic.entity

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One community post (feed row, my-post row, edit payload). */
@Parcelize
data class TopicInfoBean(
    var post_id: String? = null,
    var portrait: String? = null,
    var mobile: String? = null,
    var c_num: String? = null,
    var v_num: Int = 0,
    var cgf_reply: String? = null,
    var time: String? = null,
    var images: ArrayList<String>? = null,
    @get:JvmName("getIsLike") var is_like: String? = null,
    var content: String? = null,
    var city_info: String? = null,
    var status: String? = null,
    var status_text: String? = null,
    var msg_text: String? = null,
    var post_type: String? = null,
    var yuan_content: String? = null,
    var address: String? = null,
    var price: String? = null,
    var area_id: String? = null,
    var area_name: String? = null,
    @SerializedName("is_vip_user") var vipUser: String? = null,
    @SerializedName("is_recharge") var recharge: String? = null
) : Parcelable, MultiItemEntity {
    /**
     * is_like() and the JvmName getIsLike give Java callers two accessor names for the same
     * is_like field. The next two functions do the same for vipUser and recharge, which Gson fills
     * from the is_vip_user and is_recharge keys.
     */
    fun is_like(): String? = is_like
    fun is_vip_user(): String? = vipUser
    fun is_recharge(): String? = recharge
    /**
     * 2 marks a real post. It must differ from TopicEmptyBean's 1 so a multi-type adapter picks
     * the matching layout for each row.
     */
    override fun getItemType(): Int = 0x02
}

/** Placeholder row of an empty "my posts" list. */
class TopicEmptyBean : MultiItemEntity {
    override fun getItemType(): Int = 0x01
}

/** Feed page: unread-message count, my avatar, posts. */
data class TopicResultInfo(var msg_num: String? = null, var portrait: String? = null, var list: List<TopicInfoBean>? = null)

/** My posts page with my counters and the latest replies. */
data class MyTopicInfoBean(
    var portrait: String? = null,
    var mobile: String? = null,
    var post_num: String? = null,
    var c_num: String? = null,
    var v_num: String? = null,
    var call_num: String? = null,
    var reply_msg: List<ReplyMsg>? = null,
    var list: List<TopicInfoBean>? = null
) {
    /**
     * post_id ties a reply snippet back to the post it answers.
     */
    data class ReplyMsg(var post_id: String? = null, var text: String? = null)
}

/** A post with its comments. */
data class TopicDetailInfoBean(
    var post_id: String? = null,
    var post_type: String? = null,
    var area_name: String? = null,
    var cgf_reply: String? = null,
    var portrait: String? = null,
    var mobile: String? = null,
    var time: String? = null,
    var content: String? = null,
    var c_num: String? = null,
    var l_num: String? = null,
    var v_num: Int? = 0,
    var is_like: String? = null,
    var images: List<String>? = null,
    var comment: List<Comment>? = null
) {
    /**
     * Comments nest: reply holds child comments of the same shape. f_com_id and can_del arrive as
     * strings.
     */
    data class Comment(
        var id: String? = null,
        var f_com_id: String? = null,
        var can_del: String? = null,
        var portrait: String? = null,
        var mobile: String? = null,
        var time: String? = null,
        var content: String? = null,
        var reply: List<Comment>? = null
    )
}

/** Replies to my posts, paged by last_id. */
data class TopicMessageResultBean(var last_id: String? = null, var list: List<TopicMessageBean>? = null)

data class TopicMessageBean(var post_id: String? = null, var portrait: String? = null, var mobile: String? = null, var content: String? = null, var time: String? = null)

data class PublishSuccessBean(var post_id: String? = null)

data class TopicCallBean(var mobile: String? = null)

data class SetUserInfoResp(var portrait: String? = null, var nickname: String? = null)

/** Feed filter chip. */
data class TopicFilterBean(var text: String? = null, var isCheck: Boolean = false)

/** A photo tile of the publish page: 1 add tile, 2 local photo, 3 remote photo. */
data class PublishItemBean(var type: Int, var path: String? = null)
