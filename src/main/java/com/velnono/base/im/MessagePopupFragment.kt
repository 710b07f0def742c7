package com.velnono.base.im

import android.app.Activity
import android.app.Fragment
import app.permission.AlsaTroDialog
import io.rong.imlib.model.Message

/** Headless fragment of an activity that tells the user of a message received while they are elsewhere: the sender's card at the top. */
class MessagePopupFragment : Fragment() {
    private var card: AlsaTroDialog? = null

    fun showMessage(activity: Activity, message: Message) {
        if (activity.isFinishing) return
        // A newer message replaces the card still showing.
        card?.takeIf { it.isShowing }?.dismiss()
        card = AlsaTroDialog.newInstance(activity, message).also { it.show() }
    }

    override fun onDestroy() {
        card?.takeIf { it.isShowing }?.dismiss()
        card = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "MessagePopupFragment"
    }
}
