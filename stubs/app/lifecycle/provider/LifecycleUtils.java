// Forwarder for app.lifecycle.provider.LifecycleUtils, the renamed rxlifecycle RxLifecycle: bindUntilEvent.
package app.lifecycle.provider;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;

public final class LifecycleUtils {
    private LifecycleUtils() {
    }

    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Observable<R> lifecycle, R event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }
}
