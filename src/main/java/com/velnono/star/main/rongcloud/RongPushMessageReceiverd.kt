/*
 * Receives Rong push notification events. Both callbacks return false, so neither reports the
 * arrival or the click as handled here, and the receiver adds no behaviour of its own.
 */
package com.velnono.star.main.rongcloud

import android.content.Context
import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class RongPushMessageReceiverd : PushMessageReceiver() {

    override fun onNotificationMessageArrived(context: Context?, pushType: PushType?, pushNotificationMessage: PushNotificationMessage?): Boolean {
        return false
    }

    override fun onNotificationMessageClicked(context: Context?, pushType: PushType?, pushNotificationMessage: PushNotificationMessage?): Boolean {
        return false
    }
}
