/*
 * Reads the app's debuggable flag into a static field; isDebuggable returns false until
 * initDebuggable has run with a context.
 */
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

// 调试模式
public final class DebugModeUtil {

    public static boolean debuggable = false;

    public static void initDebuggable(@NonNull Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        debuggable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

}
