// Stand-in for ad1.c_2, a renamed EventBus facade: f() is the default bus; v/A/q register, unregister, post.
package ad1

import org.greenrobot.eventbus.EventBus

class c_2 private constructor(private val bus: EventBus) {
    fun v(subscriber: Any) = bus.register(subscriber)
    fun A(subscriber: Any) = bus.unregister(subscriber)
    fun q(event: Any) = bus.post(event)

    companion object {
        @JvmStatic
        fun f() = c_2(EventBus.getDefault())
    }
}
