// Stand-in for JPush JPushInterface: init, alias and open reports kept in memory (no push server).
package cn.jpush.android.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;
    private static final List<String> openedReports = new ArrayList<>();

    public static void setDebugMode(boolean debug) { debugMode = debug; }

    public static void init(Context context) { initialized = true; }

    public static boolean isInited() { return initialized; }

    /** Records the alias and answers 0 (success), or 6002-style failure when not initialised. */
    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        int code = initialized ? 0 : 6002;
        if (code == 0) alias = newAlias;
        if (callback != null) callback.gotResult(code, alias, Collections.emptySet());
    }

    public static void deleteAlias(Context context, int sequence) { alias = null; }

    public static String getAlias() { return alias; }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
        synchronized (openedReports) { openedReports.add(msgId); }
    }

    public static List<String> getOpenedReports() {
        synchronized (openedReports) { return new ArrayList<>(openedReports); }
    }
}
