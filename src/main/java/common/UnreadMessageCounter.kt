package common

import androidx.lifecycle.MutableLiveData

/** The unread message count shown on the message tab badge. */
object UnreadMessageCounter {
    val count = MutableLiveData(0)

    @JvmStatic fun setUnreadCount(n: Int) = count.postValue(n.coerceAtLeast(0))
}
