// Stand-in for app.event.ApiClient, the router library's event dispatcher under a renamed name: d posts an event on
// the app's event bus.
package app.event

import org.greenrobot.eventbus.EventBus

object ApiClient {
    fun d(event: Any) {
        EventBus.getDefault().post(event)
    }
}
