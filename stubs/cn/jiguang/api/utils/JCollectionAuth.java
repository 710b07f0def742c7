// Stand-in for JCore JCollectionAuth: the data-collection grant and auto-wakeup switch, kept in memory.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;
    private static boolean autoWakeup = true;

    public static void setAuth(Context context, boolean granted) { auth = granted; }

    public static boolean getAuth(Context context) { return auth; }

    public static void enableAutoWakeup(Context context, boolean enable) { autoWakeup = enable; }

    public static boolean isAutoWakeupEnabled() { return autoWakeup; }
}
