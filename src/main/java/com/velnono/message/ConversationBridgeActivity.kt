/*
 * Starts a RongIM private chat using the "targetID" and "nickname" extras as target id and title,
 * then finishes at once so this activity shows no screen of its own.
 */
package com.velnono.message

import android.os.Bundle
import com.velnono.base.config.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreenAndAppClick
import io.rong.imkit.RongIM

@SensorsDataIgnoreTrackAppViewScreenAndAppClick
class ConversationBridgeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = intent.getStringExtra("targetID")
        val name=intent.getStringExtra("nickname")
        RongIM.getInstance().startPrivateChat(this, token,name)
        finish()
    }
}
