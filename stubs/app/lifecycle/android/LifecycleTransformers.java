// Forwarder for app.lifecycle.android.LifecycleTransformers, the renamed rxlifecycle-android RxLifecycleAndroid:
// fromSubject is bindActivity, over LifecycleEvent (each event ends at its closing one, as ActivityEvent does).
package app.lifecycle.android;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class LifecycleTransformers {
    private static final Function<LifecycleEvent, LifecycleEvent> ACTIVITY_LIFECYCLE = event -> {
        switch (event) {
            case CREATE:
                return LifecycleEvent.DESTROY;
            case START:
                return LifecycleEvent.STOP;
            case RESUME:
                return LifecycleEvent.PAUSE;
            case PAUSE:
                return LifecycleEvent.STOP;
            case STOP:
                return LifecycleEvent.DESTROY;
            case DESTROY:
                throw new OutsideLifecycleException("Cannot bind to Activity lifecycle when outside of it.");
            default:
                throw new UnsupportedOperationException("Binding to " + event + " not yet implemented");
        }
    };

    private LifecycleTransformers() {
    }

    public static <T> LifecycleTransformer<T> fromSubject(Observable<LifecycleEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, ACTIVITY_LIFECYCLE);
    }
}
