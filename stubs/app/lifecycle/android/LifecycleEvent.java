// Stand-in for app.lifecycle.android.LifecycleEvent, the renamed rxlifecycle-android ActivityEvent (a Java enum
// can't forward to another): the same six activity events.
package app.lifecycle.android;

public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
