package event

import org.greenrobot.eventbus.EventBus

/** The app's event bus: the default EventBus. */
object EventBus2 {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun instance(): EventBus = EventBus.getDefault()
}
