// Stand-in for app.event.ApiClient, the router library's event dispatcher under a renamed name: d posts an event on
// the app's event bus.
package app.event

import event.EventBus2

object ApiClient {
    fun d(event: Any) {
        EventBus2.getDefault().post(event)
    }
}
