/*
 * Opens a private RongIM conversation with the given target and title, then broadcasts a
 * guest-list refresh event.
 */
package app.chat.conversation

import android.app.Activity
import com.velnono.base.entity.CommonBean
import org.greenrobot.eventbus.EventBus
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

object ConversationStarter {

  fun startPrivateChat(activity: Activity, targetId: String, title: String) {
    RongIM.getInstance()
        .startConversation(activity, Conversation.ConversationType.PRIVATE, targetId, title, null)
    // Posted after the start call; every CommonBean subscriber on the default EventBus receives it
    // and must check the key itself.
    EventBus.getDefault().post(CommonBean("refresh_get_guest_list", "1"))
  }
}
