package com.velnono.base.im

import android.app.Activity
import android.app.Fragment
import com.elvalio.baseui.toast.ToastUtil
import io.rong.imlib.model.Message

/** Headless fragment of an activity that tells the user of a message received while they are elsewhere. */
class MessagePopupFragment : Fragment() {
    fun showMessage(activity: Activity, message: Message) {
        if (activity.isFinishing) return
        val name = message.content?.userInfo?.name ?: message.senderUserId
        ToastUtil.showMessage("$name: ${message.content ?: ""}")
    }

    companion object {
        const val TAG = "MessagePopupFragment"
    }
}
