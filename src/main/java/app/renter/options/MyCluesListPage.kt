/*
 * Registers with the default EventBus when created and unregisters in onCleared, so events reach
 * it only while the view model is alive.
 */
package app.renter.options

import com.velnono.base.entity.CommonBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Clue list of type "2"; reloads when a "refreshFinishList" event is posted.
class MyCluesListPage : PushOptionsViewModel(status = "2") {

    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        val key = event.key
        if (key == "refreshFinishList") {
            refreshList(isReload = false)
        }
    }

    override fun onCleared() {
        // Pairs with the register call in init; without it the bus would keep referencing this
        // cleared view model.
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }
}
