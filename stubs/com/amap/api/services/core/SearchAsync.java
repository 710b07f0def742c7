// Stand-in helper for the AMap search stand-ins: results are answered on the main looper, as the SDK does.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

public final class SearchAsync {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SearchAsync() {}

    public static void post(Runnable r) { MAIN.post(r); }
}
