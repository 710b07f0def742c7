// Stand-in for RongCloud 2.x bundled EventBus: posts an event to registered onEvent*(T) methods.
package io.rong.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() { return DEFAULT; }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) { subscribers.remove(subscriber); }

    /**
     * Every matching method runs on the posting thread, unlike EventBus, which delivers
     * onEventMainThread methods on the main thread.
     */
    public void post(Object event) {
        List<Object> copy;
        synchronized (this) { copy = new ArrayList<>(subscribers); }
        for (Object s : copy) {
            for (Method m : s.getClass().getMethods()) {
                if (m.getName().startsWith("onEvent") && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(s, event);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
