package com.velnono.user.entity

/** getShareInviteRecord: friends I invited, one page. */
class InviteFriendEntity {
    var record_list: List<Record>? = null

    class Record {
        var nickname: String? = null
        var mobile: String? = null
        var on_create: String? = null
    }
}
